package geofence.edit;

import android.content.Context;

import sq.b_2;

/**
 * Stores the given Context in the controller field as is.
 */
public final class ContextInjector implements b_2<GeofenceSearchController> {
    public static void injectUser(GeofenceSearchController instance,
                                  Context context){
        instance.context = context;
    }

}
