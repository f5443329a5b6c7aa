/*
 * Shows a locked screen built from a restriction record that is stored as JSON in preferences.
 * onCreate and onNewIntent both read the show_refresh extra before rebuilding the view, because
 * updateView uses showRefresh to decide whether the button is visible. The button opens the
 * landing screen with the restriction and then closes this screen.
 */
package com.ixlevio.userRestriction

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.UserRestrictionBinding
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import dagger.Lazy
import app.di2.AppComponent
import javax.inject.Inject
import storage.prefs.PreferenceStore
import app.ui.tint.applyVisibility

class UserRestrictionActivity : BaseActivity() {

    companion object {

    }

    private var binding: UserRestrictionBinding? = null

    init {
        // Injection runs in the constructor, before onCreate, so sharedPref is already set when
        // updateView reads it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>
    private var restriction: UserRestrictionResponseModel? = null
    private var showRefresh: Boolean = false

    private fun readShowRefreshExtra() {
        val intent = this@UserRestrictionActivity.intent
        // A missing extra counts as true, so the refresh button shows unless the caller passes
        // false.
        showRefresh = intent.getBooleanExtra("show_refresh", true)
    }

    private fun updateView() {
        val prefs = sharedPref.get()
        val json = prefs.getStringOrDefault("user_restriction_access_control", "")
        // A malformed stored value leaves the restriction empty
        restriction = try {
            prefs.gson.fromJson<UserRestrictionResponseModel>(
                json, UserRestrictionResponseModel::class.java
            )
        } catch (e: Exception) {
            null
        }
        binding?.lockedTitle?.text =
            getString(R.string.platform_locked_time, restriction?.accessSchedule?.startTime)
        binding?.refreshAccessButton?.run {
            applyVisibility(this, showRefresh, false)
            setOnClickListener(::onContinueClicked)
        }
    }

    private fun onContinueClicked(view: View) {
        activityNavigator.openLandingWithRestriction(this@UserRestrictionActivity)
        finish()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserRestrictionBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        readShowRefreshExtra()
        updateView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding and the parsed record are dropped so that neither outlives the destroyed
        // activity.
        binding = null
        restriction = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readShowRefreshExtra()
        updateView()
    }
}
