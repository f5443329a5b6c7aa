/*
 * Supplies the documents empty state and its filter tabs to the UI, using a repository injected in
 * init. refresh only starts a fetch; its result arrives on the shared flow returned by
 * getEmptyStateModels, not as a return value. clearCache refreshes counts on the current
 * DocumentDataManager instance.
 */
package app.documents.forms

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.documents.filter.FilterUiProvider
import app.documents2.DocumentDataManager
import app.documents2.DocumentsRepository
import app.network.result.Outcome
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.documents.models.DocumentEmptyStateModel
import javax.inject.Inject

class DocumentEmptyStateViewModel: ViewModel() {
    @Inject
    lateinit var documentRepository: DocumentsRepository

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    suspend fun getActionableTabs(): List<ActionableTab> =
         FilterUiProvider.getFilterUiItems()

    fun clearCache() {
        DocumentDataManager.getCurrentInstance().refreshCounts()
    }

    fun refresh() {
        documentRepository.fetchDocumentEmptyStateData()
    }

    fun getEmptyStateModels(): kotlinx.coroutines.flow.SharedFlow<Outcome<DocumentEmptyStateModel>> {
        return documentRepository.emptyState
    }

}
