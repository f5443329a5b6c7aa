/*
 * Stores an ActivityNavigator in a GeofenceButtonsController, replacing any previous value without
 * checking for null.
 */
package geofence.edit;

import app.deeplink.ActivityNavigator;
import dagger.MembersInjector;

public final class ItemInjector {
    public static void injectUser(GeofenceButtonsController instance,
                                  ActivityNavigator activityNavigator){
        instance.activityNavigator = activityNavigator;
    }

}
