/*
 * Runs a geofence search only after typing pauses for 400 ms: it clears the presenter's list, sets
 * the query and fetches again. Attaching or focusing the search view posts an expand event for the
 * bottom sheet, and detaching posts a collapse event. A bus message hides the soft keyboard.
 * release cancels any queued search and unregisters from the bus.
 */
package geofence.edit

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.SearchView
import app.di2.AppComponent
import app.helpers.KeyboardUtils
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import geofence.GeofenceEvent
import geofence.GeofenceListPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceSearchController(
    private val searchView: SearchView,
    geofenceListPresenter: GeofenceListPresenter
) {

    @Inject
    lateinit var context: Context
    /**
     * The no-argument Handler binds to the creating thread's Looper, so this controller must be
     * built on a thread that has one, such as the main thread.
     */
    private val handler = Handler()
    private var pendingSearch: Runnable? = null
    private val searchDelayMs = 400

    init {
        AppComponent.getInstance().getComponent().inject(this)
        registerToBus()
        setupSearch(geofenceListPresenter)
    }

    private fun setupSearch(geofenceListPresenter: GeofenceListPresenter) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Debounces typing so only the last query within the delay is searched
            override fun onQueryTextChange(query: String): Boolean {
                // Typing "a" then "ab" within 400 ms cancels the "a" search, so only "ab" is
                // searched, 400 ms after the last key.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        // Clearing first makes the fetch for the new query start from an empty
                        // list instead of adding to the previous results.
                        geofenceListPresenter.clearGeofences()
                        geofenceListPresenter.setSearchQuery(query)
                        geofenceListPresenter.fetchGeofences()
                        pendingSearch = this
                    }
                }, searchDelayMs.toLong())
                return true
            }

            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(query: String) = false
        })

        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                EventBus.getDefault().post(GeofenceEvent("expand_bottomsheet"))
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().post(GeofenceEvent("collapse_bottomsheet"))
            }
        })

        searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(view, hasFocus)
        }

    }

    private fun onSearchFocusChanged(view: View?, hasFocus: Boolean) {
        // hasFocus is not checked, so the sheet is asked to expand both when focus is gained and
        // when it is lost.
        EventBus.getDefault().post(GeofenceEvent("expand_bottomsheet"))
    }

    fun release() {
        // Without this a queued search could still reach the presenter after the screen is
        // released.
        handler.removeCallbacksAndMessages(null)
        unregisterFromBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceEvent) {
        when (event.message) {
            "hide_soft_keyboard" -> {
                KeyboardUtils.hideKeyboard(searchView, context)
            }
        }
    }

}
