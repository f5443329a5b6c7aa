/*
 * ViewModel base that forwards addEntity, with its typed request, to the subclass's repository and
 * returns that repository's LiveData of Resource<DocumentSearch> unchanged.
 */
package app.documents2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.documents.models.AddEntityRequestModel
import com.ixlevio.documents.models.DocumentSearch
import viewmodel.Resource

abstract class DocumentViewModelBase<T: AddEntityRequestModel> : ViewModel() {

    abstract fun getRepository(): DocumentsRepository

    fun addEntity(
        entity: String,
        addEntityRequest: T
    ): LiveData<Resource<DocumentSearch>> =
        getRepository().addEntity(entity, addEntityRequest)
}
