package app.valmebex;

import app.deeplink.ActivityNavigator;
import sq.b_2;

/**
 * Assigns the navigator into the view holder field as given.
 */
public final class ConfigInjector implements b_2<TaltazoCardViewHolder> {
    public static void injectClient(TaltazoCardViewHolder instance,
                                    ActivityNavigator client){
        instance.activityNavigator = client;
    }
}
