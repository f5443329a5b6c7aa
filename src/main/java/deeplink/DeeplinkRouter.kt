/*
 * Turns incoming intents into deeplink Uris and announces them on the default EventBus as
 * DeeplinkEvent objects keyed by target screen. Each public open method hands resolveLink a
 * success callback, which chooses the key from the Uri path or its screen query parameter. It also
 * passes a failure listener that gives the intent's URL to logFailure or, for the home tab,
 * ignores the error. resolveLink decodes through Firebase Dynamic Links unless DeeplinkLauncher
 * already flagged the intent. Posts are not sticky, so only subscribers registered at post time
 * receive them.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import app.ui.tint.getAppString
import com.google.android.gms.tasks.OnFailureListener
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import org.greenrobot.eventbus.EventBus
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

object DeeplinkRouter {

    private var lastLinkId: Long? = 0

    // Redirection for document detail page
    private fun onDocumentDetailFailure(intent: Intent, exception: Exception) {
        // Uses an empty string when the intent has no data Uri; every failure handler here uses
        // the same fallback.
        val webUrl = intent.data?.toString() ?: ""
        logFailure(
            webUrl,
            "Document detail Onfailure"
        )
    }

    /**
     * Posts document_detail for any resolved Uri, with no path check.
     */
    fun openDocumentDetail(intent: Intent) {
        resolveLink(intent,
            successListener = object : DeeplinkCallback {
                override fun onSuccess(uri: Uri?) {
                    EventBus.getDefault()
                        .post(DeeplinkEvent("document_detail", data = uri))
                }
            },
            failureListener = OnFailureListener {
                onDocumentDetailFailure(intent, it)
            }
        )
    }

    // Redirection for kyc form
    private fun onWebUrlFailure(intent: Intent, exception: Exception) {
        val webUrl = intent.data?.toString() ?: ""

        logFailure(
            webUrl,
            "Web Url Onfailure"
        )
    }

    /**
     * Unlike openDocumentDetail, this posts only when the path contains the kyc fragment; other
     * links produce no event and no failure call.
     */
    fun openKyc(intent: Intent) {
        resolveLink(intent,
            successListener = object : DeeplinkCallback {
                override fun onSuccess(uri: Uri?) {
                    val isDeepLinkPresent =
                        uri?.path?.contains(getAppString(R.string.deeplink_kyc)) ?: false

                    if (isDeepLinkPresent) {
                        EventBus.getDefault()
                            .post(DeeplinkEvent("kyc_form", data = uri))
                    }
                }
            },
            failureListener = OnFailureListener {
                onWebUrlFailure(intent, it)
            }
        )
    }

    // Redirection for home tab and pages under it like taltazo alert page ,supporters page etc
    fun openHomeTab(intent: Intent) {
        resolveLink(intent,
            successListener = object : DeeplinkCallback {
                // Always posts exactly one event, choosing its key from the path first and then
                // the screen parameter.
                override fun onSuccess(uri: Uri?) {
                    val instance = LocoApplication.getInstance()
                    val deeplinkEvent =
                        if (uri?.path?.contains(instance.getString(R.string.hometab_deeplink_path)) == true) {
                            val screenValue = uri.getQueryParameter("screen")
                            when {
                                screenValue == instance.getString(R.string.deeplink_alert_screen) -> {
                                    DeeplinkEvent("deeplink_alert", data = uri)
                                }

                                screenValue == instance.getString(R.string.taltazo_list_deeplink_path) -> {
                                    DeeplinkEvent("taltazo_list", data = uri)
                                }

                                else -> {
                                    DeeplinkEvent("home_tab", data = uri)
                                }
                            }
                        } else if (uri?.path?.contains(instance.getString(R.string.deeplink_maintenance)) == true) {
                            DeeplinkEvent("deeplink_maintenance", data = uri)
                        } else if (uri?.path?.contains(instance.getString(R.string.deeplink_document_details)) == true) {
                            DeeplinkEvent("document_detail", data = uri)
                        } else if (uri?.path?.contains(instance.getString(R.string.deeplink_support_detail)) == true) {
                            DeeplinkEvent("support_detail", data = uri)
                        } else {
                            DeeplinkEvent("other_deeplink", data = uri)
                        }
                    EventBus.getDefault()
                        .post(deeplinkEvent)
                }
            },
            failureListener = OnFailureListener {
                // Failures here are swallowed: ignoreFailure does nothing, so no event is posted.
                ignoreFailure(it)
            }
        )
    }

    private fun ignoreFailure(exception: Exception) {
    }


    // Redirection for vehicle detail page
    private fun onVehicleDetailFailure(intent: Intent, exception: Exception) {

        val webUrl = intent.data?.toString() ?: ""

        logFailure(
            webUrl,
            "vehicle details Onfailure"
        )
    }

    fun openVehicleDetail(intent: Intent) {
        resolveLink(intent,
            successListener = object : DeeplinkCallback {
                override fun onSuccess(uri: Uri?) {
                    // Posts vehicle_detail for any resolved Uri without inspecting its path.
                    EventBus.getDefault()
                        .post(DeeplinkEvent("vehicle_detail", data = uri))
                }
            },
            failureListener = OnFailureListener {
                onVehicleDetailFailure(intent, it)
            }
        )
    }

    // Redirection for wallet passbook and load money request page
    private fun onWalletPassbookFailure(intent: Intent, exception: Exception) {

        val webUrl = intent.data?.toString() ?: ""

        logFailure(webUrl, "wallet passbook Onfailure")
    }

    fun openWalletPassbook(intent: Intent) {
        resolveLink(intent,
            successListener = object : DeeplinkCallback {
                override fun onSuccess(uri: Uri?) {
                    // Exact match on screen; a missing or different value, or a null uri, posts
                    // wallet_passbook.
                    if (uri?.getQueryParameter("screen") == "load_money_request_page") {
                        EventBus.getDefault()
                            .post(DeeplinkEvent("load_money_request", data = uri))
                    } else EventBus.getDefault()
                        .post(DeeplinkEvent("wallet_passbook", data = uri))
                }
            },
            failureListener = OnFailureListener {
                onWalletPassbookFailure(intent, it)
            }
        )
    }

    //Redirection for Webview screen
    private fun onWebLinkFailure(intent: Intent, exception: Exception) {

        val webUrl = intent.data?.toString() ?: ""

        logFailure(
            webUrl,
            "Web Url Onfailure"
        )
    }

    fun openWebView(intent: Intent) {
        resolveLink(intent,
            successListener = object : DeeplinkCallback {
                override fun onSuccess(uri: Uri?) {
                    // Posts web_view with the resolved Uri unchanged.
                    EventBus.getDefault()
                        .post(DeeplinkEvent("web_view", data = uri))
                }
            },
            failureListener = OnFailureListener {
                onWebLinkFailure(intent, it)
            }
        )
    }

    fun logFailure(webUrl: String, reason: String) {
    }


    /**
     * Calls successListener or failureListener once per outcome. Intents marked with DECODED_LINK
     * by DeeplinkLauncher skip Firebase and report intent.data directly, even when it is null.
     */
    fun resolveLink(
        intent: Intent, successListener: DeeplinkCallback, failureListener: OnFailureListener
    ) {
        val isAlreadyDecoded =
            intent.getBooleanExtra(DeeplinkLauncher.DECODED_LINK, false)

        if (isAlreadyDecoded) {
            successListener.onSuccess(intent.data)
        } else {
            // Asynchronous: the Task listeners run later on the main thread, so callers return
            // before any event is posted.
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener {
                    ({ t: PendingDynamicLinkData? ->
                        t?.let {
                            val uri = it.getLink()
                            if (uri != null) {
                                successListener.onSuccess(uri)
                            } else {
                                // Dynamic link data without a link is reported as a failure whose
                                // message is the data object's toString.
                                val exception = Exception(it.toString())
                                failureListener.onFailure(exception)
                            }
                        } ?: run {
                            // With no dynamic link, this falls back to the intent's own data Uri,
                            // e.g. a plain https app link, and fails only when that is absent too.
                            val data = intent.data
                            if (data != null) {
                                successListener.onSuccess(data)
                            } else {
                                failureListener.onFailure(Exception("No link data"))
                            }
                        }
                    })(it)
                }.addOnFailureListener(failureListener)
        }
    }
}
