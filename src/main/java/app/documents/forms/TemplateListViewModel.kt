/*
 * Supplies the templates available for one entity by passing its name and id to the injected
 * repository and returning the resulting observable resource.
 */
package app.documents.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.documents2.DocumentsRepository
import com.ixlevio.documents.models.Template
import javax.inject.Inject
import viewmodel.Resource

class TemplateListViewModel : ViewModel() {
    @Inject
    lateinit var documentRepository: DocumentsRepository

    init {
        // Injection in init sets the repository before getTemplatesFor can be called.
        AppComponent.getInstance().getComponent().injectTemplateListViewModel(this)
    }

    fun getTemplatesFor(
        entityName: String,
        entityId: String,
    ): LiveData<Resource<List<Template>>> {
        return documentRepository.fetchTemplates(entityName, entityId)

    }
}
