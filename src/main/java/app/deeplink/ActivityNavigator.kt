/*
 * Starts the app's own screens, the splash and login flow, a report download service and outside
 * apps (dialer, mail, maps, browser, share sheet, UPI apps) by building intents and filling in the
 * extras each target reads. Screens inside the app go through start, which adds NEW_TASK when the
 * context is not an Activity and lets launch errors propagate. Implicit intents go through
 * startView, which drops ActivityNotFoundException so a missing handler app does nothing. Screens
 * that return a result use startActivityForResult with a fixed request code or an
 * ActivityResultLauncher. The object keeps no state of its own; only the login routing reads
 * SharedPrefs.
 */
package app.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import app.helpers.UserUtil
import app.prefs.SharedPrefs
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import pairs.Pair2
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.dashboard.moneyrequest.fragment.SelectPaymentModeFragment
import com.ixlevio.wallet.vehicleSelection.VehicleSelectionActivity
import com.ixlevio.datetimepicker.DateTimePickerActivity
import com.ixlevio.documents.DocumentAttachmentDisplayActivity
import com.ixlevio.common.newWidgets.uploadAttachments.AttachmentDisplayActivity
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentActivity
import com.ixlevio.documents.DocumentNavigationActivity
import com.ixlevio.googlePlaces.activity.GooglePlacesAutocompleteActivity
import com.ixlevio.ixdetix.IxdeTixActivity
import com.ixlevio.landing.landingdashboard.LandingActivity
import com.ixlevio.landing.landingdashboard.VideoPlayerLandscapeActivity
import com.ixlevio.language.activity.SelectLanguageActivity
import com.ixlevio.newReports.ReportNavigationActivity
import com.ixlevio.R
import com.ixlevio.newReports.reportDialog.ReportGeneratedDialogActivity
import com.ixlevio.newReports.service.ReportDownloadService
import com.ixlevio.notificationCentre.NotificationCentreActivity
import com.ixlevio.onboarding.activities.OnBoardingActivityLight
import com.ixlevio.onboarding.activities.SelectRegionActivity
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity
import com.ixlevio.sensor.activities.FuelStatisticsActivity
import com.ixlevio.sensor.activities.SensorInformationActivity
import com.ixlevio.solbeTo.activities.AddServiceScheduleNavigationActivity
import com.ixlevio.solbeTo.activities.ServiceRecordNavigationActivity
import com.ixlevio.solbeTo.activities.ServiceScheduleNavigationActivity
import com.ixlevio.splash.SplashActivity
import com.ixlevio.syleTia.activity.DeviceInstallationGuideActivity
import com.ixlevio.syleTia.activity.SyleTiaActivity
import com.ixlevio.taltazo.kycFlow.KYCActivity
import com.ixlevio.taltazo.model.FastCertficateUserDetails
import com.ixlevio.detailpages.DetailPageActivity
import com.ixlevio.user.data.EnterOtpActivityLight
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.user.login.SubLoginActivity
import com.ixlevio.user.profile.SelectUnitActivity
import com.ixlevio.user.resetPassword.ResetPasswordActivity
import com.ixlevio.userRestriction.UserRestrictionActivity
import com.ixlevio.vehicle1.VehicleAssetActivity
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.vehicle1.activity.VehicleFaultsDetailActivity
import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity
import com.ixlevio.vehicle1.deviceHealth.DeviceHealthActivity
import com.ixlevio.vehicle1.evvelin.EvvelinNavigationActivity
import com.ixlevio.vehicle1.eta.model.LocoPlace
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.obbetix.MobilizationStatusDialogActivity
import com.ixlevio.vt.activities.VtVideoActivity
import com.ixlevio.vt.dvr.RequestDvrActivity
import com.ixlevio.vt.liveStream.activity.VtLiveStreamActivity
import com.ixlevio.webview.WebViewActivity
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity
import com.ixlevio.webview.generalWebView.GeneralWebViewActivity
import deeplink.DeeplinkLauncher
import deeplink.DeeplinkRouter
import dialog.toast.BaseDialog
import java.util.TimeZone

/**
 * Opens the app's screens. Each open* method starts the screen its name gives, with the extras
 * that screen reads; the generic hosts (DashboardActivity, UserPropertyActivity, VehicleAssetActivity)
 * pick their fragment from the extra named after its tag.
 */
object ActivityNavigator {

    /**
     * Shared launcher for the app's own activities: builds an explicit intent for cls, runs the
     * extras block on it, adds the task flags and starts it. flags defaults to 0, meaning no extra
     * flags; extras defaults to an empty block.
     */
    private fun start(context: Context?, cls: Class<*>, flags: Int = 0, extras: Intent.() -> Unit = {}) {
        // A null context returns without starting anything, so every method built on start is a
        // no-op when its context is null.
        context ?: return
        // The extras block runs on the intent before any flags are added, so a block that sets
        // flags has them merged with, not replaced by, the ones added below.
        val intent = Intent(context, cls).apply(extras)
        // Starting an activity from a context that is not an Activity, such as the application
        // context or a service, needs NEW_TASK, because there is no existing task to join; an
        // Activity context joins the caller's own task instead.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // addFlags ORs the bits in, so flags already present stay set. For example, an application
        // context with CLEAR_TOP ends up with NEW_TASK, CLEAR_TOP and SINGLE_TOP all set.
        if (flags != 0) intent.addFlags(flags)
        // There is no try here: if the target is missing, the exception reaches the caller, unlike
        // in startView.
        context.startActivity(intent)
    }

    /**
     * Launcher for implicit intents (dialer, mail, browser, maps, choosers) whose handler may not
     * be installed. The caller builds the intent, and the context rules are the same as in start.
     */
    private fun startView(context: Context?, intent: Intent) {
        context ?: return
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only ActivityNotFoundException is caught, so an intent that no installed app handles
        // ends silently with no feedback. Other exceptions still propagate.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles it.
        }
    }

    /**
     * CLEAR_TASK only takes effect together with NEW_TASK. With both set, the whole existing task
     * is finished and the target becomes the new root, so Back leaves the app instead of returning
     * to older screens.
     */
    private const val CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance of the target already on the stack is brought to
     * the front and receives the intent through onNewIntent. The screens above it are finished,
     * and the instance is not recreated.
     */
    private const val CLEAR_TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

    // Start, login and restarts: every restart goes through the splash screen.

    @JvmStatic
    fun openSplash(context: Context?) = start(context, SplashActivity::class.java, CLEAR_TASK)

    /**
     * Starts the splash with the same class and flags as openSplash, so the old task is cleared
     * and the app starts over from the splash.
     */
    @JvmStatic
    fun openFreshSplash(context: Context?) = start(context, SplashActivity::class.java, CLEAR_TASK)

    /**
     * Keeps the task and only clears the screens above an existing splash; if no splash is on the
     * stack, a new one is started on top.
     */
    @JvmStatic
    fun openSplashClearTop(context: Context?) = start(context, SplashActivity::class.java, CLEAR_TOP)

    /** Back to the splash with the intent that reached a screen too early, so it can be replayed. */
    @JvmStatic
    fun openSplashWithTarget(context: Context?, target: Intent?) =
        start(context, SplashActivity::class.java, CLEAR_TASK) { target?.extras?.let { putExtras(it) }; data = target?.data }

    /**
     * Restarting is the same as opening a fresh splash on a cleared task; in-memory screens are
     * finished, but the process is not killed.
     */
    @JvmStatic
    fun restartApp(context: Context?) = openFreshSplash(context)

    /** The onboarding until it was shown, then the region choice until one was picked, then login by number. */
    @JvmStatic
    fun openLoginScreen(context: Context?) = when {
        // getNonDeletingInstance may return null. In that case `?.getBoolean` gives null, which is
        // not `true`, so a missing store routes to the onboarding just as an unset flag does.
        SharedPrefs.getNonDeletingInstance()?.getBoolean("is_on_boarding_show", false) != true ->
            start(context, OnBoardingActivityLight::class.java, CLEAR_TASK)
        // This flag is read through getInstance, not through the non-deleting store used above.
        // Only when both flags are true does the else branch open the number login.
        !SharedPrefs.getInstance().getBoolean("IS_REGION_SHOWN", false) -> start(context, SelectRegionActivity::class.java, CLEAR_TASK)
        else -> start(context, SubLoginActivity::class.java, CLEAR_TASK) { putExtra("sub_login_fragments", "number_login") }
    }

    /**
     * Same routing as openLoginScreen, including clearing the task.
     */
    @JvmStatic
    fun reopenLoginScreen(context: Context?) = openLoginScreen(context)

    /** From onboarding to the region choice that comes before login. */
    @JvmStatic
    fun openNextStep(context: Context?) = start(context, SelectRegionActivity::class.java)

    /**
     * Opens the number login on top of the current task without clearing it, unlike
     * openLoginScreen. The host picks its fragment from the "sub_login_fragments" value.
     */
    @JvmStatic
    fun openSubLogin(context: Context?) =
        start(context, SubLoginActivity::class.java) { putExtra("sub_login_fragments", "number_login") }

    /**
     * Same host as openSubLogin; only the "sub_login_fragments" value differs, selecting the
     * username login instead of the number one.
     */
    @JvmStatic
    fun openAlternateLogin(context: Context?) =
        start(context, SubLoginActivity::class.java) { putExtra("sub_login_fragments", "username_login") }

    /**
     * Opens the OTP entry screen with the number, phone id and source it needs to check the code.
     */
    @JvmStatic
    fun openEnterOtp(context: Context?, number: String?, phoneId: Long?, source: String?) =
        start(context, EnterOtpActivityLight::class.java) {
            putExtra("number", number)
            // A null phoneId is stored as 0L, so the screen reads a primitive long either way and
            // cannot tell "no id" apart from an id of 0.
            putExtra("phone_id", phoneId ?: 0L)
            putExtra("source", source)
        }

    /**
     * DashboardActivity finds its fragment by the extra's key, so the value here simply repeats
     * the key.
     */
    @JvmStatic
    fun openVerifyPhone(context: Context?) =
        start(context, DashboardActivity::class.java) { putExtra("verify_phone", "verify_phone") }

    /**
     * Opens ResetPasswordActivity on the fragment named by fragmentTag, with the caller's
     * arguments merged into the extras.
     */
    @JvmStatic
    fun openResetPassword(context: Context?, fragmentTag: String, args: Bundle?) =
        start(context, ResetPasswordActivity::class.java) {
            // The caller's bundle is merged in first, so its keys become plain extras of the reset
            // screen.
            args?.let { putExtras(it) }
            // Written after the bundle, so this tag overrides any "reset_password_fragments" entry
            // that args might carry.
            putExtra("reset_password_fragments", fragmentTag)
        }

    /**
     * Uses the same screen as openUserRestriction with show_refresh set to true, which matches
     * that method's default.
     */
    @JvmStatic
    fun openNoInternetScreen(context: Context?) =
        start(context, UserRestrictionActivity::class.java) { putExtra("show_refresh", true) }

    /**
     * Opened without extra flags: from an Activity it is pushed onto the current task, so Back
     * returns to the caller.
     */
    @JvmStatic
    fun openForceUpdate(context: Context?) = start(context, AppUpdateActivity::class.java)

    /**
     * The "package" URI with the app's own package name opens this app's page in the system
     * settings, where the user can grant permissions.
     */
    @JvmStatic
    fun openPermissionSettings(context: Context?) = startView(
        context,
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context?.packageName, null))
    )

    // Landing

    @JvmStatic
    fun openLandingClearTop(context: Context?) = start(context, LandingActivity::class.java, CLEAR_TOP)

    /**
     * Unlike openLandingClearTop, this finishes the whole task, so the landing becomes the only
     * screen. Back from it leaves the app.
     */
    @JvmStatic
    fun navigateToHome(context: Context?) = start(context, LandingActivity::class.java, CLEAR_TASK)

    /** The landing screen on the tab that a deep-link name such as "vehicle" stands for. */
    @JvmStatic
    fun openLandingTab(context: Context?, tab: String) =
        start(context, LandingActivity::class.java, CLEAR_TOP) { putExtra("open_landing_tab_by_tag", tab) }

    /** The landing screen, behind which UserRestrictionActivity blocks a restricted user. */
    @JvmStatic
    fun openLandingWithRestriction(context: Context?) {
        // The landing is started first, on a cleared task, so it is the root below anything opened
        // next.
        start(context, LandingActivity::class.java, CLEAR_TASK)
        // The restriction screen is started second, so it sits above the landing. Once it is left,
        // the user arrives on the landing rather than outside the app.
        if (UserUtil.isUserRestricted()) openUserRestriction(context)
    }

    /**
     * show_refresh is the inverse of enableBackButton: the default false gives show_refresh true,
     * and passing true gives false.
     */
    @JvmStatic
    fun openUserRestriction(context: Context?, enableBackButton: Boolean = false) =
        start(context, UserRestrictionActivity::class.java) { putExtra("show_refresh", !enableBackButton) }

    @JvmStatic
    fun openMenu(context: Context?) = start(context, IxdeTixActivity::class.java)

    @JvmStatic
    fun openNotificationCenter(context: Context?) = start(context, NotificationCentreActivity::class.java)

    /**
     * Alias that forwards to openSelectLanguage with the same source.
     */
    @JvmStatic
    fun openLanguageScreen(context: Context?, source: String?) = openSelectLanguage(context, source)

    /**
     * The source extra tells the language screen which screen opened it.
     */
    @JvmStatic
    fun openSelectLanguage(context: Context?, source: String?) =
        start(context, SelectLanguageActivity::class.java) { putExtra("source", source) }

    @JvmStatic
    fun openSelectUnit(context: Context?) = start(context, SelectUnitActivity::class.java)

    /**
     * UserPropertyActivity chooses its fragment by the exact text of "active_fragment". Some of
     * the values below use spaces ("view profile", "view subscriptions") and others underscores,
     * and the reader must match them character for character.
     */
    @JvmStatic
    fun openEditProfile(context: Context?) =
        start(context, UserPropertyActivity::class.java) { putExtra("active_fragment", "edit_profile") }

    @JvmStatic
    fun openViewProfile(context: Context?) =
        start(context, UserPropertyActivity::class.java) { putExtra("active_fragment", "view profile") }

    @JvmStatic
    fun openSubscriptionsView(context: Context?) =
        start(context, UserPropertyActivity::class.java) { putExtra("active_fragment", "view subscriptions") }

    @JvmStatic
    fun openSelectIcon(context: Context?) =
        start(context, UserPropertyActivity::class.java) { putExtra("active_fragment", "select_icon") }

    @JvmStatic
    fun openGeofences(context: Context?) =
        start(context, UserPropertyActivity::class.java) { putExtra("active_fragment", "geofence_fragment") }

    /**
     * Opens the add-geofence form inside UserPropertyActivity, either for a result or as a plain
     * start.
     */
    @JvmStatic
    fun openAddGeofence(context: Context?, geofence: Parcelable?, title: Int, launcher: ActivityResultLauncher<Intent>?) {
        // This builds its own intent instead of going through start, so no flags are added here,
        // even for a context that is not an Activity.
        context ?: return
        val intent = Intent(context, UserPropertyActivity::class.java).apply {
            putExtra("active_fragment", "add_geofence_fragment")
            // title is an Int, so the screen reads it with getIntExtra and not as a string.
            putExtra("title", title)
            putExtra("geofence", geofence)
        }
        // launch returns Unit, which is never null, so the elvis branch runs only when launcher is
        // null. A non-null launcher gets the result back; otherwise the form is started without a
        // result.
        launcher?.launch(intent) ?: context.startActivity(intent)
    }

    /**
     * A null kycStatus is sent as 0.
     */
    @JvmStatic
    fun openKyc(context: Context?, kycStatus: Int?) =
        start(context, KYCActivity::class.java) { putExtra("kyc_status", kycStatus ?: 0) }

    // Deep links, web pages and other apps

    @JvmStatic
    fun openDeepLink(context: Context?, link: String?, decoded: Boolean = true) {
        // This overload hands the raw link string to a new DeeplinkLauncher for that context,
        // which parses and routes it. The decoded argument is not passed on.
        context ?: return
        DeeplinkLauncher(context).handleDeeplink(link)
    }

    /**
     * A link that DeeplinkLauncher sent to DeeplinkLandingActivity: DeeplinkRouter turns it into the
     * event that the landing handles (its tab, alert, maintenance or support screen).
     */
    @JvmStatic
    fun openDeepLink(context: Context?, uri: Uri?, decoded: Boolean?) {
        // Only the null check uses the context; the routing itself needs nothing but the intent.
        context ?: return
        // The URI goes in as the intent's data. DECODED_LINK is true only when decoded is exactly
        // true, so a null decoded counts as false.
        DeeplinkRouter.openHomeTab(Intent().setData(uri).putExtra(DeeplinkLauncher.DECODED_LINK, decoded == true))
    }

    /**
     * An external link is passed on with decoded set to false, and an internal one with decoded
     * set to true.
     */
    @JvmStatic
    fun handleDeeplink(context: Context?, link: String?, external: Boolean) = openDeepLink(context, link, !external)

    /** Links of the app's own host open in the app when shouldRunAsDeeplink; others in the browser. */
    @JvmStatic
    fun openUrlInBrowser(context: Context?, url: String?, shouldRunAsDeeplink: Boolean = true) {
        // A null or empty URL returns at once, before either the in-app or the browser path is
        // tried.
        if (url.isNullOrEmpty()) return
        if (shouldRunAsDeeplink) openDeepLink(context, url)
        else startView(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the URL in WebViewActivity. The openWebView overloads use GeneralWebViewActivity
     * instead, so the two paths show different screens.
     */
    @JvmStatic
    fun openUrl(context: Context?, url: String?) =
        start(context, WebViewActivity::class.java) { putExtra("url", url) }

    /**
     * With isNewTask true, NEW_TASK is added even from an Activity. addFlags just ORs it in, so it
     * causes no conflict when start has already set it.
     */
    @JvmStatic
    fun openWebPage(context: Context?, isNewTask: Boolean, link: String?, actionCompleted: String?) =
        start(context, WebViewActivity::class.java, if (isNewTask) Intent.FLAG_ACTIVITY_NEW_TASK else 0) {
            putExtra("url", link)
            putExtra("title", actionCompleted)
        }

    @JvmStatic
    fun openWebView(context: Context?, url: String?, title: String?) =
        start(context, GeneralWebViewActivity::class.java) { putExtra("url", url); putExtra("title", title) }

    @JvmStatic
    fun openWebView(context: Context?, isNewTask: Boolean, url: String?, title: String?) =
        start(context, GeneralWebViewActivity::class.java, if (isNewTask) Intent.FLAG_ACTIVITY_NEW_TASK else 0) {
            putExtra("url", url)
            putExtra("title", title)
        }

    /**
     * Same WebViewActivity as openUrl, with the amount added as an extra.
     */
    @JvmStatic
    fun openWebViewWithAmount(context: Context?, url: String?, title: String?, amount: Double?) =
        start(context, WebViewActivity::class.java) {
            putExtra("url", url)
            putExtra("title", title)
            // A null amount is sent as 0.0.
            putExtra("amount", amount ?: 0.0)
        }

    /**
     * Despite its name, this uses a generic ACTION_VIEW intent, so Android picks whichever app
     * handles the URL, which is usually the default browser.
     */
    @JvmStatic
    fun openChrome(context: Context?, isDownload: Boolean, url: String?, fileName: String?) {
        if (url.isNullOrEmpty()) return
        startView(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // The file name goes in as EXTRA_TITLE only for downloads; plain views carry no title.
            if (isDownload) putExtra(Intent.EXTRA_TITLE, fileName)
        })
    }

    /**
     * Opens the URL with its title in the driving-licence web screen.
     */
    @JvmStatic
    fun openDrivingLicenseWeb(context: Context?, url: String?, title: String?) =
        start(context, DrivingLicenseWebActivity::class.java) { putExtra("url", url); putExtra("title", title) }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
     * call, so no call permission is needed.
     */
    @JvmStatic
    fun dialNumber(context: Context?, number: String?) {
        if (number.isNullOrEmpty()) return
        // The "tel:" scheme selects a dialer. A number such as 9876543210 becomes
        // "tel:9876543210".
        startView(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /**
     * Alias that forwards to dialNumber with the same number.
     */
    @JvmStatic
    fun openDialer(context: Context?, number: String?) = dialNumber(context, number)

    /**
     * ACTION_SENDTO with a "mailto:" URI is matched only by apps that handle email, so messaging
     * apps are not offered.
     */
    @JvmStatic
    fun sendEmail(context: Context?, email: String?) {
        if (email.isNullOrEmpty()) return
        startView(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    /**
     * Alias that forwards to sendEmail.
     */
    @JvmStatic
    fun openEmailComposer(context: Context?, email: String?) = sendEmail(context, email)

    /**
     * Same mail intent as sendEmail, but wrapped in a chooser, so the system shows the app picker
     * even when a default mail app is set. The null title leaves the picker's default heading.
     */
    @JvmStatic
    fun chooseEmailApp(context: Context?, email: String?) {
        if (email.isNullOrEmpty()) return
        startView(context, Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")), null))
    }

    /**
     * Opens the system share sheet for plain text, using subject both as the share subject and as
     * the chooser's heading.
     */
    @JvmStatic
    fun shareText(context: Context?, text: String?, subject: String?) = startView(
        context,
        Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            // A "text/plain" type plus EXTRA_TEXT is what apps look for to accept shared text;
            // EXTRA_SUBJECT is used mainly by mail apps.
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }, subject)
    )

    /**
     * Builds a chat link from the number and the message. Uri.encode percent-escapes the message,
     * so "hi there" is sent as "hi%20there"; a null number or message becomes empty text.
     */
    @JvmStatic
    fun openWhatsappChat(number: String?, message: String?, context: Context?) = startView(
        context,
        Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/${number.orEmpty()}?text=${Uri.encode(message.orEmpty())}"))
    )

    // Maps

    @JvmStatic
    fun openMapsNavigation(latLng: LatLng?, context: Context?, label: String?) {
        // A null location returns before any intent is built.
        latLng ?: return
        // The "google.navigation:q=lat,lng" URI asks a navigation app to start turn-by-turn
        // guidance to that point. For example, 12.9 and 77.6 become
        // "google.navigation:q=12.9,77.6".
        startView(context, Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${latLng.latitude},${latLng.longitude}")))
    }

    @JvmStatic
    fun openMapsQuery(context: Context?, latLng: LatLng?) {
        latLng ?: return
        // In a geo URI, the 0,0 part is only a placeholder centre. The q parameter places the pin
        // at the given coordinates.
        startView(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${latLng.latitude},${latLng.longitude}")))
    }

    /**
     * Both ends are needed; if either is null, nothing opens.
     */
    @JvmStatic
    fun openDirections(context: Context?, from: LatLng?, to: LatLng?) {
        if (from == null || to == null) return
        // Uses the web directions URL with api=1 and origin and destination as "lat,lng". A maps
        // app or the browser handles it, depending on what is installed.
        startView(context, Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://www.google.com/maps/dir/?api=1&origin=${from.latitude},${from.longitude}&destination=${to.latitude},${to.longitude}"
        )))
    }

    /** Place pickers return their choice to the calling activity. */
    @JvmStatic
    fun openGooglePlaces(activity: Activity?) {
        // startActivityForResult needs an Activity, so this takes one instead of a Context.
        activity ?: return
        // The caller's onActivityResult must check for PLACE_REQUEST to pick out the chosen place
        // among its other results.
        activity.startActivityForResult(Intent(activity, GooglePlacesAutocompleteActivity::class.java), PLACE_REQUEST)
    }

    /**
     * Alias for openGooglePlaces, with the same request code.
     */
    @JvmStatic
    fun openPlaceSearch(activity: Activity?) = openGooglePlaces(activity)

    /**
     * Another alias for openGooglePlaces, with the same request code.
     */
    @JvmStatic
    fun openEditLocation(activity: Activity?) = openGooglePlaces(activity)

    /**
     * Request code that the place pickers pass to startActivityForResult. Callers compare it in
     * onActivityResult, and it must differ from the caller's other request codes.
     */
    const val PLACE_REQUEST = 2779

    // Vehicles

    @JvmStatic
    fun openVehicleDetail(context: Context?, vehicleId: Long?) =
        start(context, VehicleDetailActivity::class.java) { putExtra("vehicle_id", vehicleId ?: 0L) }

    /**
     * Same VehicleDetailActivity as openVehicleDetail; the added "no_gps" flag is the only
     * difference.
     */
    @JvmStatic
    fun openNoGpsScreen(context: Context?, vehicleId: Long?) =
        start(context, VehicleDetailActivity::class.java) {
            putExtra("vehicle_id", vehicleId ?: 0L)
            // The screen reads this flag; the other variants simply leave it out, so reading it
            // there gives the default false.
            putExtra("no_gps", true)
        }

    /**
     * Same detail screen, marked with the "expired" flag.
     */
    @JvmStatic
    fun openVehicleExpiredScreen(context: Context?, vehicleId: Long?) =
        start(context, VehicleDetailActivity::class.java) {
            putExtra("vehicle_id", vehicleId ?: 0L)
            putExtra("expired", true)
        }

    /** The vehicle's detail screen on its history tab. */
    @JvmStatic
    fun openHistory(context: Context?, vehicleId: Long?) =
        start(context, VehicleDetailActivity::class.java) {
            // A null vehicleId becomes 0L here, as in every vehicle screen below that takes a
            // nullable id.
            putExtra("vehicle_id", vehicleId ?: 0L)
            putExtra("history", true)
        }

    /**
     * vehicleId is non-null here, and its key "vehicle_detail_nal" is also the tag
     * VehicleAssetActivity uses to choose its fragment.
     */
    @JvmStatic
    fun openVehicleAsset(context: Context?, vehicleId: Long) =
        start(context, VehicleAssetActivity::class.java) { putExtra("vehicle_detail_nal", vehicleId) }

    @JvmStatic
    fun openEtaAsset(context: Context?, vehicleId: Long?, place: LocoPlace?, vehicleIcon: VehicleIconDetail?) =
        start(context, VehicleAssetActivity::class.java) {
            // The vehicle id is sent under the fragment's tag "eta_fragment", so the one extra
            // both picks the ETA fragment and carries the id.
            putExtra("eta_fragment", vehicleId ?: 0L)
            putExtra("place", place)
            putExtra("vehicle_icon_details", vehicleIcon)
        }

    @JvmStatic
    fun openDriverNameList(context: Context?, allowUnselectDriver: Boolean, driverId: Long?) =
        start(context, VehicleAssetActivity::class.java) {
            // As with the ETA screen, the key selects the driver list fragment and its value is
            // the driver id, with 0 when driverId is null.
            putExtra("driver_name_list", driverId ?: 0L)
            putExtra("add_unselect_driver", allowUnselectDriver)
        }

    /**
     * The extra's value is a localized string read from resources, not a fixed tag; the host
     * matches on the key.
     */
    @JvmStatic
    fun openFindNearestVehicle(context: Context?) =
        start(context, DashboardActivity::class.java) { putExtra("asset_locator_fragment", context?.getString(R.string.nearest_vehicle_locator)) }

    @JvmStatic
    fun openAssetLocator(context: Context?) = openFindNearestVehicle(context)

    /**
     * The parcelable details travel under the "performance_fragment" tag, which also chooses the
     * fragment.
     */
    @JvmStatic
    fun openDashboardPrefDetail(context: Context?, details: Parcelable?) =
        start(context, DashboardActivity::class.java) { putExtra("performance_fragment", details) }

    /**
     * Opens the sensor list for a vehicle id that cannot be null.
     */
    @JvmStatic
    fun openSensorList(context: Context?, vehicleId: Long) =
        start(context, SensorInformationActivity::class.java) { putExtra("vehicle_id", vehicleId) }

    /**
     * Opens fuel statistics for one sensor of a vehicle, picked by its UUID.
     */
    @JvmStatic
    fun openFuelStatistics(context: Context?, vehicleId: Long?, sensorUuid: String?) =
        start(context, FuelStatisticsActivity::class.java) {
            putExtra("vehicle_id", vehicleId ?: 0L)
            putExtra("sensor_uuid", sensorUuid)
        }

    /**
     * Opens the fault details screen for a vehicle, with 0 when vehicleId is null.
     */
    @JvmStatic
    fun openDtcFaults(context: Context?, vehicleId: Long?) =
        start(context, VehicleFaultsDetailActivity::class.java) { putExtra("vehicle_id", vehicleId ?: 0L) }

    /**
     * Alias for openDtcFaults; the non-null id is widened to the nullable parameter.
     */
    @JvmStatic
    fun openDtcFaultList(context: Context?, vehicleId: Long) = openDtcFaults(context, vehicleId)

    /**
     * Opens device health with the vehicle's motion status and the time since then; null values
     * become 0.
     */
    @JvmStatic
    fun openDeviceHealth(context: Context?, vehicleId: Long?, motionStatus: Int?, motionSince: Long?) =
        start(context, DeviceHealthActivity::class.java) {
            putExtra("vehicle_id", vehicleId ?: 0L)
            putExtra("motion_status", motionStatus ?: 0)
            putExtra("motion_since", motionSince ?: 0L)
        }

    /**
     * Alias for openDeviceHealth with the same arguments.
     */
    @JvmStatic
    fun openWhyInfo(context: Context?, vehicleId: Long?, motionStatus: Int?, motionSince: Long?) =
        openDeviceHealth(context, vehicleId, motionStatus, motionSince)

    /**
     * Opens the live stream screen for a vehicle, with 0 when vehicleId is null.
     */
    @JvmStatic
    fun openLiveStream(context: Context?, vehicleId: Long?) =
        start(context, VtLiveStreamActivity::class.java) { putExtra("vehicle_id", vehicleId ?: 0L) }

    @JvmStatic
    fun openEvvelinNavigation(context: Context?, vehicleId: Long?) =
        start(context, EvvelinNavigationActivity::class.java) { putExtra("vehicle_id", vehicleId ?: 0L) }

    /**
     * Opens a dialog-style activity with the mobilization state, its texts and the vehicle id.
     */
    @JvmStatic
    fun openMobilizationStatus(context: Context?, mobilizationStatus: String?, title: String?, description: String?, vehicleId: Long?) =
        start(context, MobilizationStatusDialogActivity::class.java) {
            putExtra("vehicle_id", vehicleId ?: 0L)
            putExtra("dialog_state", mobilizationStatus)
            putExtra("dialog_title", title)
            putExtra("dialog_description", description)
            // Both button labels are read from resources with the caller's context, so they follow
            // the app's current language.
            putExtra("primary_button_text", context?.getString(R.string.ok_text))
            putExtra("secondary_button_text", context?.getString(R.string.view_details))
        }

    /**
     * The DVR request is opened only through the launcher, so its result returns to the caller.
     * When launcher is null, nothing starts.
     */
    @JvmStatic
    fun openDvrExport(launcher: ActivityResultLauncher<Intent>?, context: Context?, vehicleId: Long?) {
        context ?: return
        launcher?.launch(Intent(context, RequestDvrActivity::class.java).putExtra("vehicle_id", vehicleId ?: 0L))
    }

    /**
     * Parameter order differs from the key order; for example, startTime is sent as "start_date"
     * and endAddress as "end_location".
     */
    @JvmStatic
    fun openVtVideo(
        alertId: Int?, eventType: String?, context: Context?, startAddress: String?, startTime: Long?,
        alertName: String?, driverName: String?, driverNumber: String?, endTime: Long?, endAddress: String?
    ) = start(context, VtVideoActivity::class.java) {
        // Null times are sent as 0L and a null alertId as 0, so the screen reads primitives either
        // way.
        putExtra("end_date", endTime ?: 0L)
        putExtra("end_location", endAddress)
        putExtra("alert_id", alertId ?: 0)
        putExtra("alert_type", eventType)
        putExtra("start_location", startAddress)
        putExtra("start_date", startTime ?: 0L)
        putExtra("title", alertName)
        putExtra("driver_name", driverName)
        putExtra("driver_number", driverNumber)
    }

    /**
     * Same VtVideoActivity as openVtVideo, but carrying a recorded video's URL, status and
     * creation time instead of the alert fields.
     */
    @JvmStatic
    fun openVtVideoStatus(
        context: Context?, startTime: Long?, title: String?, videoUrl: String?, status: String?,
        createdOn: Long?, endTime: Long?
    ) = start(context, VtVideoActivity::class.java) {
        putExtra("start_date", startTime ?: 0L)
        putExtra("title", title)
        putExtra("video_url", videoUrl)
        putExtra("video_status", status)
        putExtra("created_on", createdOn ?: 0L)
        putExtra("end_date", endTime ?: 0L)
    }

    /**
     * Passes the player's current state so the landscape screen can pick up where the portrait
     * player was.
     */
    @JvmStatic
    fun openVideoPlayerLandscape(
        launcher: ActivityResultLauncher<Intent>?, context: Context?, videoUrl: String?, isPlaying: Boolean?,
        isMuted: Boolean?, currentPosition: Int?, coverFrameMs: Int, isEnded: Boolean?, source: String?,
        showAudioButton: Boolean, showPlayPauseButton: Boolean
    ) {
        context ?: return
        // Opened only through the launcher, so the landscape screen can send its state back when
        // it closes. When launcher is null, nothing opens.
        launcher?.launch(Intent(context, VideoPlayerLandscapeActivity::class.java).apply {
            putExtra("video_url", videoUrl)
            putExtra("is_video_playing", isPlaying ?: false)
            putExtra("is_video_muted", isMuted ?: false)
            putExtra("video_current_position", currentPosition ?: 0)
            putExtra("video_cover_image_frame_ms", coverFrameMs)
            // Null play, mute and ended states become false, and a null position becomes 0, so the
            // player starts from the beginning.
            putExtra("is_video_competed", isEnded ?: false)
            putExtra("video_source", source)
            putExtra("show_audio_button", showAudioButton)
            putExtra("show_play_pause_button", showPlayPauseButton)
        })
    }

    // Date pickers return the chosen time to the calling activity.

    @JvmStatic
    fun startDateTimePicker(activity: Activity?, defaultTime: Long?, minOffset: Long, maxOffset: Long, showTimePicker: Boolean) {
        // The offsets are passed on unchanged; only defaultTime may be null.
        activity ?: return
        // The picker reads both as offsets from now (the minimum taken off, the maximum added).
        activity.startActivityForResult(
            DateTimePickerActivity.newDateTimePickerIntent(
                activity, TimeZone.getDefault(), defaultTime, minOffset, maxOffset, showTimePicker
            ),
            DateTimePickerActivity.RQC_PICK_DATE
        )
    }

    @JvmStatic
    fun openDateTimePicker(activity: Activity?, defaultTime: Long?, minDate: Long?, maxOffset: Long, showTimePicker: Boolean) {
        activity ?: return
        // minDate is an absolute time, converted here to an offset before now. For example, a
        // minDate one day before now gives an offset of 86,400,000 ms. A null minDate passes null.
        activity.startActivityForResult(
            DateTimePickerActivity.newDateTimePickerIntent(
                activity, TimeZone.getDefault(), defaultTime, minDate?.let { System.currentTimeMillis() - it }, maxOffset, showTimePicker
            ),
            DateTimePickerActivity.RQC_PICK_DATE
        )
    }

    // Alerts and subscriptions

    @JvmStatic
    fun openAlertDetails(context: Context?, alertId: Long?, alertName: String?, selectedTypeIndex: Int?, selectedDateRange: Pair2<Long, Long>?) =
        start(context, AlertAndSubscriptionActivity::class.java) {
            // The host picks its start screen from "entry_source".
            putExtra("entry_source", "alert_details")
            putExtra(AlertAndSubscriptionActivity.KEY_ALERT_ID, alertId ?: 0L)
            putExtra(AlertAndSubscriptionActivity.KEY_ALERT_TITLE, alertName)
            putExtra("key_selected_date_index", selectedTypeIndex ?: 0)
            // Each end of the range is written only if present. A missing end leaves its key
            // absent, not 0, so the screen can tell "unset" apart from a time.
            selectedDateRange?.first?.let { putExtra(AlertAndSubscriptionActivity.KEY_SELECTED_START_TIME, it) }
            selectedDateRange?.second?.let { putExtra(AlertAndSubscriptionActivity.KEY_SELECTED_END_TIME, it) }
        }

    @JvmStatic
    fun openCreateSubscription(
        context: Context?, subscriptionId: Long?, alertName: String?, alertKind: String?, alertId: Long?,
        filter: SubscriptionAlertFilter? = null
    ) = start(context, AlertAndSubscriptionActivity::class.java) {
        // Null ids are sent as 0L.
        putExtra("entry_source", "create_subscription")
        putExtra("key_subscription_id", subscriptionId ?: 0L)
        putExtra("key_subscription_name", alertName)
        putExtra("key_subscription_kind", alertKind)
        putExtra("key_alert_id", alertId ?: 0L)
        putExtra("key_alert_name", filter)
    }

    /**
     * Same as openCreateSubscription, with no filter.
     */
    @JvmStatic
    fun openAddSubscription(context: Context?, subscriptionId: Long?, alertName: String?, alertKind: String?, alertId: Long?) =
        openCreateSubscription(context, subscriptionId, alertName, alertKind, alertId)

    // Reports

    @JvmStatic
    fun openReportNavigation(
        context: Context?, reportId: Int?, reportName: String?, destination: String, token: String? = null,
        filePath: String? = null, activityLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        // Opens the report screens for the given report and destination, with an optional token
        // and file path.
        context ?: return
        val intent = Intent(context, ReportNavigationActivity::class.java).apply {
            putExtra("report_id", reportId ?: 0)
            putExtra("report_name", reportName)
            putExtra("report_destination", destination)
            putExtra("report_token", token)
            putExtra("file_path", filePath)
        }
        // Same pattern as openAddGeofence: launch returns Unit, so startActivity runs only when
        // activityLauncher is null. No NEW_TASK flag is added on this path.
        activityLauncher?.launch(intent) ?: context.startActivity(intent)
    }

    /**
     * Starts the download as a service rather than a screen, so it continues after the caller's
     * screen closes.
     */
    @JvmStatic
    fun startReportDownload(context: Context?, token: String?, reportFormat: String, reportLaunchOnDownloadSuccess: Boolean, reportName: String?) {
        context ?: return
        context.startService(Intent(context, ReportDownloadService::class.java).apply {
            putExtra(ReportDownloadService.REPORT_TOKEN, token)
            putExtra(ReportDownloadService.REPORT_NAME, reportName)
            putExtra(ReportDownloadService.FILE_TYPE, reportFormat)
            // The flag reportLaunchOnDownloadSuccess is what the service reads as
            // DOWNLOAD_TO_INTERNAL_STORAGE.
            putExtra(ReportDownloadService.DOWNLOAD_TO_INTERNAL_STORAGE, reportLaunchOnDownloadSuccess)
        })
    }

    /**
     * Opens the result dialog with the state and texts under BaseDialog's argument keys, so the
     * dialog reads them as its own.
     */
    @JvmStatic
    fun openReportDownloadResult(context: Context?, status: String?, title: String?, description: String?) =
        start(context, ReportGeneratedDialogActivity::class.java) {
            putExtra(BaseDialog.ARG_DIALOG_STATE, status)
            putExtra(BaseDialog.ARG_DIALOG_TITLE, title)
            putExtra(BaseDialog.ARG_DIALOG_DESCRIPTION, description)
            // The labels are read from resources with the caller's context, so a null context
            // leaves them null, but start returns before that matters.
            putExtra(BaseDialog.ARG_PRIMARY_BUTTON_TEXT, context?.getString(R.string.ok_text))
            putExtra(BaseDialog.ARG_SECONDARY_BUTTON_TEXT, context?.getString(R.string.close_caps))
        }

    @JvmStatic
    fun openMabFaqWithSource(context: Context?, reportType: String?, format: String?, shouldFetchReport: Boolean, reportName: String?) =
        start(context, DashboardActivity::class.java) {
            putExtra("mab_or_mmb_faq_fragment", reportType)
            putExtra("mab_or_mmb_amount", reportName)
            putExtra("report_format", format)
            // free_flow is the inverse: asking to fetch the report sends false.
            putExtra("free_flow", !shouldFetchReport)
        }

    // Documents, maintenance, devices

    @JvmStatic
    fun openDocumentNavigation(context: Context?, args: Bundle?) =
        start(context, DocumentNavigationActivity::class.java) { args?.let { putExtras(it) } }

    /**
     * Alias for openDocumentNavigation.
     */
    @JvmStatic
    fun openDocument(context: Context?, args: Bundle?) = openDocumentNavigation(context, args)

    /**
     * A document's attachments open in DocumentAttachmentDisplayActivity; those of an upload host
     * (a ticket's) in AttachmentDisplayActivity, whose share and download are that host's.
     */
    @JvmStatic
    fun openDocumentAttachment(attachments: ArrayList<out Parcelable>?, position: Int, isEditable: Boolean, activity: Activity?) =
        start(activity, if (activity is UploadAttachmentActivity) AttachmentDisplayActivity::class.java
            else DocumentAttachmentDisplayActivity::class.java) {
            // The list is copied into an ArrayList of Parcelable for the extra. A null list stays
            // null, and position indexes into it.
            putParcelableArrayListExtra("attachment_list", attachments?.let { ArrayList<Parcelable>(it) })
            putExtra("attachment_position", position)
            putExtra("is_editable", isEditable)
        }

    /**
     * These three screens receive the caller's bundle as their extras; a null args starts them
     * with none.
     */
    @JvmStatic
    fun openServiceSchedule(context: Context?, args: Bundle?) =
        start(context, ServiceScheduleNavigationActivity::class.java) { args?.let { putExtras(it) } }

    @JvmStatic
    fun openServiceRecord(context: Context?, args: Bundle?) =
        start(context, ServiceRecordNavigationActivity::class.java) { args?.let { putExtras(it) } }

    @JvmStatic
    fun openAddServiceSchedule(context: Context?, args: Bundle?) =
        start(context, AddServiceScheduleNavigationActivity::class.java) { args?.let { putExtras(it) } }

    /** A landing action: the service record screens for ACTION_ADD_RECORD and reminder details. */
    @JvmStatic
    fun executeNavigation(context: Context?, args: Bundle?) = openServiceRecord(context, args)

    /**
     * Opens the device screens with the device id, number and entry source; a null deviceId
     * becomes 0.
     */
    @JvmStatic
    fun openDeviceNavigation(context: Context?, deviceId: Int?, deviceNumber: String?, source: String?) =
        start(context, SyleTiaActivity::class.java) {
            putExtra("device_id", deviceId ?: 0)
            putExtra("device_number", deviceNumber)
            putExtra("entry_source", source)
        }

    @JvmStatic
    fun openDeviceInstallationGuide(
        context: Context?, screenName: String?, installDeviceType: String?, deviceCategory: String?,
        isShowBackButton: Boolean = true
    ) = start(context, DeviceInstallationGuideActivity::class.java) {
        putExtra("entry_source", screenName)
        // These keys contain spaces ("install device type", "device category", "show back
        // button"), and the guide must read them with the exact same text.
        putExtra("install device type", installDeviceType)
        putExtra("device category", deviceCategory)
        putExtra("show back button", isShowBackButton)
    }

    // Drivers, helpdesk

    @JvmStatic
    fun openDriverFragment(context: Context?) =
        start(context, DashboardActivity::class.java) { putExtra("driver_fragment", "driver_fragment") }

    @JvmStatic
    fun openDriverEdit(context: Context?, driver: Parcelable?) =
        start(context, DashboardActivity::class.java) { putExtra("driver_edit_fragment", driver) }

    /**
     * The vehicle id is sent under the fragment's tag, with 0 when null. isFirstTimeCreation
     * travels alongside it.
     */
    @JvmStatic
    fun openVehicleNameList(context: Context?, vehicleId: Long?, isFirstTimeCreation: Boolean) =
        start(context, DashboardActivity::class.java) {
            putExtra("vehicle_name_list_fragment", vehicleId ?: 0L)
            putExtra("isFirstTimeCreation", isFirstTimeCreation)
        }

    /**
     * Opens the support fragment in DashboardActivity, passing the source and the vehicle id along
     * with the caller's arguments.
     */
    @JvmStatic
    fun openHelpdesk(args: Bundle?, context: Context?, source: String?, vehicleId: Long?) =
        start(context, DashboardActivity::class.java) {
            // The caller's bundle goes in first, so "support_fragment" and "vehicle_id" written
            // after it override any keys of the same name.
            args?.let { putExtras(it) }
            putExtra("support_fragment", source)
            putExtra("vehicle_id", vehicleId ?: 0L)
        }

    // Wallet, payments, renewal, Taltazo

    @JvmStatic
    fun openWalletPassbook(context: Context?, walletType: Int) =
        start(context, DashboardActivity::class.java) { putExtra("wallet_passbook", walletType) }

    /**
     * The fragment tag is both key and value; the wallet type is a separate extra.
     */
    @JvmStatic
    fun openLoadMoney(context: Context?, walletType: Int) =
        start(context, DashboardActivity::class.java) {
            putExtra("load_money_request_page", "load_money_request_page")
            putExtra("wallet_type", walletType)
        }

    /**
     * Opens the vehicle picker with the current selection, the texts for the screen and the
     * source.
     */
    @JvmStatic
    fun openVehicleSelection(
        context: Context?, selectedVehicles: ArrayList<String>?, isAllSelected: Boolean?,
        searchHint: String?, title: String?, source: String?
    ) = start(context, VehicleSelectionActivity::class.java) {
        putStringArrayListExtra("selected_vehicle_list", selectedVehicles)
        // A null isAllSelected is sent as false.
        putExtra("is_all_selected", isAllSelected == true)
        putExtra("search_hint", searchHint)
        putExtra("toolbar_title", title)
        putExtra("source_selection", source)
    }

    /**
     * Opens payment mode selection with the amount as a Long and the UPI address.
     */
    @JvmStatic
    fun openPaymentMode(context: Context?, amount: Long, upiAddress: String) =
        start(context, DashboardActivity::class.java) {
            putExtra("SELECT_PAYMENT_MODE_FRAGMENT", "SELECT_PAYMENT_MODE_FRAGMENT")
            putExtra("data_amount", amount)
            putExtra("KEY_UPI_ADDRESS", upiAddress)
        }

    /** Hands the payment to a UPI app; its answer comes back to the activity's onActivityResult. */
    @JvmStatic
    fun openUpiPayment(activity: Activity?, amount: String, payeeAddress: String?, payeeName: String, note: String) {
        // startActivityForResult needs an Activity, so a null one returns at once.
        activity ?: return
        // The pay URI follows the UPI link format: pa is the payee address, pn the payee name, tn
        // the note, am the amount and cu the currency. Uri.Builder encodes each value, so a note
        // such as "Fuel top up" is sent with its spaces escaped.
        val uri = Uri.Builder().scheme("upi").authority("pay")
            .appendQueryParameter("pa", payeeAddress)
            .appendQueryParameter("pn", payeeName)
            .appendQueryParameter("tn", note)
            .appendQueryParameter("am", amount)
            .appendQueryParameter("cu", "INR")
            .build()
        // The request code comes from SelectPaymentModeFragment, which must read it to match the
        // UPI app's answer.
        try {
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), SelectPaymentModeFragment.UPI_REQUESTCODE)
        } catch (e: ActivityNotFoundException) {
            // No UPI app on the device.
        }
    }

    /** Checks the status of a UPI payment: the reference id, its amount and the UPI app's answer. */
    @JvmStatic
    fun openPaymentResult(context: Context?, uniqueId: String?, amount: Int?, intentResponse: String?) =
        start(context, DashboardActivity::class.java) {
            putExtra("PG_CHECK_STATUS_FRAGMENT", "PG_CHECK_STATUS_FRAGMENT")
            putExtra("UNIQUE_ID", uniqueId)
            // A null amount is sent as -1, not 0, so the screen can tell an unknown amount apart
            // from a zero one.
            putExtra("PG_AMOUNT", amount ?: -1)
            putExtra("INTENT_RESPONSE", intentResponse)
        }

    /**
     * Opens the create-limit fragment for the given Taltazo id.
     */
    @JvmStatic
    fun openCreateLimit(context: Context?, taltazoId: String?) =
        start(context, DashboardActivity::class.java) {
            putExtra("create_new_limit_fragment", "create_new_limit_fragment")
            putExtra("taltazo_id", taltazoId)
        }

    /** With a title the link is a payment page, shown in the web view. */
    @JvmStatic
    fun openCreateLimit(context: Context?, url: String?, title: String?) = openWebView(context, url, title)

    @JvmStatic
    fun openSetLimit(context: Context?, limitType: Int?, taltazoId: String?, limit: Parcelable?, isBlocked: Boolean) =
        start(context, DashboardActivity::class.java) {
            // A null limitType becomes -1. The value is also the fragment's tag extra.
            putExtra("active_breached_limit_fragment", limitType ?: -1)
            putExtra("limit_obj", limit)
            putExtra("taltazo_id", taltazoId)
            // The blocked flag goes in as the Int 1 or 0, so the screen must read it with
            // getIntExtra, not getBooleanExtra.
            putExtra("IS_BLOCKED", if (isBlocked) 1 else 0)
        }

    /**
     * Sends the user details and the Taltazo id to the certificate fragment, whose tag is both key
     * and value.
     */
    @JvmStatic
    fun openTaltazoCertificate(context: Context?, userDetails: FastCertficateUserDetails?, taltazoId: String?) =
        start(context, DashboardActivity::class.java) {
            putExtra("install_taltazo_certi", "install_taltazo_certi")
            putExtra("taltazo_user_obj", userDetails)
            putExtra("taltazo_id", taltazoId)
        }

    /**
     * Opens DetailPageActivity for the given Taltazo id.
     */
    @JvmStatic
    fun openTaltazoDetail(context: Context?, taltazoId: String?) =
        start(context, DetailPageActivity::class.java) { putExtra("taltazo_id", taltazoId) }

    /**
     * Opens the renew-subscription screens directly at one order's detail.
     */
    @JvmStatic
    fun openOrderDetail(orderId: String?, context: Context?) =
        start(context, RenewSubscriptionNavigationActivity::class.java) {
            putExtra("entry_source", "order_detail")
            putExtra("order_id", orderId)
        }

    /** The renew-subscription screens, opened at the start that the entry source names ("order_list", "renew_subscription"). */
    @JvmStatic
    fun navigateTo(context: Context?, entrySource: String) =
        start(context, RenewSubscriptionNavigationActivity::class.java) { putExtra("entry_source", entrySource) }
}

/** The navigator for callers that build one; there is one navigator. */
fun ActivityNavigator(): ActivityNavigator = ActivityNavigator
