/*
 * Keeps one shared manager that, on init, reports whether a partner id is stored and starts
 * loading user data in the background. Dependencies are injected when the instance is built. The
 * initialised flag is set only from the fetch callback, after onInit has returned. destroyManager
 * drops the shared instance, so the next getInstance builds and injects a fresh one.
 */
package app.landing2

import app.di2.AppComponent
import app.user.session.UserRepository
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.prefs.PreferenceStore
import javax.inject.Inject

class UserProfileDataManager : BaseManager() {

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var userHttpApiService: UserRepository
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    companion object {
        @Volatile
        private var instance: UserProfileDataManager? = null

        fun getInstance(): UserProfileDataManager {
            if (instance == null) {
                synchronized(
                    UserProfileDataManager::class.java
                ) {
                    if (instance == null) {
                        instance = UserProfileDataManager()
                    }
                }
            }
            return instance!!
        }

        // Sets the flag once, and later callbacks change nothing.
        private fun initialiseIfNeeded(userProfileDataManager: UserProfileDataManager) {
            if (!userProfileDataManager.isInitialised()) {
                userProfileDataManager.setInitialised(true)
            }
        }
    }

    fun destroyManager() {
        instance = null
    }

    /**
     * The result comes from preferences before the coroutine launches, so it never waits on the
     * network.
     */
    override fun onInit() = sharedPref.get()
        .getStringOrDefault("partner_id", "")
        .toString()
        .isNotEmpty()
        .also {
            CoroutineScope(defaultDispatcher).launch {
                with(userHttpApiService) {
                    fetchUserData {
                        initialiseIfNeeded(this@UserProfileDataManager)
                    }
                }
            }
        }

    override fun provideDependencies(): MutableList<BaseManager> = mutableListOf()

    override fun provideInitialisingEvent() =
        InitialisingEvent(
            "user_profile_data_manager_initialised",
            this@UserProfileDataManager
        )
}
