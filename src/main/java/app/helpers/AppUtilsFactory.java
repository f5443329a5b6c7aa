/*
 * Provider that creates a new DimensionUtils on each get and fills its preferences from the
 * UserUtil provider before returning it.
 */
package app.helpers;

public final class AppUtilsFactory implements javax.inject.Provider {
  private final javax.inject.Provider<UserUtil> preferencesProvider;

  public AppUtilsFactory(javax.inject.Provider<UserUtil> preferences) {
    this.preferencesProvider = preferences;
  }

  public static AppUtilsFactory create(javax.inject.Provider<UserUtil> preferences) {
    return new AppUtilsFactory(preferences);
  }

  public static DimensionUtils createAppUtils() {
    return new DimensionUtils();
  }

  @Override
  public DimensionUtils get() {
    DimensionUtils instance = createAppUtils();
    // Skipping this step would leave preferences null, and getLegalDocUrl would then throw.
    AppUtilsInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }
}
