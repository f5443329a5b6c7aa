package com.ixlevio.user.data

import android.content.Intent
import android.os.Bundle
import app.di2.AppComponent
import app.login.otp.EnterOtpFragment
import com.ixlevio.R
import com.ixlevio.common.base.FragmentContainerActivity

@Suppress("REDUNDANT_INIT_BLOCK")
class EnterOtpActivityLight : FragmentContainerActivity() {

    init {
        // Injection runs in the initializer, so dependencies are in place before any lifecycle
        // callback, including the superclass onCreate.
        AppComponent.getInstance().getAppComponent().injectEnterOtpActivity(this)
    }

    override val containerId: Int
        get() = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_otp)
        initializeToolbar()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Missing extras fall back to phone id 0 and empty number and source, so the fragment is
        // always created even with no intent.
        val phoneId = intent?.getLongExtra("phone_id", 0) ?: 0L
        val number = intent?.getStringExtra("number") ?: ""
        val source = intent?.getStringExtra("source") ?: ""
        if (source == "sign_in"){
            setToolbarVisible(false)
        }
        // A reused instance gets a new intent here, so the fragment is replaced with one built
        // from the latest extras.
        replaceFragment(EnterOtpFragment.newInstance(number, phoneId, source), false, "")
    }

}
