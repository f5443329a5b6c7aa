package app.valmebex;

import app.deeplink.ActivityNavigator;
import sq.a_2;
import sq.b_2;

/**
 * Stores the provider itself, not a resolved ActivityNavigator, so the adapter resolves it later.
 */
public final class ProviderInjector implements b_2<TaltaZoListAdapter> {
    public static void injectProvider(TaltaZoListAdapter instance,
                                     a_2<ActivityNavigator> provider){
        instance.activityNavigator = provider;
    }
}
