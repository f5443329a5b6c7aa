package geofence.edit;

import app.helpers.MapMarkerHelper;
import sq.b_2;

/**
 * Sets the controller's map helper field directly, replacing any earlier value.
 */
public final class HolderInjector implements b_2<GeofenceMapController> {
    public static void injectUser(GeofenceMapController instance,
                                  MapMarkerHelper mapUtils){
        instance.mapUtils = mapUtils;
    }

}
