/*
 * Wraps one ValraVex for a screen: it fetches one through ValraVexRepository, lets the caller edit
 * the held instance's notifications and conditions, and sends it back to be updated, replaced or
 * deleted. Each write method reads the reminder property, so it must be assigned first. When the
 * reminder or a needed id is missing, that method returns null instead of a LiveData.
 */
package valraVex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.reminders.ValraVexRepository
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.valraVex.models.ValraVexCondition
import com.ixlevio.valraVex.models.ValraVexConditionKindEnum
import com.ixlevio.taltazo.model.SuccessMessageResponse
import javax.inject.Inject
import notification.model.Notification
import viewmodel.Resource

/**
 * Holds one ValraVex at a time, set through setReminder; every save, update and delete
 * reads from that held instance.
 */
class ValraVexViewModel : ViewModel() {
    /**
     * Null until assigned; while it is null, setNotifications does nothing and every write method
     * returns null.
     */
    var reminder: ValraVex? = null

    init {
        // Field injection runs in init, so valraVexRepository is set before any method
        // uses it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var valraVexRepository: ValraVexRepository
    var validated: Boolean? = false

    fun fetchReminder(documentId: Int, reminderId: Int): LiveData<Resource<ValraVex>> {
        return valraVexRepository.fetchReminder(documentId, reminderId)
    }

    fun setNotifications(notificationList: ArrayList<Notification>) {
        this.reminder?.reminderNotifications = notificationList
    }

    fun modifyConditionList() {
        // Runs on the calling thread, so reminderConditions is replaced before this call
        // returns.
        run {
            val formConditionList = ArrayList<ValraVexCondition>()

            // A condition counts as filled only when value is non-null. Example: [id=5,
            // value=null] is kept with isDestroy set, [id=null, value=3] is kept, and [id=null,
            // value=null] is dropped.
            reminder?.reminderConditions?.forEach {
                if (it.id != null) {
                    if (it.value?.toInt() != null) {
                        formConditionList.add(it)
                    }
                    else {
                        // Saved conditions without a value are kept but marked for deletion
                        it.isDestroy = true
                        formConditionList.add(it)
                    }
                } else if (!(it.value?.toInt() == null)) formConditionList.add(it)
            }

            reminder?.reminderConditions = formConditionList
        }
    }

    fun saveWithDefaultConditions(carModelId: Int?): LiveData<Resource<ValraVex>>? {

        var mReminder  = reminder
        // Both the carModelId and a held reminder are needed, or null is returned and nothing is
        // added.
        if (carModelId!= null && mReminder != null) {

           // The two AFTER_DUE_DATE conditions (values 0 and 7) are appended to any existing ones;
           // if reminderConditions is null, none are added but the update still runs.
           mReminder.reminderConditions?.add(ValraVexCondition(value = 0, kind = ValraVexConditionKindEnum.AFTER_DUE_DATE.enumValue))
           mReminder.reminderConditions?.add(ValraVexCondition(value = 7, kind = ValraVexConditionKindEnum.AFTER_DUE_DATE.enumValue))
           return valraVexRepository.updateReminder(carModelId,mReminder)
        }
          return  null;
    }

    fun deleteReminder(): LiveData<Resource<SuccessMessageResponse>>? {
        var documentId = reminder?.documentId
        var reminderId = reminder?.id
        // Deleting needs both the documentId and the reminder's own id.
        if (documentId != null && reminderId != null) {
          return  valraVexRepository.deleteReminder(documentId,reminderId)
        }
         return null
    }

    fun updateReminder(): LiveData<Resource<ValraVex>>? {
        var mReminder  = reminder
        if (mReminder != null && mReminder.documentId != null && mReminder.id != null) {
          // The !! operators re-read the two properties that were checked for null just above.
          return  valraVexRepository.replaceReminder(mReminder.documentId!!,mReminder.id!!,mReminder)
        }
       return  null

    }


}
