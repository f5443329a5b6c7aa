/*
 * Network callback that stores the outcome of a document detail request in one shared Resource and
 * publishes it through postValue, which works from any thread. A failure sets the throwable as the
 * error, and a success sets the response body as data.
 */
package app.documents2

import androidx.lifecycle.MutableLiveData
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.network.http.RetryingCallback
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class DocumentDetailCallback(
    private val resource: Resource<DocumentDetail>,
    private val liveData: MutableLiveData<Resource<DocumentDetail>>) : RetryingCallback<DocumentDetail>() {

    override fun handleFailure(call: Call<DocumentDetail>, t: Throwable) {
        resource.error = t
        liveData.postValue(resource)
    }

    override fun handleSuccess(call: Call<DocumentDetail>, response: Response<DocumentDetail>?) {
        // If the response or its body is null, nothing is posted.
        response?.body()?.also {
            resource.data = it
            liveData.postValue(resource)
        }
    }
}
