/*
 * Builds a vertical, horizontally centred pair of tappable text rows when constructed. The first
 * row shows a call prompt with the phone number from UserUtil and dials it on tap. The second row
 * shows an email prompt with the address from UserUtil and opens the email flow through the
 * injected ActivityNavigator on tap. Injection must run before either listener can fire.
 * getContactViewLayoutParams gives each row its own params and also sets this layout's
 * orientation.
 */
package com.ixlevio.common.widget

import javax.inject.Inject
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixlevio.R
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.UserUtil

class ContactInfoCustomView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {


    /**
     * Filled by the dependency graph in init; the click lambdas read it, so using them before
     * injection would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    init {
        // Runs first in init so activityNavigator is set before any listener exists.
        AppComponent.instance.component.inject(this)
        // Starts from an empty container so the phone row is added as the first child and the
        // email row as the second.
        removeAllViews()
        addPhoneView()
        addEmailView()
    }

    private fun addPhoneView() {
        val phoneTextView = TextView(context)
        val layoutParams = getContactViewLayoutParams()
        layoutParams.setMargins(0, 0, 0, 0)
        phoneTextView.layoutParams = layoutParams
        TextViewCompat.setTextAppearance(
            phoneTextView,
            R.style.SmallTextRegular12sp4sp
        )
        phoneTextView.setTextColor(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
        bindPhoneText(phoneTextView)
        addView(phoneTextView)
    }

    private fun addEmailView() {
        val emailTextView = TextView(context)
        val layoutParams = getContactViewLayoutParams()
        // setMargins takes raw pixels, so this 4 px top gap is not scaled by screen density.
        layoutParams.setMargins(0, 4, 0, 0)
        emailTextView.layoutParams = layoutParams
        TextViewCompat.setTextAppearance(
            emailTextView,
            R.style.SmallTextRegular12sp4sp
        )
        emailTextView.setTextColor(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
        bindEmailText(emailTextView)
        addView(emailTextView)
    }

    private fun bindPhoneText(textView: TextView) {
        textView.text = context.getString(
            R.string.call_us_at_number,
            UserUtil.getPhoneNumber()
        )
        // The listener reads UserUtil.getPhoneNumber() at click time, so it can dial a number other
        // than the one shown if the value changed after binding.
        textView.setOnClickListener {
            activityNavigator.dialNumber(context, UserUtil.getPhoneNumber())
        }
    }

    /**
     * As with the phone row, the shown text and the tapped address come from two separate
     * UserUtil.getEmailId() calls.
     */
    private fun bindEmailText(textView: TextView) {
        textView.text = context.getString(
            R.string.email_us,
            UserUtil.getEmailId()
        )
        textView.setOnClickListener {
            activityNavigator.sendEmail(context, UserUtil.getEmailId())
        }
    }

    private fun getContactViewLayoutParams(): LayoutParams {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Sets this container's orientation on every call, so it is already vertical before the
        // first addView.
        orientation = LinearLayoutCompat.VERTICAL
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        return layoutParams
    }
}
