/*
 * Stores a LocationHelper in a GeofenceMapController's mapUtils field, replacing any earlier
 * value, with no null check.
 */
package geofence.edit;

import app.helpers.LocationHelper;
import dagger.MembersInjector;

public final class HolderInjector {
    public static void injectUser(GeofenceMapController instance,
                                  LocationHelper mapUtils){
        instance.mapUtils = mapUtils;
    }

}
