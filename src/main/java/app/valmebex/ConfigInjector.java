/*
 * One static setter writes the given ActivityNavigator into a TaltazoCardViewHolder, replacing any
 * earlier value.
 */
package app.valmebex;

import app.deeplink.ActivityNavigator;
import dagger.MembersInjector;

public final class ConfigInjector {
    public static void injectClient(TaltazoCardViewHolder instance,
                                    ActivityNavigator activityNavigator){
        instance.activityNavigator = activityNavigator;
    }
}
