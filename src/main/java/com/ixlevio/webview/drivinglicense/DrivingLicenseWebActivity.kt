/*
 * Hosts a driving-licence web page and turns what it reports into a new driver record. onCreate
 * reads the url and title extras, builds a DriverVerificationPresenter over the binding, then
 * subscribes to the event bus; onDestroy unsubscribes and releases the presenter. A
 * DriverWebViewEvent either opens the driver screen or maps its AfterScrapConfig payload into a
 * DriverCreateRequest sent through DriverService. A MessageEvent named create_driver_success or
 * create_driver_failure shows a toast, and on success the presenter moves on to phone number
 * entry.
 */
package com.ixlevio.webview.drivinglicense

import android.os.Bundle
import android.view.View
import app.binding.WebViewDriverScrapBinding
import app.di2.AppComponent
import app.helpers.KeyboardUtils
import app.helpers.ToastUtils
import app.message.MessageEvent
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import drivermodel.AfterScrapConfig
import driver.DriverService
import obdanex.DriverVerificationPresenter
import obdanex.DriverWebViewEvent
import java.text.ParseException
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import format.DateFormats

class DrivingLicenseWebActivity : BaseActivity() {
    private var url: String? = null
    /**
     * Set in readIntentExtras and read by setupToolbar in onViewReady, so it must be assigned
     * before onViewReady runs or access throws.
     */
    private lateinit var title: String
    private lateinit var driverVerificationPresenter: DriverVerificationPresenter
    private lateinit var rootView: View

    @Inject
    lateinit var driversHttpApiService: DriverService

    lateinit var binding: WebViewDriverScrapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewDriverScrapBinding.inflate(layoutInflater)
        // Extras must be read before onViewReady, which uses title for the toolbar and passes url
        // to the presenter.
        readIntentExtras()
        setContentView(binding.root)
        onViewReady(binding.root)
        registerToBus(this)
        AppComponent.getInstance().component().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this)
        driverVerificationPresenter.release()
    }

    fun injectDependencies() {
        AppComponent.getInstance().component().inject(this)
    }

    override fun onViewReady(view: View) {
        this.rootView = view
        setupToolbar(title, true)
        driverVerificationPresenter = DriverVerificationPresenter(this, binding, url)
    }

    private fun readIntentExtras() {
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title") ?: this.getString(R.string.app_name)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(driverWebViewEventBus: DriverWebViewEvent) {
        // Messages other than these two are ignored; save_driver needs the payload to be an
        // AfterScrapConfig, or the cast throws.
        when (driverWebViewEventBus.message) {
            "open_driver_page" -> {
                activityNavigator.openDriverFragment(this)
                finish()
            }
            "save_driver" -> {
                driversHttpApiService.createDriver(
                    toDriverCreateRequest(driverWebViewEventBus.`object` as AfterScrapConfig)
                )
            }
        }
    }

    private fun toDriverCreateRequest(afterScrapConfig: AfterScrapConfig): DriverCreateRequest {
        val driverRequest = DriverCreateRequest()
        driverRequest.apply {
            name = afterScrapConfig.name
            initialIssueDate = afterScrapConfig.dateOfIssue
            initialIssuePlace = afterScrapConfig.initialIssuingOffice
            licenseNumber = afterScrapConfig.licenseNumber
            phoneNumber = afterScrapConfig.phoneNumber
            licenseStatus = afterScrapConfig.status
            // A ParseException is only logged, so dob keeps whatever value the new request already
            // had and the rest of the request is still sent.
            try {
                // Date of birth is sent as epoch seconds
                dob = afterScrapConfig.dateOfBirth?.let {
                    // Example: a parse result of 1,000,000,000,000 ms becomes 1,000,000,000 s; a
                    // null dateOfBirth sets dob to null.
                    DateFormats.getDateFormat().parse(it)?.time?.div(1000L)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return driverRequest
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(driversEventBus: MessageEvent) {
        val success = "create_driver_success" == driversEventBus.message
        if (success) {
            ToastUtils.showToast(getString(R.string.successfully_added_driver))
            // The keyboard is hidden using the root view saved in onViewReady.
            driverVerificationPresenter.showPhoneNumberEntry()
            KeyboardUtils.hideKeyboard(rootView, this)
        } else if ("create_driver_failure" == driversEventBus.message) {
            // The safe cast passes null when the payload is not a String.
            ToastUtils.showToast(driversEventBus.`object` as? String)
        }
    }

}
