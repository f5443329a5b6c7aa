package zp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the url the general web view shows, so it survives a configuration change. */
class GeneralWebViewModel : ViewModel() {
    val urlLiveData = MutableLiveData<String?>()

    fun loadUrl(url: String?) {
        urlLiveData.value = url
    }
}
