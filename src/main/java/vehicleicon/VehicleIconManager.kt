/*
 * Holds vehicle icon details and caches their bitmaps under keys built from an icon's kind plus
 * its id or a movement status code. onInit asks the repository for the list. Its callback stores
 * the list, downloads every image in turn, then marks the manager initialised and posts an event.
 * Background downloads write bitmapCache while getCachedIconBitmap reads it, so both lock on the
 * map. destroyManager clears the cache, cancels the fetch and drops the singleton.
 */
package vehicleicon

import android.graphics.Bitmap
import com.ixlevio.R
import com.ixlevio.common.manager.BaseDataManager
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import app.di2.AppComponent
import passbook.exception.PassbookFailureException
import app.ui.tint.getAppString
import app.ui.tint.unregisterFromBus
import imageloader.ImageDownloader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import vehicle.repository.VehicleIconDetailRepository
import viewmodel.ListenerHolder

class VehicleIconManager : BaseDataManager<VehicleIconDetail>() {
    @Inject
    lateinit var vehicleIconDetailRepository: VehicleIconDetailRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher
    /**
     * Job started by the latest repository callback; each callback replaces it, and destroyManager
     * cancels it.
     */
    private var scope: Job? = null
    /**
     * Keys come from the icon kind: with the id for custom icons, and alone or with a status code
     * otherwise.
     */
    val bitmapCache = HashMap<String, Bitmap>()

    init {
        unregisterFromBus(this)
        // The lateinit fields are only usable after this injection.
        val appComponent = AppComponent.getInstance()
        val vehicleIconManagerComponent = appComponent.getComponent()
        vehicleIconManagerComponent.inject(this)
    }

    override fun destroyManager() {
        unRegisterEventBus()
        synchronized(bitmapCache) { bitmapCache.clear() }
        scope?.cancel()
        // The next getInstance then creates and injects a new manager.
        instance = null
    }

    /**
     * Returns only what updateAllData already stored; no fetch starts here.
     */
    override fun getAndFetch(uniqueId: String): VehicleIconDetail? {
        return getDataObject(uniqueId)
    }

    fun getCachedIconBitmap(vehicleIconDetail: VehicleIconDetail, statusCode: Int?): Bitmap? {
        // Custom icons are looked up by kind and id, others by kind and statusCode; a key never
        // stored, such as an unlisted code, yields null.
        val key = if (vehicleIconDetail.isCustom)
            String.format(
                getAppString(R.string.str_underscore_str),
                vehicleIconDetail.iconKind, vehicleIconDetail.vehicleIconId
            )
        else
            String.format(getAppString(R.string.str_str), vehicleIconDetail.iconKind, statusCode)
        val bitmap = synchronized(bitmapCache) { bitmapCache[key] }
        // Hand out a copy so callers cannot alter the cached bitmap
        return if (bitmap != null) bitmap.copy(bitmap.config, false) else null
    }

    /**
     * setInitialised(true) happens later, in fetchIconsList, after all downloads finish.
     */
    override fun onInit(): Boolean {
        fetchIconsList()
        return false
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("vehicle_icon_manager_initialised", this)
    }

    /**
     * Null entries are dropped; details without a kind sort first.
     */
    fun getSortedIconDetails(): ArrayList<VehicleIconDetail> {
        return ArrayList(getAllData().filterNotNull().sortedWith(IconKindComparator()))
    }

    override fun provideDependencies(): List<BaseManager> {
        return emptyList()
    }

    private fun fetchIconsList() {
        vehicleIconDetailRepository.fetchVehicleIconList {
            // launch returns at once, so the callback does not wait for the downloads.
            scope = CoroutineScope(Dispatchers.Default).launch {
                // A null list leaves the manager uninitialised and posts no event.
                if (it == null) return@launch
                // The icons are kept before their images are fetched: the downloads and
                // getSortedIconDetails read them from here.
                updateAllData(it)
                // coroutineScope returns only after its async child ends, so every download is
                // done before setInitialised runs.
                prepareIconsAsync(it).await()
                setInitialised(true)
                EventBus.getDefault().post(PassbookFailureException("vehicle_icon_manager_initialised"))
            }
        }
    }

    private suspend fun prepareIconsAsync(vehicleIconDetails: List<VehicleIconDetail>) =
        coroutineScope {
            async { downloadAllIcons(vehicleIconDetails) }
        }

    private suspend fun downloadAllIcons(vehicleIconDetails: List<VehicleIconDetail>) {
        withContext(defaultDispatcher) {
            // Icons are handled strictly in order, each download suspending the loop. A non-custom
            // icon with a kind costs seven downloads: the base image plus codes 3, 1, 6, 10, 11
            // and 8.
            for (vehicleIconDetail in vehicleIconDetails) {
                vehicleIconDetail?.let {
                    if (it.isCustom) {
                        val key = it.iconKind + "_" + it.vehicleIconId
                        downloadAndSaveVehicleIcon(it, key = key)
                    } else {
                        // The base image uses the default code -1, which resolves to serviceUrl;
                        // it is skipped when the kind is null.
                        it.iconKind?.let { iconKind ->
                            downloadAndSaveVehicleIcon(it, key = iconKind)
                        }

                        // One bitmap per movement status code
                        downloadAndSaveVehicleIcon(
                            it, code = 3,
                            key = String.format(
                                getAppString(R.string.str_str),
                                it.iconKind, 3
                            )
                        )
                        downloadAndSaveVehicleIcon(
                            it, code = 1,
                            key = String.format(
                                getAppString(R.string.str_str),
                                it.iconKind, 1
                            )
                        )
                        downloadAndSaveVehicleIcon(
                            it, code = 6,
                            key = String.format(
                                getAppString(R.string.str_str),
                                it.iconKind, 6
                            )
                        )
                        downloadAndSaveVehicleIcon(
                            it, code = 10,
                            key = String.format(
                                getAppString(R.string.str_str),
                                it.iconKind, 10
                            )
                        )
                        downloadAndSaveVehicleIcon(
                            it, code = 11,
                            key = String.format(
                                getAppString(R.string.str_str),
                                it.iconKind, 11
                            )
                        )
                        // This key is plain concatenation, so kind "car" gives "car8".
                        downloadAndSaveVehicleIcon(
                            it, code = 8, key = it.iconKind
                                    + 8
                        )
                    }
                }
            }
        }
    }

    @Suppress("DeferredResultUnused")
    private suspend fun downloadAndSaveVehicleIcon(
        vehicleIconDetail: VehicleIconDetail,
        code: Int? = -1,
        key: String
    ) {
        // Each download switches to Dispatchers.Default, whatever dispatcher downloadAllIcons
        // uses.
        withContext(Dispatchers.Default) {
            val serviceUrl = if (vehicleIconDetail.isCustom)
                vehicleIconDetail.serviceUrl
            else {
                var url: String? = null
                // Scans the stored icons for entries with this serviceUrl; if several match, the
                // last in sorted order decides. For example, code 10 picks that entry's idle
                // image, and code -1 picks its serviceUrl.
                for (v in getSortedIconDetails()) {
                    if (v?.serviceUrl == vehicleIconDetail.serviceUrl) {
                        url = when (code) {
                            3 -> v?.movementStatusIcon?.running
                            1 -> v?.movementStatusIcon?.stopped
                            6 -> v?.movementStatusIcon?.deviceOffline
                            10 -> v?.movementStatusIcon?.idle
                            11 -> v?.movementStatusIcon?.lowGps
                            8 -> v?.movementStatusIcon?.default
                            else -> v?.serviceUrl
                        }
                    }
                }
                url
            }
            // A missing URL, such as an absent status image, leaves the key unset.
            if (serviceUrl == null) return@withContext null
            // Non-custom icons are served relative to the base URL
            val cdnUrl = if (vehicleIconDetail.isCustom) serviceUrl
            else ListenerHolder.getInstance().getBaseUrl() + serviceUrl
            // A null download also leaves the key unset.
            val icon = ImageDownloader.download(cdnUrl)
            icon?.let {
                synchronized(bitmapCache) { bitmapCache.put(key, Bitmap.createBitmap(it)) }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: VehicleIconManager? = null
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check stops two threads each building one.
         */
        fun getInstance() = instance ?: synchronized(VehicleIconManager::class.java) {
            instance ?: VehicleIconManager().also { instance = it }
        }
    }
}
