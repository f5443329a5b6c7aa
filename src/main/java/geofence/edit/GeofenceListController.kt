/*
 * Sets up the geofence RecyclerView over the presenter's list and turns a row tap into a selection
 * plus bus events for the map, the bottom sheet and the keyboard. Scrolling down past the last row
 * asks the presenter to fetch more. Bus messages select the first geofence by default, redraw the
 * list and post show or hide events for the edit button, which the buttons controller acts on. The
 * adapter is created once in the constructor, and unregister stops event handling.
 */
package geofence.edit

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import geofence.GeofenceEvent
import geofence.GeofenceListPresenter
import geofence.ResultCallback
import com.ixlevio.user.geofence.model.Geofence
import geofence2.GeofenceAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceListController(
    rvGeofences: RecyclerView,
    private val context: Context,
    private val geofenceListPresenter: GeofenceListPresenter,
) {

   private val recyclerView : RecyclerView =  rvGeofences
   private lateinit var geofenceRecyclerAdapter: GeofenceAdapter

    init {
        registerToBus()
        setupRecycler()
    }

    private fun setupRecycler() {
        // The adapter receives the list returned by getGeofences at this moment; later refreshes
        // only notify it, not hand it a new list.
        geofenceRecyclerAdapter = GeofenceAdapter(geofenceListPresenter.getGeofences(),
            object : ResultCallback<Geofence> {
                override fun onResult(item: Geofence, position: Int) {
                    geofenceListPresenter.selectedGeofence = item
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    // The map controller handles this message and moves its marker and circle onto
                    // the tapped geofence.
                    EventBus.getDefault()
                        .post(GeofenceEvent("set_data_on_map", item))
                    EventBus.getDefault().post(GeofenceEvent("collapse_bottomsheet"))
                    EventBus.getDefault().post(GeofenceEvent("hide_soft_keyboard"))
                }
            })

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.orientation
            )
        )
        recyclerView.adapter = geofenceRecyclerAdapter
        recyclerView.setNestedScrollingEnabled(true)
        // Tells the RecyclerView that item changes never alter its own size, so it can skip a full
        // relayout on each update.
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // canScrollVertically(1) is false once the bottom is reached; requiring dy > 0
                // limits fetching to downward scrolls, so upward scrolls and dy = 0 layout passes
                // never trigger it.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    geofenceListPresenter.fetchGeofences()
                }
            }
        })
    }

    fun unregister() {
        unregisterFromBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceEvent) {
        when (event.message) {
            "show_default_selected" -> {
                // Expects at least one geofence in the presenter's list and takes the first entry
                // as the default selection.
                val geofence = geofenceListPresenter.getGeofences()[0]
                geofenceListPresenter.selectedGeofence = geofence
                EventBus.getDefault().post(
                    GeofenceEvent(
                        "set_data_on_map",
                        geofence
                    )
                )
                // Marks row 0 as selected in the adapter to match the map and the edit button.
                geofenceRecyclerAdapter.selectedPosition = 0
                EventBus.getDefault().post(
                    GeofenceEvent("show_edit_button")
                )
            }
            "no_search_result_found" -> {
                EventBus.getDefault().post(
                    GeofenceEvent("hide_edit_button")
                )
            }
            "refresh_visible_list" -> {
                // Redraws every row, then shows the edit button only when the list has entries,
                // e.g. an empty search result hides it.
                geofenceRecyclerAdapter.notifyDataSetChanged()
                if (geofenceListPresenter.getGeofences().isNotEmpty()) {
                    EventBus.getDefault().post(
                        GeofenceEvent("show_edit_button")
                    )
                } else {
                    EventBus.getDefault().post(
                        GeofenceEvent("hide_edit_button")
                    )
                }
            }
        }
    }
}
