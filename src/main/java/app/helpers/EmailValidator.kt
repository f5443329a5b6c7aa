/*
 * Checks typed form input: e-mail format against Android's address pattern, ids made only of
 * letters and digits, and password pairs that stop at the first problem and show its toast.
 */
package app.helpers

import android.util.Patterns
import com.ixlevio.R

/**
 * Checks of the text typed in e-mail, password and id fields.
 */
object EmailValidator {

    @JvmStatic
    fun isValid(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = isValid(email)

    @JvmStatic
    fun isAlphanumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isLetterOrDigit() }

    /**
     * False with a toast when either password is empty or the two differ.
     */
    @JvmStatic
    fun passwordsMatch(password: String?, confirmPassword: String?): Boolean {
        // A password made only of spaces counts as empty, but the two passwords are compared
        // exactly, without trimming.
        if (password.isNullOrBlank()) {
            ToastUtils.showToast(R.string.password_cannot_be_empty)
            return false
        }
        if (confirmPassword.isNullOrBlank()) {
            ToastUtils.showToast(R.string.confirm_pass_cannot_be_empty)
            return false
        }
        if (password != confirmPassword) {
            ToastUtils.showToast(R.string.passwords_do_not_match)
            return false
        }
        return true
    }

    @JvmStatic
    fun validateChangePassword(currentPassword: String?, newPassword: String?, confirmPassword: String?): Boolean {
        // The current password is only checked for being non-blank here.
        if (currentPassword.isNullOrBlank()) {
            ToastUtils.showToast(R.string.password_cannot_be_empty)
            return false
        }
        return passwordsMatch(newPassword, confirmPassword)
    }
}
