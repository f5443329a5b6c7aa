package app.helpers;

/**
 * Each get builds a new DimensionUtils and injects preferences into it. An instance from
 * createAppUtils alone has null preferences.
 */
public final class AppUtilsFactory implements zq.a_2 {
  private final zq.a_2<UserUtil> preferencesProvider;

  public AppUtilsFactory(zq.a_2<UserUtil> preferences) {
    this.preferencesProvider = preferences;
  }

  public static AppUtilsFactory create(zq.a_2<UserUtil> preferences) {
    return new AppUtilsFactory(preferences);
  }

  public static DimensionUtils createAppUtils() {
    return new DimensionUtils();
  }

  @Override
  public DimensionUtils get() {
    DimensionUtils instance = createAppUtils();
    AppUtilsInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }
}
