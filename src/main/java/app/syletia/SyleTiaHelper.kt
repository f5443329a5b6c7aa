/*
 * Binds a support-contact row for dealers and sends taps on it to the phone dialer through
 * ActivityNavigator. bindHelpText shows the row only when shouldShowHelp passes, sets a title and
 * a prefix label, then appends the number as a clickable span. Taps on the whole row and on the
 * label also dial. openVehicleScreen switches the landing screen to the vehicle tab and then
 * forces the vehicle data manager to reinitialise.
 */
package app.syletia

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.ixlevio.R

import app.binding.ContactItemBinding

import app.helpers.UserUtil

import app.ui.tint.hide
import app.ui.tint.show
import app.ui.tint.applySpanStyle

import landing.vehiclefragment.manager.VehicleFragmentDataManager

import app.deeplink.ActivityNavigator

object SyleTiaHelper {



    private fun openSupportLinkFromLabel(context: Context,supportNumber: String, view: View?) {
        ActivityNavigator.dialNumber(context,supportNumber)
    }
    private fun openSupportLinkFromLayout(context: Context,supportNumber: String, view: View?) {
        ActivityNavigator.dialNumber(context,supportNumber)
    }

    /**
     * Makes its span dial the number when tapped, and keeps the link text free of the default
     * underline.
     */
    class LinkSpan(private val context: Context, private val number: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityNavigator.dialNumber(context,number)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    fun openVehicleScreen(activity:Activity){
        ActivityNavigator.openLandingTab(activity,"vehicle")
        VehicleFragmentDataManager.instance.hardInit()
    }


    fun bindHelpText(
        binding: ContactItemBinding?,
        supportText: String?,
        context: Context,
        deviceStringResKey: Int
    ) {
        // Example: a dealer with supportText "1800" sees the row, while a non-dealer, or null or
        // blank text, gets the row hidden instead.
        if (shouldShowHelp(supportText)) {
            binding?.root?.show()
            supportText?.let { supportContactNumber ->
                binding?.titleTv?.text = context.getString(deviceStringResKey)

                // The label text is set first and the number is appended after it below, so this
                // assignment must stay before append.
                binding?.contactNumberTv?.text = context.getString(
                    R.string.str_colon_s,
                    context.getString(R.string.str_s_str,context.getString(R.string.app_name),context.getString(R.string.cares))
                )
                binding?.contactNumberTv?.apply {
                    SpannableString(supportContactNumber).let {
                        // The span covers the whole number, from 0 to its length, so a tap
                        // anywhere on it dials.
                        it.setSpan(
                            LinkSpan(context, supportContactNumber), 0,
                            supportContactNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.applySpanStyle(ContextCompat.getColor(context, R.color.colorPrimary), 1)
                        append(it)
                    }
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // ClickableSpan.
                    movementMethod = LinkMovementMethod.getInstance()
                }

                // Handling click on the whole layout
                binding?.root?.setOnClickListener {
                    openSupportLinkFromLayout(context,supportContactNumber, it)
                }
                binding?.contactNumberTv?.setOnClickListener {
                    // A tap on the number is handled by LinkSpan, which leaves the number selected.
                    if (binding?.contactNumberTv?.hasSelection() == true) return@setOnClickListener
                    openSupportLinkFromLabel(context,supportContactNumber, it)
                }
            }
        } else {
            binding?.root?.hide()
        }
    }

    fun shouldShowHelp(supportText: String?): Boolean {
        return UserUtil.isDealer() && !supportText.isNullOrBlank()
    }
}
