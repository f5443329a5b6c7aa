/*
 * Writes a UserUtil into the package-private preferences field of a DimensionUtils.
 */
package app.helpers;

import dagger.MembersInjector;

public final class AppUtilsInjector {
  public static void injectPreferences(DimensionUtils instance, UserUtil preferences) {
    instance.preferences = preferences;
  }
}
