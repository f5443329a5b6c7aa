/*
 * Exposes one read-only result stream. requestEvvelin passes the type and password to the injected
 * repository, and the repository's callback posts each wrapped result into requestEvvelinData for
 * observers.
 */
package evvelin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.vehicle1.evvelin.model.RequestEvvelinResponse
import app.di2.AppComponent
import javax.inject.Inject
import app.evvelin.EvvelinRepository
import viewmodel.Resource

class EvvelinViewModel : ViewModel() {

    @Inject
    lateinit var evvelinRepository: EvvelinRepository

    init {
        AppComponent.getInstance().getComponent().inject(this@EvvelinViewModel)
    }

    /**
     * Typed as LiveData so outside callers cannot write to it; only requestEvvelin casts it back
     * to post values.
     */
    val requestEvvelinData: LiveData<Resource<RequestEvvelinResponse>> = MutableLiveData()

    fun requestEvvelin(evvelinType: Int, evvelinPassword: String) {
        evvelinRepository.requestEvvelin(
                evvelinType,
                evvelinPassword
        ) { requestEvvelinDataWrapper ->
            (requestEvvelinData as? MutableLiveData<Resource<RequestEvvelinResponse>>)?.postValue(requestEvvelinDataWrapper)
        }
    }
}
