/*
 * Holds the user form's checks on top of the shared document view model, with the repository
 * injected during construction. validateUserForm stops at the first failing field and returns
 * false, showing at most one toast.
 */
package app.documents.forms

import app.di2.AppComponent
import app.documents2.DocumentViewModelBase
import app.documents2.DocumentsRepository
import app.helpers.EmailValidator
import app.helpers.ToastUtils
import com.ixlevio.R
import com.ixlevio.documents.models.AddUserRequest
import javax.inject.Inject

class AddUserViewModel : DocumentViewModelBase<AddUserRequest>() {

    @Inject
    lateinit var documentRepository: DocumentsRepository

    init {
        AppComponent.getInstance().getComponent().injectAddUser(this)
    }

    override fun getRepository(): DocumentsRepository {
        return documentRepository
    }

    fun validateUserForm(
        entityName: String?,
        email: String?,
        phone: String?,
        designation: String?,
        password: String?,
        confirmPassword: String?
    ): Boolean {
        if (entityName.isNullOrBlank()) {
            ToastUtils.showToast(R.string.entity_name_error)
            return false
        }
        // Unlike the consigner form, phone and designation come before email. A blank phone or
        // designation returns false with no toast.
        if (phone.isNullOrBlank()) {
            return false
        }
        if (designation.isNullOrBlank()) {
            return false
        }
        // A user with a blank phone and a bad email gets no toast at all, because the phone check
        // returns first.
        if (email.isNullOrBlank() || !EmailValidator.isValid(email)) {
            ToastUtils.showToast(R.string.invalid_email)
            return false
        }
        // Both passwords must be present and equal.
        if (password.isNullOrBlank()) {
            ToastUtils.showToast(R.string.password_cannot_be_empty)
            return false
        }
        if (confirmPassword.isNullOrBlank()) {
            ToastUtils.showToast(R.string.confirm_pass_cannot_be_empty)
            return false
        }
        // Exact string comparison: case or trailing spaces must match.
        if (password != confirmPassword) {
            ToastUtils.showToast(R.string.passwords_do_not_match)
            return false
        }
        return true
    }
}
