/*
 * Fills a RecyclerView with Google Places autocomplete predictions and turns a tapped prediction
 * into a full Place. Filter.performFiltering runs on the filter's worker thread and blocks there
 * on findAutocompletePredictions. It builds a new list, which publishResults swaps in on the main
 * thread. Tapping a row fetches the ID, name, coordinates and address for that placeId without
 * blocking and passes the Place to selectedPlace. showProgress wraps both the prediction query and
 * the place fetch.
 */
package app.googleplaces

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.autocomplete.PlaceAutocompleteViewHolder
import app.binding.PlaceRecyclerItemBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.ixlevio.R
import com.ixlevio.googlePlaces.model.PlaceAutocomplete
import java.util.concurrent.TimeUnit

class PlacesAutocompleteAdapter(
    private val context: Context,
    private val selectedPlace: (place: Place) -> Unit,
    private val showProgress: (show: Boolean) -> Unit
) : RecyclerView.Adapter<PlaceAutocompleteViewHolder>(), Filterable {

    /**
     * publishResults replaces this list as a whole instead of changing it in place, so its
     * contents only change together with notifyDataSetChanged.
     */
    private var placesList: ArrayList<PlaceAutocomplete> = ArrayList()
    private val placesClient: PlacesClient = Places.createClient(context)

    override fun getItemCount(): Int = placesList.size
    override fun onBindViewHolder(googlePlacesViewHolder: PlaceAutocompleteViewHolder, position: Int) {
        val predictionItem = placesList[position]
        googlePlacesViewHolder.bind(predictionItem)
        // The click handler captures the prediction for this position when the row is bound, and a
        // later rebind replaces the handler.
        googlePlacesViewHolder.itemView.setOnClickListener {
            onPredictionClick(predictionItem, it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceAutocompleteViewHolder {
        val binding =
            PlaceRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceAutocompleteViewHolder(binding)
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * A null constraint leaves values null and count at 0. publishResults then keeps the
             * current list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                constraint?.let { query ->
                    val predictions = queryPredictions(query)
                    filterResults.values = predictions
                    filterResults.count = predictions.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                val newList = results?.values as? ArrayList<PlaceAutocomplete>
                if (newList != null) placesList = newList
                notifyDataSetChanged()
            }
        }
    }

    private fun queryPredictions(query: CharSequence): ArrayList<PlaceAutocomplete> {
        val resultList: ArrayList<PlaceAutocomplete> = ArrayList<PlaceAutocomplete>()
        this@PlacesAutocompleteAdapter.showProgress(true)
        // Each query gets a new session token, so every typed query is sent as its own session.
        val token = AutocompleteSessionToken.newInstance()

        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setQuery(query.toString())
            .build()

        val autocompletePredictions = placesClient.findAutocompletePredictions(request)
        // Blocks the filtering worker thread until the predictions arrive
        try {
            // Tasks.await throws on failure, on timeout or on interruption, and the exception is
            // ignored here. The isSuccessful check below decides the result instead: after a
            // 60-second timeout the task is not complete, so an empty list is returned.
            Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS)
        } catch (e: Exception) {
            "getPredictions ${e.message}"
        }

        this@PlacesAutocompleteAdapter.showProgress(false)
        if (autocompletePredictions.isSuccessful) {
            val response = autocompletePredictions.result
            if (null != response) {
                // Each prediction becomes a PlaceAutocomplete holding the query, the placeId, and
                // the primary and full text. Passing null to the text getters returns the text
                // with no match styling.
                for (prediction in response.autocompletePredictions) {
                    "prediction.placeId ${prediction.placeId}"
                    resultList.add(
                        PlaceAutocomplete(
                            query.toString(),
                            prediction.placeId,
                            prediction.getPrimaryText(null).toString(),
                            prediction.getFullText(null).toString()
                        )
                    )
                }
            }
        }
        return resultList
    }

    private fun onPredictionClick(predictionItem: PlaceAutocomplete, view: View) {
        showProgress(true)
        val placeFields: List<Place.Field> = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG,
            Place.Field.ADDRESS
        )
        val request: FetchPlaceRequest = FetchPlaceRequest.builder(predictionItem.placeId.toString(), placeFields).build()

        // With no executor given, these listeners run on the main thread, so calling selectedPlace
        // and showing a Toast here stay on the UI thread.
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response: FetchPlaceResponse? ->
                showProgress(false)
                val place: Place? = response?.place
                // A null response or place still hides the progress indicator but does not call
                // selectedPlace.
                place?.let { selectedPlace(it) }
            }.addOnFailureListener { exception: Exception -> onFetchFailure(exception) }
    }

    private fun onFetchFailure(exception: Exception?) {
        // Only an ApiException hides the progress indicator and shows the error toast. Any other
        // exception type leaves the indicator unchanged.
        if (exception is ApiException) {
            showProgress(false)
            Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
