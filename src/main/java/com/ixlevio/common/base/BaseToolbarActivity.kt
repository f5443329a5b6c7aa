/*
 * Gives activities a shared toolbar setup, back navigation, menu icon tinting, an indefinite
 * snackbar for update prompts, and handling of user-restriction events from the event bus. Two
 * toolbar paths exist: a bound custom layout set up by initializeChildActivityToolbar(binding, …),
 * and a LocoCustomToolbar held in toolbar that initializeToolbar installs as the support action
 * bar. The bound back button and the toolbar's navigation icon both end in navigateBack. The
 * activity registers itself with the bus in onCreate and unregisters in onDestroy.
 * activityNavigator is injected and must be set before navigateBack or a restriction event runs.
 */
package com.ixlevio.common.base

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import app.binding.CustomToolbarBinding
import app.deeplink.ActivityNavigator
import app.delegate.AppCompatDelegateWrapper
import org.greenrobot.eventbus.Subscribe
import app.ui.tint.applyVisibility
import app.ui.tint.getGrey01ColorForActivity
import app.ui.tint.getGrey02Color
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.setBackArrowIcon
import app.ui.tint.setStatusBarColorDefault
import app.ui.tint.setStatusBarColorLight
import app.ui.tint.setTextOrHide
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.update.AppUpdateCallbacks
import app.userrestriction.UserRestrictionAccessEvent
import app.utils.AppTelemetry
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoCustomToolbar
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

open class BaseToolbarActivity : AppCompatActivity(), AppUpdateCallbacks {

    /**
     * Null until a toolbar is looked up or passed in, and set back to null when hidden; every use
     * below is a safe call, so those methods do nothing while it is null.
     */
    private var toolbar: LocoCustomToolbar? = null
    var toolbarBinding: CustomToolbarBinding? = null
        private set

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    protected fun initializeChildActivityToolbar(
        binding: CustomToolbarBinding?,
        title: String? = null,
        description: String? = null,
        shouldShowBackButton: Boolean = true
    ) {
        // Stored even when null; a null binding then skips the whole apply block.
        toolbarBinding = binding
        binding?.apply {
            titleText.setTextOrHide(title)
            descriptionText.setTextOrHide(description)
            backButton.applyVisibility(shouldShowBackButton)
            backButton.setOnClickListener { onBackButtonClick(it) }
            // These fixed grey colours and the arrow drawable are set on every call.
            titleText.setTextColor(ContextCompat.getColor(this@BaseToolbarActivity, R.color.grey_01))
            descriptionText.setTextColor(ContextCompat.getColor(this@BaseToolbarActivity, R.color.grey_02))
            backButton.setImageDrawable(ContextCompat.getDrawable(this@BaseToolbarActivity, R.drawable.ic_arrow_left_grey02))
        }
    }

    /** The screen's R.id.toolbar as the action bar, with its back arrow. */
    protected fun initializeChildActivityToolbar() {
        initializeChildToolbar()
    }

    protected fun initializeChildToolbar(title: String = "", shouldShowBackButton: Boolean = true) {
        // If the layout has no R.id.toolbar this is null, and initializeToolbar then runs with a
        // null toolbar.
        toolbar = findViewById(R.id.toolbar)
        initializeToolbar(title, shouldShowBackButton)
    }

    override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        // Each call wraps the delegate from super again rather than caching a wrapper.
        return AppCompatDelegateWrapper.wrap(this, delegate)
    }

    protected open fun initializeToolbar(title: String, shouldShowBackButton: Boolean = true) {
        setToolbarTitle(title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowBackButton)
        toolbar?.setNavigationOnClickListener { onToolbarNavigationClick(it) }
        // Runs last with its default false, so setBackArrowIcon gets false whatever
        // shouldShowBackButton was.
        setHomeUpEnabled()
    }

    private fun onBackButtonClick(view: View) {
        navigateBack()
    }

    open fun navigateBack() {
        // When this activity is the task's root, the landing screen is opened first, and
        // onBackPressed still runs afterwards for this activity.
        if (isTaskRoot) {
            activityNavigator.openLandingWithRestriction(this)
        }
        onBackPressed()
    }

    private fun onToolbarNavigationClick(view: View) {
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every activity creation and is given the application context, not the activity.
        AppTelemetry.init(applicationContext)
        registerToBus(this)
        // The light status bar is the starting state; styleToolbar switches it to the default one.
        setStatusBarColorLight()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this)
    }

    /** A downloaded in-app update asks for a restart. */
    override fun onUpdateDownloaded() {
        showRestartSnackbar()
    }

    override fun showSnackbar(snackBarTitle: String, actionTextRes: Int, actionCallback: () -> Unit) {
        // Anchored to the content view and shown with LENGTH_INDEFINITE, so it stays until the
        // action is tapped or it is dismissed; tapping runs actionCallback.
        Snackbar.make(findViewById(android.R.id.content), snackBarTitle, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionTextRes) { actionCallback() }
            .show()
    }

    open fun shouldTintMenuIcons(): Boolean {
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (shouldTintMenuIcons() && menu != null) {
            // Re-tints every item each time the menu is prepared; items without an icon are
            // skipped by the safe call.
            for (i in 0 until menu.size()) {
                val menuItem: MenuItem = menu.getItem(i)
                menuItem.icon?.setTint(this.getGrey02Color())
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUserAccessEvent(userRestrictionEventBus: UserRestrictionAccessEvent) {
        // Events with any other message are ignored. The payload is whether the user may use the
        // app; a non-Boolean or null payload counts as not blocked and leads to the landing screen.
        if (userRestrictionEventBus.message == "user_restriction_access") {
            // Example: true opens the landing screen, false opens the restriction screen with a
            // back button, and "yes" or null becomes null and opens the landing screen.
            val isAccessible = userRestrictionEventBus.`object` as? Boolean
            if (isAccessible == false)
                activityNavigator.openUserRestriction(this, enableBackButton = true)
            else
                activityNavigator.openLandingWithRestriction(this)
        }
    }

    fun setCustomToolbar(toolbar: LocoCustomToolbar?, title: String, shouldShowBackButton: Boolean) {
        this.toolbar = toolbar
        initializeToolbar(title, shouldShowBackButton)
    }

    /** The screen's R.id.toolbar with this title and, when asked, the back arrow. */
    fun setupToolbar(title: String? = "", shouldShowBackButton: Boolean = true) {
        // A null title is turned into an empty string.
        initializeChildToolbar(title ?: "", shouldShowBackButton)
    }

    /** A toolbar whose screens show their own back button (the install guide's steps), or none. */
    fun setupToolbar(toolbar: LocoCustomToolbar?) {
        // Sets an empty title and no back button on the given toolbar.
        setCustomToolbar(toolbar, "", false)
    }

    fun resetCustomToolbar() {
        toolbar?.removeLabel()
    }

    fun setHomeUpEnabled(shouldShowBackButton: Boolean = false) {
        // Called without an argument, this passes false to setBackArrowIcon.
        supportActionBar?.setBackArrowIcon(shouldShowBackButton)
    }

    fun updateToolbarContent(
        text: String?,
        marginVertical: Int,
        marginHorizontal: Int,
        drawable: Drawable?
    ) {
        toolbar?.addLabel(text, marginVertical, marginHorizontal, drawable)
    }

    fun setToolbarTitle(title: String?) {
        toolbar?.title = title
    }

    fun styleToolbar() {
        toolbar?.background = ColorDrawable(this.getGrey01ColorForActivity())
        setStatusBarColorDefault()
        setHomeUpEnabled(shouldShowBackButton = true)
    }

    fun setToolbarVisible(isVisible: Boolean) {
        if (isVisible) {
            // Looks up R.id.toolbar again and reinitializes it with an empty title and a back
            // button, replacing any custom toolbar or title set before.
            initializeChildToolbar()
            toolbar?.show()
        } else {
            // The title is cleared and the reference dropped, so later toolbar calls are no-ops
            // until it is shown again.
            toolbar?.hide()
            toolbar?.title = ""
            toolbar = null
        }
    }
}
