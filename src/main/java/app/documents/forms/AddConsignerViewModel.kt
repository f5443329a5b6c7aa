/*
 * Holds the consigner form's checks on top of the shared document view model. Dagger fills
 * documentRepository while the object is being built, and getRepository passes it to the base
 * class. validateConsignerForm stops at the first failing field and returns false, showing at most
 * one toast.
 */
package app.documents.forms

import app.di2.AppComponent
import app.documents2.DocumentViewModelBase
import app.documents2.DocumentsRepository
import app.helpers.EmailValidator
import app.helpers.ToastUtils
import com.ixlevio.R
import com.ixlevio.documents.models.AddConsignerRequest
import javax.inject.Inject

class AddConsignerViewModel : DocumentViewModelBase<AddConsignerRequest>() {

    @Inject
    lateinit var documentRepository: DocumentsRepository

    init {
        AppComponent.getInstance().getComponent().injectAddConsigner(this)
    }

    override fun getRepository(): DocumentsRepository {
        return documentRepository
    }

    /**
     * Fields are checked in order: name, email, phone, address, password, confirmation. For
     * example, a blank name with a bad email only shows entity_name_error.
     */
    fun validateConsignerForm(
        entityName: String?,
        email: String?,
        phone: String?,
        address: String?,
        password: String?,
        confirmPassword: String?
    ): Boolean {
        if (entityName.isNullOrBlank()) {
            ToastUtils.showToast(R.string.entity_name_error)
            return false
        }
        // Email must be non-blank and also pass EmailValidator; both failures share one toast.
        if (email.isNullOrBlank() || !EmailValidator.isValid(email)) {
            ToastUtils.showToast(R.string.invalid_email)
            return false
        }
        // A missing phone or address returns false without any toast.
        if (phone.isNullOrBlank()) {
            return false
        }
        if (address.isNullOrBlank()) {
            return false
        }
        if (password.isNullOrBlank()) {
            ToastUtils.showToast(R.string.password_cannot_be_empty)
            return false
        }
        // Emptiness is checked first, then the two passwords are compared.
        if (confirmPassword.isNullOrBlank()) {
            ToastUtils.showToast(R.string.confirm_pass_cannot_be_empty)
            return false
        }
        // Comparison is exact: "abc" and "abc " differ, even though both pass the blank checks.
        if (password != confirmPassword) {
            ToastUtils.showToast(R.string.passwords_do_not_match)
            return false
        }
        return true
    }
}
