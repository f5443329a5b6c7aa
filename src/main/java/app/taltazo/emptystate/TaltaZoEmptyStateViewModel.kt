/*
 * Holds empty-state screen data as LiveData fed by a repository stream. The init block injects the
 * repository and then starts a coroutine in viewModelScope that collects emptyState results for
 * the ViewModel's lifetime. refresh() sets loading and asks the repository to fetch. A Success
 * copies each non-null field into its own LiveData and leaves earlier values in place when a field
 * is null.
 */
package app.taltazo.emptystate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import taltazo.TaltaZoEmptyStateRepository
import app.network.result.Outcome
import com.ixlevio.taltazo.emptyState.model.Component
import com.ixlevio.taltazo.emptyState.model.Steps
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class TaltaZoEmptyStateViewModel : ViewModel() {

    @Inject
    lateinit var taltaZoEmptyStateRepository: TaltaZoEmptyStateRepository

    /**
     * Each private mutable holder is written only by the collector below, and observers get the
     * read-only view.
     */
    private val mutableBannerUrl = MutableLiveData<String>()
    val bannerUrl: LiveData<String> = mutableBannerUrl

    private val mutableCards = MutableLiveData<List<Component>>()
    val cards: LiveData<List<Component>> = mutableCards

    private val mutableSteps = MutableLiveData<Steps>()
    val steps: LiveData<Steps> = mutableSteps

    private val mutableCta = MutableLiveData<RequestDemoCtaModel>()
    private val cta: LiveData<RequestDemoCtaModel> = mutableCta

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    init {
        // Injection must run before observing, since observeTaltaZoEmptyState reads the lateinit
        // repository.
        AppComponent.getInstance().getComponent().inject(this)
        observeTaltaZoEmptyState()
    }

    /**
     * Loading is set here and cleared when any outcome arrives, whether Success or a failure.
     */
    fun refresh() {
        mutableLoading.value = true
        taltaZoEmptyStateRepository.fetchTaltaZoEmptyStateData()
    }

    private fun observeTaltaZoEmptyState() {
        viewModelScope.launch {
            taltaZoEmptyStateRepository.emptyState.collect { result ->
                mutableLoading.value = false
                // A result that is not Success only clears loading, and no error state is exposed.
                if (result is Outcome.Success) {
                    val response = result.value
                    mutableLoading.value = false

                    // An empty banner URL is skipped as well, so the last non-empty URL is kept.
                    response.bannerUrl?.takeIf { it.isNotEmpty() }
                        ?.let { mutableBannerUrl.value = it }

                    response.cards?.let { mutableCards.value = it }
                    response.steps?.let { mutableSteps.value = it }
                    response.cta?.let { mutableCta.value = it }
                }
            }
        }
    }
}
