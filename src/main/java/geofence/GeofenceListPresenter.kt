package geofence

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.ixlevio.R
import com.ixlevio.user.geofence.model.Geofence
import app.di2.AppComponent
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import geofence.GeofenceEvent.Companion.HIDE_LABEL_NO_GEOFENCE
import geofence.GeofenceEvent.Companion.HIDE_PROGRESS
import geofence.GeofenceEvent.Companion.INTERNET_AVAILABLE
import geofence.GeofenceEvent.Companion.INTERNET_UNAVAILABLE
import geofence.GeofenceEvent.Companion.NO_SEARCH_RESULT_FOUND
import geofence.GeofenceEvent.Companion.ON_GEOFENCE_LIST_FETCH_FAILURE
import geofence.GeofenceEvent.Companion.ON_GEOFENCE_LIST_FETCH_SUCCESS
import geofence.GeofenceEvent.Companion.REFRESH_VISIBLE_LIST
import geofence.GeofenceEvent.Companion.SHOW_BOTTOM_PROGRESS
import geofence.GeofenceEvent.Companion.SHOW_CENTER_PROGRESS
import geofence.GeofenceEvent.Companion.SHOW_DEFAULT_SELECTED
import geofence.GeofenceEvent.Companion.SHOW_LABEL_NO_GEOFENCE
import app.helpers.ToastUtils
import javax.inject.Inject
import app.network.NetworkChangeListener
import app.network.NetworkChangeReceiver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself on the bus and a connectivity receiver at construction;
 * unregisterNetworkReceiver must be called to undo both, or the instance leaks.
 */
class GeofenceListPresenter : NetworkChangeListener {

    @Inject
    lateinit var geofenceHttpApiService: GeofenceRepository

    @Inject
    lateinit var context: Context

    var selectedGeofence: Geofence? = null

    private lateinit var networkChangeReceiver: NetworkChangeReceiver

    private val pageSize = 25

    private var queryString: String = ""

    private val geofences = ArrayList<Geofence>()

    init {
        // Injection must run first because registerNetworkReceiver uses the injected context.
        AppComponent.getInstance().getComponent().inject(this@GeofenceListPresenter)
        registerToBus(this)
        registerNetworkReceiver()
    }

    override fun onNetworkConnected() {
        EventBus.getDefault().post(GeofenceEvent(INTERNET_AVAILABLE))
        // Every reconnect triggers a fetch, which appends to the current list rather than
        // replacing it.
        fetchGeofences()
    }

    override fun onNetworkDisconnected() {
        EventBus.getDefault().post(GeofenceEvent(INTERNET_UNAVAILABLE))
    }

    fun clearGeofences() {
        geofences.clear()
        EventBus.getDefault()
            .post(GeofenceEvent(REFRESH_VISIBLE_LIST))
    }

    /**
     * Returns the live backing list, so callers see later appends and clears.
     */
    fun getGeofences(): List<Geofence> {
        return geofences
    }

    fun fetchGeofences() {
        // An empty list means a first load, so the centre spinner is shown; otherwise the bottom
        // spinner marks paging.
        if (getGeofenceCount() == 0) {
            EventBus.getDefault()
                .post(GeofenceEvent(SHOW_CENTER_PROGRESS))
        } else {
            EventBus.getDefault()
                .post(GeofenceEvent(SHOW_BOTTOM_PROGRESS))
        }
        // With 25 loaded this requests count 25 and offset 50.
        geofenceHttpApiService.fetchGeofences(queryString, getGeofenceCount(), getNextOffset())
    }

    fun unregisterNetworkReceiver() {
        context.unregisterReceiver(networkChangeReceiver)
        unregisterFromBus(this)
    }

    fun reloadGeofences() {
        // Clearing first makes the count 0, so the fetch shows the centre progress and starts from
        // the first page; the bound list is told the rows are gone.
        clearGeofences()
        fetchGeofences()
    }

    fun setSearchQuery(queryString: String) {
        // Takes effect only on the next fetch; it does not clear or reload by itself.
        this.queryString = queryString
    }

    private fun registerNetworkReceiver() {
        networkChangeReceiver = NetworkChangeReceiver(this@GeofenceListPresenter)
        context.registerReceiver(
                networkChangeReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    // End of the next page: already loaded items plus one page.
    private fun getNextOffset() = pageSize + getGeofenceCount()

    private fun getGeofenceCount() = geofences.size

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceEvent) {
        event.run {
            when (message) {
                ON_GEOFENCE_LIST_FETCH_SUCCESS -> {
                    // Unchecked cast; a null body posted by the repository would throw here.
                    val geofenceListResponse = event.`object` as List<Geofence>
                    geofences.addAll(geofenceListResponse)
                    EventBus.getDefault().post(GeofenceEvent(HIDE_PROGRESS))
                    EventBus.getDefault().post(GeofenceEvent(REFRESH_VISIBLE_LIST))
                    // First branch fires only while the total is at most one page, i.e. on the
                    // first non-empty load, so the default selection is shown once.
                    when {
                        (geofenceListResponse.isNotEmpty() && (geofences.size
                                <= pageSize)) -> {
                            EventBus.getDefault().post(GeofenceEvent(HIDE_LABEL_NO_GEOFENCE))
                            EventBus.getDefault().post(GeofenceEvent(SHOW_DEFAULT_SELECTED))
                        }
                        // Reached only when nothing was loaded at all; later empty pages post
                        // nothing further.
                        getGeofenceCount() == 0 -> {
                            EventBus.getDefault()
                                    .post(GeofenceEvent(NO_SEARCH_RESULT_FOUND))
                            ToastUtils.showToast(
                                    context.getString(R.string.no_result_found)
                            )
                            if (geofenceListResponse.isEmpty()) {
                                EventBus.getDefault()
                                        .post(GeofenceEvent(SHOW_LABEL_NO_GEOFENCE))
                            }
                        }
                    }
                }
                ON_GEOFENCE_LIST_FETCH_FAILURE -> {
                    EventBus.getDefault().post(GeofenceEvent(HIDE_PROGRESS))
                    ToastUtils.showToast(event.`object` as String)
                }
            }
        }
    }
}
