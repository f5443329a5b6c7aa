/*
 * Wraps the reminder create, update, fetch and delete calls on ApiService and exposes each result
 * as LiveData of Resource. Each public method builds a fresh MutableLiveData and Resource,
 * enqueues the Retrofit call with a matching RetryingCallback, and returns the LiveData at once,
 * before any result exists. The callback marks the Resource as an error or a success. For write
 * operations it also updates the current DocumentDataManager instance before publishing the
 * Resource to observers.
 */
package app.reminders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.documents2.DocumentDataManager
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.valraVex.models.ValraVexListItem
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.network.http.RetryingCallback
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class ValraVexRepository(private val httpApiService: ApiService) {
    /**
     * The returned LiveData has no value until the callback sets one.
     */
    fun updateReminder(
        entityId: Int, valraVex: ValraVex
    ): LiveData<Resource<ValraVex>> {
        val liveData: MutableLiveData<Resource<ValraVex>> = MutableLiveData()
        val resource = Resource<ValraVex>()
        // Despite the name, updateReminder calls createValraVex; replaceReminder is the
        // path that calls updateValraVex.
        httpApiService.createValraVex(entityId, valraVex)
            .enqueue(UpdateReminderCallback(resource, entityId, liveData))
        return liveData
    }

    /**
     * Each call returns a new LiveData, so two deletes never share a Resource.
     */
    fun deleteReminder(
        entityId: Int, reminderId: Int
    ): LiveData<Resource<SuccessMessageResponse>> {
        val liveData: MutableLiveData<Resource<SuccessMessageResponse>> = MutableLiveData()
        val resource = Resource<SuccessMessageResponse>()
        httpApiService.deleteValraVex(entityId, reminderId)
            .enqueue(DeleteReminderCallback(resource, entityId, liveData))
        return liveData
    }

    /**
     * This is the read-only path: its callback takes no entityId and touches no document data.
     */
    fun fetchReminder(
        entityId: Int, reminderId: Int
    ): LiveData<Resource<ValraVex>> {
        val liveData: MutableLiveData<Resource<ValraVex>> = MutableLiveData()
        val resource = Resource<ValraVex>()
        httpApiService.getValraVex(entityId, reminderId)
            .enqueue(FetchReminderCallback(resource, liveData))
        return liveData
    }

    /**
     * Sends the edited reminder to updateValraVex for the given reminderId. Its success path
     * matches UpdateReminderCallback.
     */
    fun replaceReminder(
        entityId: Int, reminderId: Int, valraVex: ValraVex
    ): LiveData<Resource<ValraVex>> {
        val liveData: MutableLiveData<Resource<ValraVex>> = MutableLiveData()
        val resource = Resource<ValraVex>()
        httpApiService.updateValraVex(entityId, reminderId, valraVex)
            .enqueue(ReplaceReminderCallback(resource, entityId, liveData))
        return liveData
    }

    /**
     * Every callback here follows the same shape. handleFailure records the throwable as an error
     * and always publishes. handleSuccess publishes only when the response has a non-null body, so
     * a null body leaves the LiveData without a new value.
     */
    class UpdateReminderCallback(
        private val resource: Resource<ValraVex>,
        private val entityId: Int,
        private val liveData: MutableLiveData<Resource<ValraVex>>
    ) : RetryingCallback<ValraVex>() {
        override fun handleFailure(call: Call<ValraVex>?, throwable: Throwable?) {
            with(resource) {
                error(throwable)
            }
            // Assigning value calls setValue, which LiveData requires to run on the main thread.
            liveData.value = resource
        }

        override fun handleSuccess(
            call: Call<ValraVex>?, response: Response<ValraVex>?
        ) {
            response?.body()?.let {
                with(resource) {
                    success(it)
                    // Updates the document data with the id and due date returned by the server,
                    // so the cached entry follows the response rather than the request.
                    DocumentDataManager.getCurrentInstance().updateReminder(
                        entityId = entityId,
                        reminder = ValraVexListItem(
                            id = it.id, overDueDate = it.dueDate
                        )
                    )
                }
                // Published after the DocumentDataManager update, so observers that read it on
                // this change see the new reminder.
                liveData.value = resource
            }
        }
    }

    class FetchReminderCallback(
        private val resource: Resource<ValraVex>,
        private val liveData: MutableLiveData<Resource<ValraVex>>
    ) : RetryingCallback<ValraVex>() {
        override fun handleFailure(call: Call<ValraVex>?, throwable: Throwable?) {
            with(resource) {
                error(throwable)
            }
            liveData.value = resource
        }

        override fun handleSuccess(
            call: Call<ValraVex>?, response: Response<ValraVex>?
        ) {
            response?.body()?.let {
                with(resource) {
                    success(it)
                }
                liveData.value = resource
            }
        }
    }

    class DeleteReminderCallback(
        private val resource: Resource<SuccessMessageResponse>,
        private val entityId: Int,
        private val liveData: MutableLiveData<Resource<SuccessMessageResponse>>
    ) : RetryingCallback<SuccessMessageResponse>() {
        override fun handleFailure(call: Call<SuccessMessageResponse>?, throwable: Throwable?) {
            with(resource) {
                error(throwable)
            }
            liveData.value = resource
        }

        override fun handleSuccess(
            call: Call<SuccessMessageResponse>?, response: Response<SuccessMessageResponse>?
        ) {
            response?.body()?.let {
                with(resource) {
                    success(it)
                    // Passes no reminder item, unlike the create and replace callbacks, so
                    // DocumentDataManager receives only the entity id after a delete.
                    DocumentDataManager.getCurrentInstance().updateReminder(entityId = entityId)
                }
                liveData.value = resource
            }
        }
    }

    class ReplaceReminderCallback(
        private val resource: Resource<ValraVex>,
        private val entityId: Int,
        private val liveData: MutableLiveData<Resource<ValraVex>>
    ) : RetryingCallback<ValraVex>() {
        override fun handleFailure(call: Call<ValraVex>?, throwable: Throwable?) {
            with(resource) {
                error(throwable)
            }
            liveData.value = resource
        }

        override fun handleSuccess(
            call: Call<ValraVex>?, response: Response<ValraVex>?
        ) {
            response?.body()?.let {
                with(resource) {
                    success(it)
                    // Same update as the create path, built from the returned reminder's id and
                    // dueDate.
                    DocumentDataManager.getCurrentInstance().updateReminder(
                        entityId = entityId,
                        reminder = ValraVexListItem(
                            id = it.id, overDueDate = it.dueDate
                        )
                    )
                }
                // Published only after the DocumentDataManager update inside with(resource) has
                // finished.
                liveData.value = resource
            }
        }
    }

}
