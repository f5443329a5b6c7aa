package app.cydania

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.deeplink.ActivityNavigator
import app.helpers.UserUtil
import app.di2.AppComponent
import dagger.Lazy
import javax.inject.Inject
import storage.prefs.PreferenceStore
import viewmodel.ListenerHolder

class CydaNiaViewModel : ViewModel() {

    @Inject
    lateinit var navigationEvents: Lazy<PreferenceStore>

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    val urlLiveData: MutableLiveData<String> = MutableLiveData()

    private val authKeyName = "authKey"
    private val defaultUrl = ListenerHolder.getInstance().getVahanUrl()

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    private fun uriContainsAuthKey(uri: String): Boolean {
        return Uri.parse(uri).getQueryParameter(authKeyName) != null
    }

    private fun sharesDefaultOrigin(uri: String): Boolean {
        val parsed = Uri.parse(uri.trim())
        val default = Uri.parse(defaultUrl.trim())
        val host = parsed.host ?: return false
        val defaultHost = default.host ?: return false
        return host.equals(defaultHost, ignoreCase = true) &&
            parsed.scheme.equals(default.scheme, ignoreCase = true)
    }

    fun loadUrl(url: String?) {
        val urlString = when {
            url.isNullOrEmpty() -> {
                defaultUrl
            }

            else -> {
                url
            }
        }

        if (uriContainsAuthKey(urlString)) {
            urlLiveData.value = urlString
        } else if (!sharesDefaultOrigin(urlString)) {
            // The auth key is only sent to the site the tab is configured for
            urlLiveData.value = urlString
        } else {
            // Append to an existing query string instead of starting a second one
            val separator = if (urlString.contains('?')) '&' else '?'
            val urlString = urlString.trim() + separator + authKeyName + '=' + UserUtil.getAuthKey()
            urlLiveData.value = urlString
        }
    }
}
