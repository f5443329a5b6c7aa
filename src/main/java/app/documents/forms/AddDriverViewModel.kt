/*
 * Holds the driver form's check on top of the shared document view model, with the repository
 * injected during construction. validateDriverForm needs a name, phone and licence number, and
 * returns false at the first blank one.
 */
package app.documents.forms

import app.di2.AppComponent
import app.documents2.DocumentViewModelBase
import app.documents2.DocumentsRepository
import app.helpers.ToastUtils
import com.ixlevio.R
import com.ixlevio.documents.models.AddDriverRequest
import javax.inject.Inject

class AddDriverViewModel : DocumentViewModelBase<AddDriverRequest>() {

    @Inject
    lateinit var documentRepository: DocumentsRepository

    init {
        AppComponent.getInstance().getComponent().injectAddDriver(this)
    }

    override fun getRepository(): DocumentsRepository {
        return documentRepository
    }

    fun validateDriverForm(
        entityName: String?,
        phone: String?,
        licenseNumber: String?
    ): Boolean {
        if (entityName.isNullOrBlank()) {
            ToastUtils.showToast(R.string.entity_name_error)
            return false
        }
        // Blank phone or licence number fails without a toast; only the name check shows one.
        if (phone.isNullOrBlank()) {
            return false
        }
        if (licenseNumber.isNullOrBlank()) {
            return false
        }
        return true
    }

}
