// Stand-in for Google Places 3.x (not served at a usable version): searches and fetches among the places it is given.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    private final List<Place> places;

    public PlacesClient(List<Place> places) {
        this.places = places;
    }

    /** Places whose name or address holds the query, ignoring case; a blank query matches none. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.query.trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : places) {
            String name = String.valueOf(place.getName());
            String address = String.valueOf(place.getAddress());
            if (!query.isEmpty() && (name + "\n" + address).toLowerCase(Locale.ROOT).contains(query)) {
                predictions.add(new AutocompletePrediction(place.getId(), name, name + ", " + address));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    /** The place with that id, holding only the fields asked for; an unknown id fails with an ApiException. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : places) {
            if (place.getId().equals(request.placeId)) {
                List<Place.Field> f = request.fields;
                return Tasks.forResult(new FetchPlaceResponse(new Place(
                        f.contains(Place.Field.ID) ? place.getId() : null,
                        f.contains(Place.Field.NAME) ? place.getName() : null,
                        f.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                        f.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.placeId)));
    }
}
