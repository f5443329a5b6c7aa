/*
 * Keeps the user's access-restriction schedule, persisting it as JSON in the preference store and
 * polling the dashboard service for changes. onInit starts a coroutine on the injected dispatcher
 * that wakes every 50 seconds. It fetches only when shouldRefresh finds the stored copy stale,
 * measured from the time that updateUserRestriction stamps on each saved model. Accessibility
 * changes are broadcast on the default EventBus, and destroyManager stops polling and drops the
 * shared instance.
 */
package app.userrestriction

import javax.inject.Inject
import app.di2.AppComponent
import app.ui.tint.secondsToMillis
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.userRestriction.UserRestrictionResponseModel
import dagger.Lazy
import dashboard.service.DashboardHttpService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import storage.prefs.PreferenceStore

class UserRestrictionManager : BaseManager() {
    init {
        AppComponent.getInstance().component.inject(this)
    }

    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>
    @Inject
    lateinit var dashboardHttpService: DashboardHttpService
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher
    /**
     * In-memory copy, set only by updateUserRestriction. Polling compares fetched data against it
     * and stops while it has no access schedule.
     */
    private var userRestrictionResponseModel: UserRestrictionResponseModel? = null
    val accessSchedule get() = userRestrictionResponseModel?.accessSchedule
    private var refreshJob: Job? = null
    /**
     * 50,000 ms, or 50 seconds, between staleness checks.
     */
    private val retryDelayMillis = 50000L
    /**
     * 1,800,000 ms (30 minutes). This is also the ceiling on the refresh interval in
     * shouldRefresh.
     */
    private val defaultRefreshMillis = 30 * 60 * 1000L

    companion object {
        @Volatile
        private var instance: UserRestrictionManager? = null
        private const val USER_RESTRICTION_ACCESS_CONTROL = "user_restriction_access_control"
        /**
         * Built anew once destroyManager has cleared instance, so the next session's manager is
         * injected with that session's server.
         */
        val sharedInstance: UserRestrictionManager get() = run {
            var localInstance = instance
            if (localInstance == null) {
                synchronized(UserRestrictionManager::class.java) {
                    localInstance = instance
                    if (localInstance == null) {
                        localInstance = UserRestrictionManager()
                        instance = localInstance
                    }
                }
            }
            localInstance!!
        }
    }

    /**
     * Marks the manager uninitialised, stops the poll loop and forgets the in-memory model. The
     * persisted JSON stays in the store, so a later onInit still finds it.
     */
    fun destroyManager() {
        setInitialised(false)
        refreshJob?.cancel()
        refreshJob = null
        userRestrictionResponseModel = null
        instance = null
    }

    /**
     * Null is ignored. The received time is written into the model before saving, so the persisted
     * copy carries the timestamp that shouldRefresh and onInit read back.
     */
    fun updateUserRestriction(responseModel: UserRestrictionResponseModel?) {
        responseModel?.let {
            it.lastDataReceivedTs = System.currentTimeMillis()
            sharedPref.get().putObject(
                it,
                USER_RESTRICTION_ACCESS_CONTROL
            )
            userRestrictionResponseModel = it
        }
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent(
            "user_restriction_manager_initialised",
            this
        )
    }

    /**
     * No other managers have to be ready before this one.
     */
    override fun provideDependencies(): List<BaseManager> {
        return ArrayList()
    }

    /**
     * The threshold is the smaller of the schedule's refresh interval and 30 minutes. An interval
     * of 600,000 ms means a refresh after 10 minutes, while 3,600,000 ms is capped to 30 minutes.
     * Unreadable JSON or a missing schedule uses the 30-minute default, and a missing received
     * time counts as 0, so a refresh is due at once.
     */
    private fun shouldRefresh(): Boolean {
        val json = sharedPref.get().getStringOrDefault(USER_RESTRICTION_ACCESS_CONTROL, "")
        val responseModel =
            try{
                sharedPref.get().gson.fromJson(json, UserRestrictionResponseModel::class.java)
            }catch (e:Exception){
                null
            }
        val refreshTimeStamp = responseModel?.accessSchedule?.timeToRefreshInSec?.secondsToMillis()
            ?: defaultRefreshMillis
        return if(refreshTimeStamp >= defaultRefreshMillis) {
            System.currentTimeMillis() - (responseModel?.lastDataReceivedTs
                ?: 0) > defaultRefreshMillis
        } else System.currentTimeMillis() - (responseModel?.lastDataReceivedTs
            ?: 0) > refreshTimeStamp
    }

    /**
     * Returns whether a stored model parsed. When none did, setInitialised(true) is called from
     * the first fetch callback instead.
     */
    override fun onInit(): Boolean {
        val json = sharedPref.get().getStringOrDefault(USER_RESTRICTION_ACCESS_CONTROL, "")
        val responseModel =
            try{
                sharedPref.get().gson.fromJson(json, UserRestrictionResponseModel::class.java)
            }catch (e:Exception){
                null
            }
        val isInitialising = responseModel != null
        // The loop runs until keepRefreshing is cleared or the job is cancelled. delay is the
        // suspension point where a cancel from destroyManager takes effect.
        refreshJob = CoroutineScope(defaultDispatcher).launch {
            var keepRefreshing = true
            while (keepRefreshing) {
                if(shouldRefresh()) {
                    dashboardHttpService.getUserRestrictions { userRestrictionResponseModel ->
                        if (!isInitialising && !isInitialised()) {
                            setInitialised(true)
                        }
                        // Stop polling once no access schedule is stored
                        if (this@UserRestrictionManager.userRestrictionResponseModel?.accessSchedule == null) {
                            refreshJob?.cancel()
                            keepRefreshing = false
                        }

                        // An event goes out only when the fetched isAccessible differs from the
                        // stored one. Its data is true only when the stored schedule says the user
                        // has access.
                        if (userRestrictionResponseModel?.accessSchedule?.isAccessible != this@UserRestrictionManager.userRestrictionResponseModel?.accessSchedule?.isAccessible) {
                            EventBus.getDefault().post(
                                UserRestrictionAccessEvent(
                                    UserRestrictionAccessEvent.USER_RESTRICTION_ACCESS,
                                    this@UserRestrictionManager.userRestrictionResponseModel?.accessSchedule?.isAccessible == true
                                )
                            )
                        }
                    }
                }
                delay(retryDelayMillis)
            }
        }
        return isInitialising
    }
}
