/*
 * Drives an SMS code step: it can ask the repository to send a reset code again, verifies a code
 * for uniqueId, starts the Play services SMS retriever and runs a countdown whose listeners the
 * screen supplies. The animator lives as long as the ViewModel, so the countdown outlasts
 * configuration changes and is ended in onCleared.
 */
package resetpassword

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.user.password.ResetPasswordRepository
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import viewmodel.Resource
import javax.inject.Inject

class SmsOtpViewModel : ViewModel() {
    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository
    /**
     * Counts integers from 30 down to 0; with the 30000 ms linear timing set in startCountdown the
     * value drops by one per second, so at 12000 ms it reads 18.
     */
    private val animator: ValueAnimator = ValueAnimator.ofInt(30, 0)

    init {
        AppComponent.getInstance().networkService.injectSmsOtpViewModel(this)
    }

    private object SmsCallbackHolder : (Void?) -> Unit {
        override fun invoke(it: Void?) {
            // Nothing to do once the retriever has started
        }
    }

    private fun logError(e: Exception) {
        e.printStackTrace()
    }

    fun requestPasswordReset(
        username: String?, countryCode: String?, email: String?
    ): LiveData<Resource<ResetPasswordResponse>> {
        return resetPasswordRepository.forgotPassword(username, countryCode, email)
    }

    fun startCountdown(
        animationListener: Animator.AnimatorListener, animatorUpdateListener: ValueAnimator.AnimatorUpdateListener
    ) {
        animator.duration = 30000
        animator.interpolator = LinearInterpolator()
        // Listeners from an earlier call are removed first, so only this pair stays on the animator.
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
        animator.addListener(animationListener)
        animator.addUpdateListener(animatorUpdateListener)
        animator.start()
    }

    fun verifyOtp(
        uniqueId: Int,
        otp: String
    ): LiveData<Resource<ResetPasswordResponse>> {
        return resetPasswordRepository.verifyAccount(uniqueId, otp)
    }

    /**
     * A success needs no action, and a failure is only printed, so the screen gets no signal
     * either way.
     */
    fun startSmsRetriever(client: SmsRetrieverClient) {
        client.startSmsRetriever()
            .addOnSuccessListener(SmsCallbackHolder)
            .addOnFailureListener { logError(it) }
    }

    private fun releaseAnimator() {
        // Update listeners are removed before end() so the jump to the final value does not reach
        // them.
        animator.removeAllUpdateListeners()
        animator.end()
    }

    override fun onCleared() {
        releaseAnimator()
        super.onCleared()
    }
}
