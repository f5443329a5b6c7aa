/*
 * Drives a web view that loads a given page, hides its page chrome with injected jQuery, and reads
 * licence details from the page into native views. Construction registers on the event bus,
 * enables JavaScript with a bridge named app, and loads the URL. Each finished page gets its
 * header hidden and a click hook on a Check span. That hook calls the bridge, which posts
 * run_data_scrap_task; the bus handler injects the extraction script, whose logData callback
 * either stores the details and shows the result card or asks for another scrape. Buttons on the
 * card post save or open events for the activity, and release unregisters from the bus.
 */
package obdanex

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewDriverScrapBinding
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import accesscontrol.PermissionsManager
import drivermodel.AfterScrapConfig
import interpolator.AmplitudeInterpolator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tasks.DelayedTask

/**
 * Presenter that performs the UI tasks of the driver verification web view.
 * Posts events so that the activity can update its state.
 **/
class DriverVerificationPresenter(
    val context: Context,
    val binding: WebViewDriverScrapBinding,
    webViewUrl: String?
) {

    /**
     * Set only by logData when the details contain Current; showAfterScrapView and the save click
     * read it, so reaching either before a successful scrape throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var afterScrapConfig: AfterScrapConfig
    private val tag = DriverVerificationPresenter::class.java.name
    /**
     * Null when no URL is given, and isPageFromLoadedOrigin then rejects every bridge call.
     */
    private val loadedUri: Uri? = webViewUrl?.let { Uri.parse(it) }

    @Volatile
    private var currentPageUri: Uri? = null

    /**
     * Bus registration comes first so scrape events can be handled, and the bridge and client must
     * be attached before loadUrl so the first page already has them.
     */
    init {
        registerToBus(this)
        setupWebView()
        setupWebViewClient()
        loadUrl(webViewUrl)
        bindClickListeners()
    }

    /**
     * Plays the bounce animation on the disc image and rotates the tick image when it ends.
     */
    private fun startTickAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.bounce_animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // rotation() animates to an absolute angle, not by an offset, so a later run that
                // finds the tick already at that angle shows no turn.
                binding.driverVerification.tickImage
                    .animate()
                    .rotation(context.resources.getInteger(R.integer.tick_image_rotation_angle).toFloat())
                    .setDuration(context.resources.getInteger(R.integer.tick_image_rotation_duration).toLong())
                    .start()
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        // The amplitude and frequency integers shape the bounce; the tick turns only in
        // onAnimationEnd, after the disc finishes.
        val interpolator = AmplitudeInterpolator(
                context.resources.getInteger(R.integer.tick_image_rotation_amplitude),
                context.resources.getInteger(R.integer.tick_image_rotation_frequency))
        animation.interpolator = interpolator
        binding.driverVerification.discImage.startAnimation(animation)

    }

    /**
     * Progress bar and web view are toggled in opposite directions, so one replaces the other
     * while a page loads.
     */
    private fun toggleLoading(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
        binding.webView.setVisible(!isLoading)
    }

    private fun setupWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {

            // Records the URL the load ended on, which may differ from loadedUri after redirects,
            // then injects the hiding and click-hook scripts again because a new page does not
            // keep them.
            override fun onPageFinished(view: WebView, url: String) {
                currentPageUri = Uri.parse(url)
                toggleLoading(false)
                hidePageElements()
                super.onPageFinished(view, url)

            }

            // Updating the URI at the start too means bridge calls during a load are checked
            // against the page now loading, not the previous one.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                currentPageUri = Uri.parse(url)
                toggleLoading(true)
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Reloads only when the main page itself fails; subresource errors are ignored.
                if (request.isForMainFrame) {
                    reloadWebView()
                }
            }
        }
    }

    private fun isPageFromLoadedOrigin(): Boolean {
        val expected = loadedUri ?: return false
        val current = currentPageUri ?: return false
        val expectedHost = expected.host ?: return false
        return expectedHost.equals(current.host, ignoreCase = true) &&
                expected.scheme.equals(current.scheme, ignoreCase = true)
    }

    /** Bridge exposed to the page's JavaScript as "app". */
    inner class ScrapJsBridge {

        /**
         * Gives the DelayedTask lambda a call that forwards to the presenter's showAfterScrapView.
         */
        private fun showAfterScrapFromBridge() {
            showAfterScrapView()
        }

        /**
         * Called by the extraction script with its nine values in fixed positional order. A
         * details text containing Current stores the fields and hands the result view to
         * DelayedTask instead of touching views here; any other text posts another scrape request,
         * so the script runs again.
         */
        @JavascriptInterface
        fun logData(details: String, status: String, name: String, dateOfIssue: String, initialIssuingOffice: String, startDate: String, endDate: String, licenseNumber: String, dateOfBirth: String) {
            if (!isPageFromLoadedOrigin()) {
                return
            }
            // Case-sensitive substring match: Currently would match, current would not.
            if (details.contains("Current")) {
                unregisterFromBus(this@ScrapJsBridge)
                // All eight scraped strings are stored; phoneNumber is filled later by the save
                // click.
                afterScrapConfig = AfterScrapConfig(status = status, name = name, dateOfIssue = dateOfIssue, initialIssuingOffice = initialIssuingOffice, endDate = endDate, startDate = startDate, licenseNumber = licenseNumber, dateOfBirth = dateOfBirth)
                DelayedTask({ showAfterScrapFromBridge() }, true)
            } else {
                triggerDataScrap()
            }
        }

        /**
         * Reached from the click hook that hidePageElements binds to the Check span; the message
         * is ignored and only a scrape request is posted.
         */
        @JavascriptInterface
        fun makeToast(message: String) {
            if (!isPageFromLoadedOrigin()) {
                return
            }
            triggerDataScrap()
        }
    }

    /**
     * Replaces the web view and progress bar with the result card; startDate and endDate are
     * stored but not shown.
     */
    private fun showAfterScrapView() {
        startTickAnimation()
        show(binding.afterScrapView)
        // we must not show save and add driver options for read only user
        val saveLayout = binding.driverVerification.saveLayout
        val driverPermission= PermissionsManager.driverPermissions
        // == true turns a null permission object into false, so save stays hidden when permissions
        // are unknown.
        saveLayout.setVisible(driverPermission?.isWritable == true)
        val addDriverText = binding.driverVerification.addDriverText
        addDriverText.setVisible(PermissionsManager.driverPermissions?.isWritable == true)
        hide(binding.webView)
        hide(binding.progressBar)
        binding.driverVerification.apply {
            statusText.text = afterScrapConfig.status
            nameText.text = afterScrapConfig.name
            initialIssueDateText.text = afterScrapConfig.dateOfIssue
            initialIssuePlaceText.text = afterScrapConfig.initialIssuingOffice
            licenseNumberText.text = afterScrapConfig.licenseNumber
            dobText.text = afterScrapConfig.dateOfBirth
        }
    }

    /**
     * Verify returns to the page, the manage card posts open_driver_page, save posts save_driver
     * with the config, and tapping the image replays the animation.
     */
    private fun bindClickListeners() {
        binding.driverVerification.verifyDriverButton.setOnClickListener { resetToInitialState() }
        binding.driverVerification.manageDriverCard.setOnClickListener {
            EventBus.getDefault().post(DriverWebViewEvent("open_driver_page"))
        }
        binding.driverVerification.buttonLayout.itemButton.setText(R.string.save_text)
        binding.driverVerification.buttonLayout.itemButton.setOnClickListener {
            if (isPhoneNumberValid()) {
                // The number is written into the shared config before posting, so the same object
                // carries it to the activity.
                afterScrapConfig.phoneNumber = binding.driverVerification.numberInput.text.toString()
                EventBus.getDefault().post(DriverWebViewEvent("save_driver", afterScrapConfig))
            } else {
                ToastUtils.showToast(context.getString(R.string.correct_number_enter))
            }
        }
        binding.driverVerification.imageContainer.setOnClickListener { startTickAnimation() }
    }

    /**
     * Only the length is checked: exactly 10 characters of any kind pass, while 9 or 11 fail.
     */
    private fun isPhoneNumberValid(): Boolean {
        return binding.driverVerification.numberInput.text.toString().length == 10
    }

    /**
     * JavaScript must be on for the injected scripts, and the name app matches the app.logData and
     * app.makeToast calls in them.
     */
    private fun setupWebView() {
        val webView = binding.webView
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.addJavascriptInterface(ScrapJsBridge(), "app")
    }

    private fun loadUrl(webViewUrl: String?) {
        // A null URL loads nothing, leaving the web view blank.
        webViewUrl?.let { binding.webView.loadUrl(it) }
    }

    /**
     * Runs two javascript: URLs in the page. The first hides header, navigation and footer
     * elements by class and forces nav hidden with !important. The second binds a click on the
     * span containing Check whose #mymain text callback calls app.makeToast once per matched
     * element. Both rely on the page providing $.
     */
    private fun hidePageElements() {

        val hideHeaderScript = "javascript:$('.skip-navigation-section,.logo-header-section,.navbar>.container,.vahan-footer-section,.navigation-background-nav,.navbar-header,.navbar-default,.borderstyle,.header-main').css({'display':'none'});\n$('nav').css('cssText',\"display: none !important;\" );"

        binding.webView.loadUrl(hideHeaderScript)

        val clickCheckButton = "javascript:$('span:contains(\"Check\")').click(function () {\n" +
                "$( \"#mymain\" ).text(function( index ) {\n" +
                "app.makeToast(\"Toast displayed\");" +
                "});\n" +
                "});"

        binding.webView.loadUrl(clickCheckButton)
    }

    /**
     * reload() reloads whatever page is current, which after navigation may not be the initial
     * URL.
     */
    private fun reloadWebView() {
        binding.webView.reload()
    }

    /**
     * Posted on the default bus so the main-thread subscriber below, not the bridge's background
     * thread, drives the web view.
     */
    private fun triggerDataScrap() {
        EventBus.getDefault().post(DriverWebViewEvent("run_data_scrap_task"))
    }

    /**
     * Runs on the main thread as WebView requires. Only run_data_scrap_task is acted on, and other
     * messages from this class such as save_driver pass through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitButtonClicked(driverWebViewEventBus: DriverWebViewEvent) {
        if (driverWebViewEventBus.message == "run_data_scrap_task") {
            val getDetailsJs = "javascript:$('.ui-outputpanel > .table:nth-child(5)').css(\"display\",\"none\");\n" +
                    "$('.ui-datatable-tablewrapper > table').css(\"display\",\"none\");\n" +
                    "$('.borderstyle,.header-main,.vahan-footer-section').css({'display':'none'});\n" +
                    "$('.font-bold:contains(\"Class\")').css(\"display\",\"none\");\n" +
                    "$('.ui-outputpanel > .table:nth-child(4) tr td:first-child').css(\"display\",\"none\");" +
                    "var Details = $('.ui-outputpanel > .table:nth-child(2) tr').text();" +
                    "var LicenseStatus = $('.ui-outputpanel > .table:nth-child(2) tr:first-child td:last-child').text();\n" +
                    "var Name = $('.ui-outputpanel > .table:nth-child(2) tr:nth-child(2) td:last-child').text();\n" +
                    "var DateOfIssue = $('.ui-outputpanel > .table:nth-child(4) tr:nth-child(1) td:nth-child(2)').text();" +
                    "var initialIssuingOffice = $('.ui-outputpanel > .table:nth-child(4) tr:nth-child(2) td:nth-child(2)').text();" +
                    "var StartDate = $('.ui-outputpanel > .table:nth-child(8) tr:nth-child(1) td:nth-child(2)').text();" +
                    "var EndDate = $('.ui-outputpanel > .table:nth-child(8) tr:nth-child(1) td:nth-child(3)').text();" +
                    "var LicenseNumber = $('.input').val();" +
                    "var DateOfBirth = $('.ui-calendar input').val();" +
                    "app.logData(Details,LicenseStatus,Name,DateOfIssue,initialIssuingOffice,StartDate,EndDate,LicenseNumber,DateOfBirth);"
            // The script hides several tables, reads licence fields by table position and two
            // values from inputs, then calls logData; a changed page layout gives empty text
            // rather than an error.
            binding.webView.loadUrl(getDetailsJs)
        }
    }

    /**
     * Shows the phone number layout with the entered number and hides the save layout
     * and the add driver text.
     */
    fun showPhoneNumberEntry() {
        show(binding.driverVerification.phoneNumberLayout)
        binding.driverVerification.apply {
            // Copies the input text at call time; later edits are not reflected.
            phoneNumberText.text = numberInput.text.toString()
        }
        hide(binding.driverVerification.saveLayout)
        hide(binding.driverVerification.addDriverText)
    }

    /**
     * Reloads the web page and brings the view back to it so that the driver can be verified again.
     */
    private fun resetToInitialState() {
        binding.driverVerification.discImage.clearAnimation()
        // afterScrapConfig keeps its old value until the next Current result replaces it.
        reloadWebView()
        show(binding.webView)
        hide(binding.afterScrapView)
        hide(binding.driverVerification.phoneNumberLayout)
        val saveLayout = binding.driverVerification.saveLayout
        val driverPermission= PermissionsManager.driverPermissions
        saveLayout.setVisible(driverPermission?.isWritable == true)
        val addDriverText = binding.driverVerification.addDriverText
        addDriverText.setVisible(PermissionsManager.driverPermissions?.isWritable == true)
    }

    /**
     * The bus holds this presenter from init until this call, so the owner must call it when it is
     * done.
     */
    fun release() {
        unregisterFromBus(this)
        binding.driverVerification.discImage.clearAnimation()
    }
}
