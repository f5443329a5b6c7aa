/*
 * Drives the place-search screen under Robolectric. A plain caller activity opens it through
 * ActivityNavigator, and the intent the caller tried to start is replayed into a fresh
 * GooglePlacesAutocompleteActivity. One test types a query and checks that the added place is
 * listed. It then checks that tapping that row finishes the screen with RESULT_OK and the place in
 * the result. The other test checks that the clear button stays after a letter is deleted.
 */
package com.ixlevio.googlePlaces.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.appInitialised
import backend.awaitMain
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GooglePlacesAutocompleteActivityTest {

    @Test
    fun aTypedSearchListsTheMatchingPlaceAndThePickedOneIsHandedBack() {
        appInitialised()
        // The place is added to Places before the screen opens, so a search for "hinjewadi" has a
        // match; its latitude 18.59 is what the last assertion reads back.
        Places.addPlace(Place("depot-hinjewadi", "Hinjewadi Depot", "Phase 2, Pune", LatLng(18.59, 73.73)))
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openGooglePlaces(caller)
        // The screen is built from the intent the caller started for a result, so it runs with
        // whatever extras ActivityNavigator put there.
        val activity = Robolectric.buildActivity(GooglePlacesAutocompleteActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent)
            .setup().get()

        activity.findViewById<EditText>(R.id.place_autocomplete_search_et).setText("hinjewadi")
        // The search waits until the typing pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val list = activity.findViewById<RecyclerView>(R.id.places_recycler_view)
        awaitMain { list.adapter!!.itemCount == 1 }
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // has nothing to read without these two calls.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(true, list.getChildAt(0).findViewById<TextView>(R.id.place_address_tv).text.contains("Hinjewadi Depot"))
        list.getChildAt(0).performClick()

        awaitMain { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result extra is read under the activity's SELECTED_PLACE_MODEL key, and the !! fails
        // the test if the result holds no place.
        val place = shadowOf(activity).resultIntent.getParcelableExtra<Place>(GooglePlacesAutocompleteActivity.SELECTED_PLACE_MODEL)!!
        assertEquals(listOf("Hinjewadi Depot", 18.59), listOf(place.name, place.latLng.latitude))
    }

    /** Taking the last letter off a search leaves its clear button, as text is still there. */
    @Test
    fun theClearButtonStaysWhileTextRemains() {
        appInitialised()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openGooglePlaces(caller)
        val activity = Robolectric.buildActivity(GooglePlacesAutocompleteActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent)
            .setup().get()
        val search = activity.findViewById<EditText>(R.id.place_autocomplete_search_et)

        search.setText("pune")
        // Deleting the range 3 to 4 takes the final "e" off "pune", which leaves "pun", so the
        // field is not empty when the button is checked.
        search.text.delete(3, 4)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.close_iv).visibility)
    }
}
