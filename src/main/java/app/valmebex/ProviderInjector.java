/*
 * Stores a dagger Lazy wrapper, not the navigator itself, so the adapter obtains the navigator
 * only when it calls get.
 */
package app.valmebex;

import app.deeplink.ActivityNavigator;
import dagger.Lazy;
import dagger.MembersInjector;

public final class ProviderInjector {
    public static void injectProvider(TaltaZoListAdapter instance,
                                     Lazy<ActivityNavigator> provider){
        instance.activityNavigator = provider;
    }
}
