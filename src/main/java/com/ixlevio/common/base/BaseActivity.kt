/*
 * Base activity that ties each screen to LocoApplication and to the app's start-up state. On
 * resume it sends the user to the splash screen if initialisation has not finished, and it records
 * itself as the current activity. That record is cleared on pause or destroy.
 */
package com.ixlevio.common.base

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.di2.AppComponent
import app.network.result.NetworkUtils
import app.prefs.SharedPrefs
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.manager.AppInitialiser

abstract class BaseActivity : BaseToolbarActivity() {
    private var handler: Handler? = null
    private var pendingRunnable: Runnable? = null

    init {
        AppComponent.getInstance().getNetworkService().inject(this)
    }

    private fun clearCurrentActivityIfMatch() {
        // The match check keeps a closing activity from wiping the record of another activity that
        // has already resumed.
        if (this == getLocoApplication().getCurrentActivity()) {
            getLocoApplication().setCurrentActivity(null)
        }
    }

    open fun redirectIfNotInitialised() {
        if (!isAppInitialised()) {
            val deeplink: Uri? = intent.data
            deeplink?.let {
                // The deep link is saved under pending_deeplink before the activity finishes, and
                // the original intent is also passed to the splash screen.
                SharedPrefs.getInstance().putString("pending_deeplink", it.toString())
            }
            activityNavigator.openSplashWithTarget(this, intent)
            finish()
        }
    }

    protected fun isAppInitialised(): Boolean =
        AppInitialiser.getInstance().isInitialised()

    private lateinit var locoApplication: LocoApplication
    fun setLocoApplication(locoApplication: LocoApplication) {
        this.locoApplication = locoApplication
    }

    /**
     * The layout is set and initViews runs before the view with viewHolderId is looked up and
     * handed to onViewReady, so that id must exist in the layout.
     */
    protected fun setupContentView(layoutId: Int, viewHolderId: Int) {
        setContentView(layoutId)
        initViews()
        val rootView = findViewById<View>(viewHolderId)
        onViewReady(rootView)
    }

    protected open fun onViewReady(rootView: View) {
        // Override in subclasses
    }

    protected open fun initViews() {
        // Override in subclasses
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so getLocoApplication works in code that runs during it.
        // Before this point, reading the lateinit field throws.
        setLocoApplication(getApplicationContext() as LocoApplication)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        clearCurrentActivityIfMatch()
        super.onDestroy()
        pendingRunnable?.let {
            handler?.removeCallbacks(it)
        }
    }

    override fun onPause() {
        clearCurrentActivityIfMatch()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This step runs even when redirecting. After finish() the activity is still recorded as
        // current until its onPause clears it.
        redirectIfNotInitialised()

        getLocoApplication().setCurrentActivity(this)
        NetworkUtils.setupUI(findViewById(android.R.id.content))
    }

    fun getLocoApplication(): LocoApplication {
        return locoApplication
    }
}
