package geofence.edit;

import app.helpers.MapMarkerHelper;
import geofence.GeofenceRepository;
import dagger.MembersInjector;

/**
 * injectRepository sets the geofence service field; injectListener sets the map helper field.
 */
public final class EventInjector implements MembersInjector<GeofenceMapPresenter> {
    public static void injectRepository(GeofenceMapPresenter instance,
                                        GeofenceRepository geofenceHttpApiService){
        instance.geofenceHttpApiService = geofenceHttpApiService;
    }

    public static void injectListener(GeofenceMapPresenter instance,
                                      MapMarkerHelper mapUtils){
        instance.mapUtils = mapUtils;
    }
}
