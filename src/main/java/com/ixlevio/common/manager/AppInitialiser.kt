/*
 * Sets up app-wide startup work once its dependency managers are ready, and tears those managers
 * down again on demand. onInit fills the injected fields, so it has to run before postInit or
 * before any method that reads them. postInit then does three independent things: it flushes
 * stored notification events, re-registers the FCM token, and for a logged-in user syncs the
 * notification sound files on disk with the server's list. The single instance and its lazily
 * built FileDownloader are the only shared state, and destroyAllManagers clears the instance so
 * that the next getInstance builds a fresh one.
 */
package com.ixlevio.common.manager

import android.content.Context
import accesscontrol.PermissionsManager
import alerts.AlertListDataManager
import app.documents2.DocumentDataManager
import app.ui.tint.getAppString
import app.helpers.DimensionUtils
import app.helpers.UserUtil
import app.solbeTo.repository.MaintenanceReminderDataManager
import app.notification.FcmNotificationRepository
import com.google.firebase.perf.FirebasePerformance
import accesscontrol.PartnerPreferencesManager
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.prefs.SharedPrefs
import app.userrestriction.UserRestrictionManager
import app.network.result.Result
import app.user.session.UserRepository
import app.di2.AppComponent
import app.landing2.FeatureManager
import app.landing2.UserProfileDataManager
import app.helpers.FileUtils
import vehicleicon.VehicleIconManager
import vt.lookup.VTLookupDataManager
import com.ixlevio.R
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.common.manager.data.VehicleStateDataManager
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.taltazo.FileDownloader
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.NotificationEventDao
import com.ixlevio.notification.model.NotificationSoundListResponseDataModel
import com.ixlevio.notification.model.NotificationSoundUtil
import com.ixlevio.notification.model.SoundDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import javax.inject.Inject

class AppInitialiser : BaseManager() {

    companion object {
        private val TAG = AppInitialiser::class.java.simpleName
        /**
         * Volatile, so an instance assigned under the lock by one thread is seen by the lock-free
         * read in getInstance on other threads.
         */
        @Volatile
        private var instance: AppInitialiser? = null

        /**
         * Double-checked: the first read skips the lock once an instance exists, and the second
         * check inside the lock stops two racing threads from each creating one. A newly built
         * instance has no injected fields until onInit runs.
         */
        fun getInstance(): AppInitialiser {
            return instance ?: synchronized(AppInitialiser::class.java) {
                instance ?: AppInitialiser().apply {
                    instance = this
                }
            }
        }
    }

    @Inject
    lateinit var dataManager: UserRepository

    /**
     * Used to open the Room database and to build the FileDownloader.
     */
    @Inject
    lateinit var context : Context

    /**
     * Every coroutine this class starts runs on this dispatcher.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var fcmHttpApiService: FcmNotificationRepository

    /**
     * Built lazily because context is lateinit and is only set by the injection in onInit;
     * touching this earlier would throw UninitializedPropertyAccessException.
     */
    private val fastTagProvider: FileDownloader by lazy { FileDownloader(context) }

    override fun onInit(): Boolean {
        AppComponent.getInstance().getComponent().inject(this)
        return true
    }


    override fun postInit() {
        super.postInit()
        // An empty string is the default when no token is stored, and the check further down skips
        // the token update in that case.
        val token = SharedPrefs.getNonDeletingInstance().getStringValue("fcm_token", "")
        val dao: NotificationEventDao = AppDatabase.getDatabase(context).notificationEventDao();

        // The flush runs when isEventsUpdateDue returns false; the stored events are deleted only
        // on success, so a failed send keeps them for a later attempt.
        // Room refuses the main thread, where the last dependency may have initialised this.
        if (!fcmHttpApiService.isEventsUpdateDue()) CoroutineScope(ioDispatcher).launch {
            val deviceId = DimensionUtils.getDeviceId()
            // Reads all stored events at once; the list is sent even when it is empty.
            val notificationEvent: List<NotificationEvent> = dao.getAll()

            // The success callback empties the table in a separate IO coroutine and records the
            // send time that the next isEventsUpdateDue check reads.
            fcmHttpApiService.sendNotificationEvents(
                callback = {
                    CoroutineScope(ioDispatcher).launch { dao.deleteAll() }
                    fcmHttpApiService.setNotificationEventsUpdateTimestamp(System.currentTimeMillis())
                },
                notificationEventDTO = NotificationEventDTO(
                    deviceId,
                    notificationEvent
                )
            )
        }
        // Independent of the event flush: the token goes out only when the FCM gate reports no
        // update due and a token is stored.
        if (!fcmHttpApiService.isFcmUpdateDue()) {
            if (token.isNotEmpty()) {
                fcmHttpApiService.updateFcmToken(token)
            }
        }
        if(UserUtil.isLoggedIn()){
            getAndDownloadNotificationSounds()
        }
    }

    /**
     * Gathers the managers this one depends on; the performance trace covers only collecting their
     * instances.
     */
    override fun provideDependencies(): List<BaseManager> {
        val trace = FirebasePerformance.startTrace("AppInitialiser_ProvideDependencies")
        val array = ArrayList<BaseManager>()

        array.add(FeatureManager.getInstance())
        array.add(UserProfileDataManager.getInstance())
        array.add(PermissionsManager.getInstance())
        array.add(VehicleFragmentDataManager.getInstance())
        // The partner manager is added only when it exists, so the list holds five or six entries.
        PartnerPreferencesManager.partnerPreferenceManager?.let { array.add(it) }
        array.add(UserRestrictionManager.sharedInstance)

        trace.stop()
        return array
    }

    override fun reinitialiseWithDependencies(): Boolean {
        // It shouldn't re-initialise once initialised success
        return false
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("app_initialiser_initialised_success", this)
    }

    /**
     * Destroys this instance first, then each other manager's singleton, including several that
     * are not in provideDependencies; the partner manager is skipped when absent.
     */
    fun destroyAllManagers() {
        destroyManager()
        UserProfileDataManager.getInstance().destroyManager()
        VehicleStateDataManager.getInstance().destroyManager()
        WalletDataManager.getInstance().destroyManager()
        TaltaZoDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().destroyManager()
        SensorDataManager.getInstance().destroyManager()
        DriversDataManager.getInstance().destroyManager()
        VehicleIconManager.getInstance().destroyManager()
        PermissionsManager.getInstance().destroyManager()
        DocumentDataManager.getInstance().destroyManager()
        MaintenanceReminderDataManager.getInstance().destroyManager()
        VTLookupDataManager.getInstance().destroyManager()
        PartnerPreferencesManager.partnerPreferenceManager?.destroyManager()
        UserRestrictionManager.sharedInstance.destroyManager()
        AlertListDataManager.getOrCreate(null, null).destroyManager()
    }

    /**
     * Clearing instance means the next getInstance returns a new object that must be injected
     * again through onInit.
     */
    private fun destroyManager() {
        unRegisterEventBus()
        instance = null
    }


    /**
     * Fetches the sound list, downloads any sounds that are missing, and then deletes local sound
     * files the list no longer names. Each step runs only after the previous one returns.
     */
    private fun getAndDownloadNotificationSounds() {
        CoroutineScope(ioDispatcher).launch {
            val apiCallResult = fcmHttpApiService.fetchNotificationSoundsList()
            if(apiCallResult!= null && apiCallResult is Result.Success){
                // A null model skips both the downloads and the deletions.
                val dataModel = apiCallResult.value as NotificationSoundListResponseDataModel?
                if(dataModel != null){
                    // A missing list ends the coroutine early, so existing files are left
                    // untouched.
                    val soundList = dataModel.soundList ?: return@launch
                    downloadNotificationSounds(soundList)
                    // Names are formatted the same way as in the download step so they match the
                    // files on disk; an entry without a file name maps to null.
                    val listOfFormattedNames =  soundList.map { it.fileName?.let { fName -> NotificationSoundUtil.getFormattedSoundName(fName) } }
                    deleteUnusedNotificationSounds(listOfFormattedNames)
                }
            }

        }
    }


    /**
     * Nulls are dropped first, so ["a", null] becomes ["a"] before asking which local files are
     * unused.
     */
    private suspend fun deleteUnusedNotificationSounds(activeFiles: List<String?>) {
        coroutineScope {
            val unusedFiles = NotificationSoundUtil.getUnusedFiles(activeFiles.filterNotNull())
            unusedFiles.forEach {
                fastTagProvider.deleteFile(it)
            }
        }
    }

    /**
     * Entries missing either a url or a file name are skipped. A sound already on disk under its
     * formatted name is not fetched again.
     */
    private suspend fun downloadNotificationSounds(soundList: List<SoundDataModel>) {
        coroutineScope {
            soundList.forEach {
                val url = it.url
                val fName = it.fileName
                if(url != null && fName != null){
                    if(!NotificationSoundUtil.isSoundDownloaded(NotificationSoundUtil.getFormattedSoundName(fName))){
                        // The file name comes from the format resource, filled with the formatted
                        // sound name and the url's extension.
                        val format  = String.format(
                            getAppString(R.string.str_str),
                            NotificationSoundUtil.getFormattedSoundName(fName),
                            FileUtils.getFileExtension(url)
                        )
                        fastTagProvider.downloadToExternalDir(
                            url,
                            format,
                            "Notifications"
                        )
                    }
                }
            }
        }
    }
}
