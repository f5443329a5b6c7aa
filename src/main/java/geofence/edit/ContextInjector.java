/*
 * Stores a reference to the given Android Context in a GeofenceSearchController, which keeps it as
 * long as the field holds it.
 */
package geofence.edit;

import android.content.Context;

import dagger.MembersInjector;

public final class ContextInjector {
    public static void injectUser(GeofenceSearchController instance,
                                  Context context){
        instance.context = context;
    }

}
