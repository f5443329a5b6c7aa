/*
 * Provides a static helper that member injection uses to assign an ActivityNavigator to a
 * ContactInfoCustomView's activityNavigator field.
 */
package app.zenlabex;

import com.ixlevio.common.widget.ContactInfoCustomView;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactInfoCustomViewInjector {
  public static void injectContactInfo(ContactInfoCustomView instance, ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
