/*
 * Reads a payment result from the query parameters of an Intent's data URI into a
 * PgCheckStatusResponse. Absent parameters or absent data give null fields rather than an error,
 * and from_notification defaults to false. The second constructor argument is always null and the
 * fifth always true. If a numeric parameter fails to parse, the user sees a toast and the caller
 * gets null.
 */
package app.moneyrequest

import android.content.Intent
import app.helpers.ToastUtils
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse

object PgCheckStatusParser {
    fun parsePaymentResponse(intent: Intent): PgCheckStatusResponse? {
        val app = LocoApplication.getInstance()
        try {
            // The amount key comes from a string resource, not a literal; a value such as "12.5"
            // parses to 12.5, while "abc" throws and takes the catch path.
            val amount = intent.data?.getQueryParameter(app.getString(R.string.amount_small_text))
                ?.toDouble()
            val status = intent.data?.getQueryParameter(
                "status"
            )
                ?.toInt()
            val pgSupportPhone =
                intent.data?.getQueryParameter("pg_support_phone")
            val txnEpoch =
                intent.data?.getQueryParameter("txn_epoch")?.toLong()
            val vehicleNumber =
                intent.data?.getQueryParameter("vehicle_number")
            val txnId = intent.data?.getQueryParameter("txn_id")
            val fromNotification = intent.data?.getBooleanQueryParameter(
                "from_notification", false
            )
            val requestId = intent.data?.getQueryParameter("request_id")
            return PgCheckStatusResponse(
                amount,
                null,
                pgSupportPhone,
                status,
                true,
                txnEpoch,
                txnId,
                vehicleNumber,
                fromNotification,
                requestId
            )
        } catch (e: Exception) {
            ToastUtils.showToast(R.string.some_err_occ)
            // The raw strings are read again here because the parsed values are out of scope once
            // parsing has thrown.
            logParseError(
                intent.data?.getQueryParameter(app.getString(R.string.amount_small_text)),
                intent.data?.getQueryParameter("status"),
                intent.data?.getQueryParameter("txn_epoch"),
                e
            )
            return null
        }
    }

    private fun logParseError(amount: String?, status: String?, txnEpoch: String?, e: Exception) {
        String.format(
            getAppString(R.string.exception_logger_format),
            e.toString(),
            getAppString(R.string.amount_small_text), amount, "status", status,
            "txn_epoch", txnEpoch
        )
    }
}
