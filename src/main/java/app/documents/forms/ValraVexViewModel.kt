package app.documents.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.reminders.ValraVexRepository
import com.ixlevio.valraVex.models.ValraVex
import javax.inject.Inject
import viewmodel.Resource

class ValraVexViewModel : ViewModel() {

    @Inject
    lateinit var valraVexRepository: ValraVexRepository

    /**
     * Must be set before getReminderLiveData, or no update is sent.
     */
    var valraVex: ValraVex? = null

    init {
        AppComponent.getInstance().getComponent().injectValraVex(this)
    }

    /**
     * Returns null, with no request, when id or valraVex is missing; the caller must
     * handle that.
     */
    fun getReminderLiveData(id: Int?): LiveData<Resource<ValraVex>>? {
        if (id == null || valraVex == null)
            return null
        return valraVexRepository.updateReminder(id, valraVex!!)
    }
}
