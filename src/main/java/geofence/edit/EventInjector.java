/*
 * Two static setters fill a GeofenceMapPresenter: a GeofenceRepository goes into
 * geofenceHttpApiService and a LocationHelper into mapUtils. Separate fields mean either can run
 * first.
 */
package geofence.edit;

import app.helpers.LocationHelper;
import geofence.GeofenceRepository;
import dagger.MembersInjector;

public final class EventInjector {
    public static void injectRepository(GeofenceMapPresenter instance,
                                        GeofenceRepository geofenceHttpApiService){
        instance.geofenceHttpApiService = geofenceHttpApiService;
    }

    public static void injectListener(GeofenceMapPresenter instance,
                                      LocationHelper mapUtils){
        instance.mapUtils = mapUtils;
    }
}
