package geofence.edit;

import app.deeplink.ActivityNavigator;
import sq.b_2;

/**
 * Only writes the navigator field; the method name says user but the value is an
 * ActivityNavigator.
 */
public final class ItemInjector implements b_2<GeofenceButtonsController> {
    public static void injectUser(GeofenceButtonsController instance,
                                  ActivityNavigator activityNavigator){
        instance.activityNavigator = activityNavigator;
    }

}
