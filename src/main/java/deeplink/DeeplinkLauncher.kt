/*
 * Routes a link string to the dialer, an external browser or an in-app screen. handleDeeplink
 * sorts links by the tel: prefix and by web URL shape. Links on the app's own deeplink host go to
 * handleDeeplinkPath, which maps the path to an activity by matching fragments from string
 * resources, or hands web-handler links to ActivityNavigator. launchActivity starts the chosen
 * activity in a new task with the Uri as data and sets DECODED_LINK, which lets
 * DeeplinkRouter.resolveLink use the Uri directly instead of decoding it through Firebase Dynamic
 * Links.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity
import com.ixlevio.common.activity.DeeplinkLandingActivity
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.detailpages.DetailPageActivity
import com.ixlevio.documents.DocumentNavigationActivity
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity
import com.ixlevio.reports.activity.SubReportActivity
import com.ixlevio.sensor.activities.FuelStatisticsActivity
import com.ixlevio.sensor.activities.SensorInformationActivity
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.webview.WebViewActivity
import app.deeplink.ActivityNavigator

/**
 * Every launch sets FLAG_ACTIVITY_NEW_TASK, so context need not be an Activity.
 */
class DeeplinkLauncher(private val context: android.content.Context) {
    /**
     * Application instance used to read the deeplink host and path fragments from string
     * resources.
     */
    private val appContext = LocoApplication.getInstance()

    /**
     * Writes DECODED_LINK into the passed bundle, so a caller's bundle is modified; the started
     * activity gets the Uri as data plus these extras.
     */
    private fun launchActivity(uri: Uri, activityClass: Class<*>, bundle: Bundle = Bundle()) {
        bundle.putBoolean(DECODED_LINK, true)
        val intent = Intent(context, activityClass).apply {
            data = uri
            putExtras(bundle)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    /**
     * Handles tel: links first, then web URLs; anything that Patterns.WEB_URL does not fully match
     * is ignored without feedback.
     */
    fun handleDeeplink(link: String?) {
        fun handleCallIntent(link: String) {
            val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse(link) }
            // Dials only if some app handles ACTION_DIAL; otherwise nothing is started, so no
            // ActivityNotFoundException is raised.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }

        // Handle null or empty links early
        if (link.isNullOrEmpty()) return

        // Handle call intent
        if (link.startsWith("tel:")) {
            handleCallIntent(link)
            return
        }

        // Process web URL links
        if (Patterns.WEB_URL.matcher(link).matches()) {
            val uri = Uri.parse(link)

            // Check if the link belongs to the app's domain
            if (uri.host == appContext.getString(R.string.ixlevio_deeplink_host)) {
                handleDeeplinkPath(uri, appContext)
            } else {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(link)
                }
                // When no handler resolves, the intent is still started on Android 12 (S) and
                // newer, and is silently dropped on older versions.
                intent.resolveActivity(context.packageManager)?.let {
                    context.startActivity(intent)
                } ?: run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    // Extracted function for handling specific deeplink paths
    private fun handleDeeplinkPath(uri: Uri, appContext: LocoApplication) {
        // Branches run top to bottom and the first contains() match wins. For example, a path
        // holding both the vehicle_passbook and vehicle fragments takes the passbook branch, so
        // reordering can change the target when fragments overlap.
        val activityClass: Class<*> = when {
            uri.path == appContext.getString(R.string.deeplink_web) -> {
                // The web path must match exactly. Handler webview or chrome opens through
                // ActivityNavigator with url and title. Any other handler launches WebViewActivity
                // with the full Uri, and a missing handler launches nothing.
                uri.getQueryParameter("handler")?.let { handler ->
                    val url = uri.getQueryParameter("url")
                    val title = uri.getQueryParameter("title")
                    when (handler) {
                        "webview" -> {
                            ActivityNavigator.openWebView(context, url, title)
                            return
                        }

                        "chrome" -> {
                            ActivityNavigator.openChrome(
                                context = context,
                                isDownload = false,
                                url = url,
                                fileName = null
                            )
                            return
                        }

                        else -> WebViewActivity::class.java
                    }
                }?.let { launchActivity(uri, it, Bundle()) }
                return
            }

            // Links without a path open nothing
            uri.path == null -> return

            uri.path?.contains(appContext.getString(R.string.deeplink_hometab)) == true -> {
                DeeplinkLandingActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_taltazo)) == true -> {
                DetailPageActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_vehicle_sensor_info)) == true -> {
                SensorInformationActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_sub_reports_fragment)) == true -> {
                SubReportActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_fuel_statistics)) == true -> {
                FuelStatisticsActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_vehicle_passbook)) == true -> {
                VehicleDetailActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_vehicle)) == true -> {
                VehicleDetailActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_history_passbook)) == true -> {
                VehicleDetailActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_vehicle_mobilization_request)) == true -> {
                VehicleDetailActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_pg_status)) == true -> {
                DashboardActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_yes_wallet)) == true -> {
                DashboardActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_kyc)) == true -> {
                UserPropertyActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_maintenance)) == true -> {
                DeeplinkLandingActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_support_detail)) == true -> {
                DeeplinkLandingActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_document_details)) == true -> {
                DocumentNavigationActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_alert_detail)) == true -> {
                AlertAndSubscriptionActivity::class.java
            }

            uri.path?.contains(appContext.getString(R.string.deeplink_renew_subscription)) == true -> {
                // Renew links carry an entry_source extra and launch directly, skipping the shared
                // launch below.
                val bundle = Bundle()
                bundle.putString("entry_source", "renew_subscription")
                launchActivity(uri, RenewSubscriptionNavigationActivity::class.java, bundle)
                return
            }

            else -> DeeplinkLandingActivity::class.java
        }
        launchActivity(uri, activityClass)
    }

    companion object {
        /**
         * Extra key that DeeplinkRouter.resolveLink checks to skip Firebase decoding.
         */
        const val DECODED_LINK = "DECODED_LINK"
    }
}
