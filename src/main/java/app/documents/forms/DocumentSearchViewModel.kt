/*
 * Exposes document search to the UI by passing an entity string to the injected repository and
 * returning its observable resource of search results.
 */
package app.documents.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.documents2.DocumentsRepository
import com.ixlevio.documents.models.DocumentSearch
import javax.inject.Inject
import viewmodel.Resource

class DocumentSearchViewModel : ViewModel() {
    @Inject
    lateinit var documentRepository: DocumentsRepository

    init {
        // Injection runs in init, so the repository is set before searchDocuments can run.
        AppComponent.getInstance().getComponent().injectDocumentSearchViewModel(this)
    }

    fun searchDocuments(entity: String): LiveData<Resource<List<DocumentSearch>>> {
        return documentRepository.searchDocuments(entity)
    }
}
