package app.ixdetix;

import com.ixlevio.ixdetix.IxdeTixActivity;

import helpers.LocationHelper;

import sq.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IxdeTixActivityInjector implements b_2<IxdeTixActivity> {
  // Stores the given helper straight into the activity field; nothing else is set or checked.
  public static void injectPresenter(IxdeTixActivity instance, LocationHelper presenter) {
    instance.locationHelper = presenter;
  }
}
