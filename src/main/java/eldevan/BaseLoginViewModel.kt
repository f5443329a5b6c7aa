/*
 * Base view model for the login screens. When a subclass receives user data,
 * requestConsentAgreement stores it, injects dependencies again and posts the user's consent.
 * handleConsentResponse then routes the result. For a sign-up, regions are fetched and saved to
 * preferences before feature gates are fetched; otherwise feature gates are fetched straight away.
 * Partner preferences follow, and markSuccess ends the chain. Errors go through showError, and
 * dependencies are injected again whenever ListenerHolder notifies the reset callback.
 */
package eldevan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpers.UserUtil
import app.login.otp.LoginService
import app.ui.tint.getAppString
import app.user.session.ServerUrls
import app.user.session.UserRepository
import app.user.session.UserSession
import com.ixlevio.R
import consent.ConsentAgreementRepository
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.user.data.model.UserDataResponse
import dashboard.service.DashboardHttpService
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import storage.prefs.PreferenceStore
import viewmodel.InjectableScreen
import viewmodel.ListenerHolder
import viewmodel.Resource

/**
 * Subclasses supply requiresSignUp, which picks the route after consent and is saved with the user
 * data, and onLoginIdChanged, called while that data is stored.
 */
abstract class BaseLoginViewModel : ViewModel() {

    /**
     * Every injectDependencies call assigns these fields again, so a later get() goes through the
     * most recently injected Lazy.
     */
    @Inject
    lateinit var userHttpApiService: Lazy<UserRepository>

    @Inject
    lateinit var consentAgreementRepository: Lazy<ConsentAgreementRepository>

    @Inject
    lateinit var dashboardHttpService: Lazy<DashboardHttpService>

    /**
     * Held directly rather than through Lazy, so it is resolved at each injection instead of on
     * first use.
     */
    @Inject
    lateinit var loginHttpApiService: LoginService

    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    /**
     * Exposed read-only. The class and its subclasses cast to MutableLiveData and assign value,
     * which LiveData only accepts on the main thread.
     */
    var success: LiveData<Boolean> = MutableLiveData()
        private set

    var errorMessage: LiveData<String> = MutableLiveData()
        private set

    var loading: LiveData<Boolean> = MutableLiveData()
        private set

    abstract fun onLoginIdChanged(loginId: String)

    abstract val requiresSignUp: Boolean

    /**
     * Registered with ListenerHolder by configureUrls; each reset injects the fields again so
     * later calls use the dependencies built for the new URLs.
     */
    private val resetCallback = object : InjectableScreen {
        override fun onReset() {
            injectDependencies()
        }
    }

    /**
     * Fields are lateinit, so injection must run before any method reads them or the access
     * throws.
     */
    init {
        injectDependencies()
    }

    /**
     * A null serverUrls still passes null to setClusterUrl; the other two URLs are only replaced
     * when present. The listeners, this view model among them, then take the new dependencies.
     */
    fun configureUrls(serverUrls: ServerUrls?) {
        with(ListenerHolder.getInstance()) {
            setClusterUrl(serverUrls?.clusterUrl)
            serverUrls?.webSocketUrl?.let { setWebSocketUrl(it) }
            serverUrls?.vahaanWebUrl?.let { setVahaanWebUrl(it) }
            addListener(resetCallback)
            notifyListeners()
        }
    }

    fun handleConsentResponse(dataWrapper: Resource<BasicSuccessResponse>) {
        // Data and error are checked separately: a resource with both routes onward and also shows
        // the error, and one with neither does nothing.
        if (dataWrapper.data != null) routeAfterLogin()
        dataWrapper.error?.let { showError(it.message ?: getAppString(R.string.some_err_occ)) }
    }

    /**
     * Order matters: the session is saved first, then the fields are injected again, and only then
     * is the repository taken, so postUserConsent runs on the freshly injected repository.
     */
    suspend fun requestConsentAgreement(response: UserDataResponse) : Flow<Resource<BasicSuccessResponse>> {
        storeUserData(response)
        injectDependencies()
        return consentAgreementRepository.get().postUserConsent()
    }

    /**
     * The URLs and auth token are both set before the user-data request is made.
     */
    fun loginWithAuthToken(authToken: String, serverUrls: ServerUrls?): LiveData<Resource<UserDataResponse>> {
        configureUrls(serverUrls)
        UserUtil.setAuthToken(authToken)
        return fetchUserData()
    }

    private fun routeAfterLogin() {
        // Sign-up path: fetchRegions, then handleRegionsResponse, then
        // postFetchPartnerPreferences; other logins skip the regions step.
        if (requiresSignUp) fetchRegions()
        else postFetchPartnerPreferences()
    }

    private fun postFetchPartnerPreferences() {
        // Partner preferences are requested only from the feature-gate callback, so gates always
        // come first.
        dashboardHttpService.get().fetchFeatureGates {
            fetchPartnerPreferences()
        }
    }

    private fun fetchPartnerPreferences() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared before success
        // is marked.
        viewModelScope.launch {
           dashboardHttpService.get().fetchPartnerPreferences {
               markSuccess()
           }
        }
    }

    private fun fetchRegions() {
        userHttpApiService.get().fetchRegions {
            handleRegionsResponse(it)
        }
    }

    /**
     * With no data the chain stops here and success is never posted; an error shows its message.
     */
    private fun handleRegionsResponse(resource: Resource<out List<*>?>) {
        resource.data?.let {
            val prefs = sharedPref.get()
            // Regions are saved before the chain moves on, so later screens can read them from
            // preferences.
            prefs.putObject(it, "KEY_REGIONS")
            postFetchPartnerPreferences()
        }
        resource.error?.let { showError(it.message ?: getAppString(R.string.some_err_occ)) }
    }

    private fun injectDependencies() {
        // Runs from init, from resetCallback and before each consent request.
        AppComponent.getInstance().getInjector().inject(this)
    }

    private fun storeUserData(response: UserDataResponse) {
        // The current requiresSignUp value is saved, so a subclass must set its sign-up flag
        // before this runs.
        UserSession.saveUserData(response, requiresSignUp)
        // A null loginId skips both the tracking and the subclass hook.
        response.loginId?.let {
            UserUtil.trackLoginId(it)
            onLoginIdChanged(it)
        }
    }

    private fun fetchUserData(): LiveData<Resource<UserDataResponse>> {
        return userHttpApiService.get().fetchUserData()
    }

    /**
     * Loading is cleared before success is set, so an observer of success sees loading already
     * false.
     */
    protected fun markSuccess() {
        // the thread name is read but not used
        Thread.currentThread().name
        (loading as MutableLiveData<Boolean>).value = false
        (success as MutableLiveData<Boolean>).value = true
    }

    /**
     * Clears loading and posts the message; success keeps whatever value it had.
     */
    protected fun showError(error: String) {
        (loading as MutableLiveData<Boolean>).value = false
        (errorMessage as MutableLiveData<String>).value = error
    }
}
