// Stand-in for Google Places 3.x (not served at a usable version): clients answer from the places added with addPlace, and from no server.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Places {
    private static final List<Place> PLACES = new CopyOnWriteArrayList<>();
    private static boolean initialized;

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient(PLACES);
    }

    /** Not in the real SDK: a test or the start adds the places that searches can find. */
    public static void addPlace(Place place) {
        PLACES.add(place);
    }
}
