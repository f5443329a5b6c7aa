/*
 * Loads one support ticket's details from the repository and passes each emitted Resource to the
 * screen through ticketDetails.
 */
package helpdesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpdesk.repository.SupportRepository
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.Resource

class SupportTicketDetailViewModel : ViewModel() {

    @Inject
    lateinit var helpdeskSupportRepository: SupportRepository

    init {
        AppComponent.getInstance().component().inject(this)
    }

    private val ticketDetailsLiveData = MutableLiveData<Resource<SupportTicketIssueDetails>>()

    val ticketDetails: LiveData<Resource<SupportTicketIssueDetails>>
        get() = ticketDetailsLiveData

    /**
     * Each call starts another collector in viewModelScope. A second call for another ticket
     * therefore leaves the first flow still writing into the same LiveData until that flow
     * completes or the view model is cleared.
     */
    fun getSupportTicketDetails(ticketId: Int) {
        viewModelScope.launch {
            helpdeskSupportRepository.getSupportIssueTicketDetails(ticketId).collect {
                when (ticketDetailsLiveData) {
                    is MutableLiveData -> ticketDetailsLiveData.value = it
                }
            }
        }
    }
}
