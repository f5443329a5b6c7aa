package app.helpers;

import sq.b_2;

public final class AppUtilsInjector implements b_2<DimensionUtils> {
  public static void injectPreferences(DimensionUtils instance, UserUtil preferences) {
    // Writes the field directly, so it must stay visible within this package.
    instance.preferences = preferences;
  }
}
