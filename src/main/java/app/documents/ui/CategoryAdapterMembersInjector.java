/*
 * Stores the given ActivityNavigator in a CategoryAdapter's activityNavigator field through a
 * single static setter.
 */
package app.documents.ui;

import app.deeplink.ActivityNavigator;

import dagger.MembersInjector;

public final class CategoryAdapterMembersInjector {
  public static void setActivityNavigator(CategoryAdapter instance, ActivityNavigator nav) {
    instance.activityNavigator = nav;
  }
}
