/*
 * Provides a static helper that member injection uses to assign a LocationHelper to an
 * IxdeTixActivity's locationHelper field.
 */
package app.ixdetix;

import com.ixlevio.ixdetix.IxdeTixActivity;

import app.helpers.LocationHelper;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IxdeTixActivityInjector {
  public static void injectPresenter(IxdeTixActivity instance, LocationHelper presenter) {
    instance.locationHelper = presenter;
  }
}
