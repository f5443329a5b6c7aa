package geofence.edit;

import app.helpers.MapMarkerHelper;
import dagger.MembersInjector;

/**
 * Sets the controller's map helper field directly, replacing any earlier value.
 */
public final class HolderInjector implements MembersInjector<GeofenceMapController> {
    public static void injectUser(GeofenceMapController instance,
                                  MapMarkerHelper mapUtils){
        instance.mapUtils = mapUtils;
    }

}
