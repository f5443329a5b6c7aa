/*
 * Hosts the forgot-password, verify-phone, change-password and reset-password screens in one
 * container. The intent extra "reset_password_fragments" chooses which one to show, both at
 * creation and on a new intent. Each screen is built from the current intent's extras. Back and
 * the toolbar home button move between screens according to the current key and the "source"
 * extra.
 */
package com.ixlevio.user.resetPassword

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.binding.ResetPasswordBinding
import com.ixlevio.R
import com.ixlevio.common.base.BaseToolbarActivity
import app.landing3.FragmentNavigator
import viewmodel.ListenerHolder

class ResetPasswordActivity : BaseToolbarActivity() {

    private lateinit var binding: ResetPasswordBinding

    companion object

    /**
     * Lazy creation means the fragment manager is first read during onCreate, once the activity is
     * attached.
     */
    private val fragmentManagerHelper: FragmentNavigator by lazy {
        FragmentNavigator(supportFragmentManager, "reset_password_fragments")
    }
    private var currentScreen: String? = null
    private var source: String? = null

    private fun showScreen(currentFragment: String?) {
        // A missing key leaves currentScreen and the shown fragment as they were.
        if (currentFragment == null) return
        currentScreen = currentFragment
        val navigator = fragmentManagerHelper
        // All four factories are registered on every call before navigating, so any of these keys
        // resolves whether it arrives in onCreate or onNewIntent.
        navigator.register("forgot_password", R.string.title_forgot_password) { createForgotPasswordFragment() }
        navigator.register("verify_phone", R.string.verify_account) { createVerifyPhoneFragment() }
        navigator.register("change_password", R.string.change_password) { createChangePasswordFragment() }
        navigator.register("reset_password", R.string.reset_password) { createResetPasswordFragment() }
        navigator.navigateTo(currentFragment).show(R.id.frame_container, false)
    }

    private fun createForgotPasswordFragment() = ForgotPasswordFragment.newInstance(
        intent.extras?.getString("source")
    )

    /**
     * Each argument is read from the intent at the moment the fragment is built, so after
     * onNewIntent the new extras are used.
     */
    private fun createVerifyPhoneFragment() = VerifyOtpFragment.newInstance(
        intent.extras?.getString("source"),
        intent.extras?.getString("USER_ID"),
        intent.extras?.getString("PHONE"),
        intent.extras?.getString("email_id"),
        intent.extras?.getString("phone_no"),
        intent.extras?.getString("country_code")
    )

    private fun createChangePasswordFragment() = ChangePasswordFragment.newInstance(
        intent.extras?.getString("source")
    )

    private fun createResetPasswordFragment() = ResetPasswordFragment.newInstance(
        intent.extras?.getString("source"),
        intent.extras?.getString("USER_ID")
    )

    override fun onBackPressed() {
        // From forgot_password the user returns to change_password unless the flow began at login.
        // reset_password and verify_phone fall back to forgot_password and clear the shared
        // ListenerHolder. Any other key, or no screen at all, closes the activity.
        currentScreen?.let {
            when (it) {
                "forgot_password" -> {
                    if (source == "login") {
                        finish()
                    } else {
                        fragmentManagerHelper.navigateTo(it).popBackStack()
                        showScreen("change_password")
                    }
                }
                "change_password" -> {
                    finish()
                }
                "reset_password", "verify_phone" -> {
                    fragmentManagerHelper.navigateTo(it).popBackStack()
                    showScreen("forgot_password")
                    ListenerHolder.getInstance().clear()
                }
                else -> finish()
            }
        } ?: finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar up arrow goes through onBackPressed, so it follows the same screen-by-screen
        // rules as the system back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        source = intent.getStringExtra("source")
        setupToolbar()
        // The toolbar is hidden only when the flow starts from login; in every other case,
        // including a missing extra, it is shown.
        setToolbarVisible(source != "login")
        showScreen(intent.getStringExtra("reset_password_fragments"))
    }

    override fun onNewIntent(newIntent: Intent) {
        // The new intent is set before showScreen, so the fragment factories read its extras
        // instead of the old ones.
        setIntent(newIntent)
        super.onNewIntent(getIntent())
        showScreen(getIntent().getStringExtra("reset_password_fragments"))
    }
}
