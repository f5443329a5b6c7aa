/*
 * Styles a filled primary button: single line with ellipsis, 16/12 dp padding, semibold text, a
 * rounded background tinted with the primary color, and white text. An optional icon-and-text
 * attribute pair is rendered through a placeholder string with the icon inserted.
 * setDeeplinkCtaData configures the button from a RequestDemoCtaModel: it injects
 * ActivityNavigator, picks the title and look from ctaKind, and makes a click open ctaActionLink
 * in the browser.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ColorHelper
import app.helpers.DimensionUtils
import app.landing2.RequestKind
import app.ui.tint.applyTint
import app.ui.tint.createImageSpanString
import app.ui.tint.insertImageAt
import com.ixlevio.R
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import javax.inject.Inject

open class LocoPrimaryButton : AppCompatButton {

    /**
     * Only injected by setDeeplinkCtaData; the click listener that uses it is also set only there,
     * after injection.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.LocoPrimaryButton)

        val iconRes = ta.getResourceId(R.styleable.LocoPrimaryButton_primaryButtonIcon,-1)
        val textRes = ta.getResourceId(R.styleable.LocoPrimaryButton_primaryButtonText,-1)
        ta.recycle()

        // Both attributes are required; if either is missing, the text from the base button's own
        // attributes is kept.
        if (iconRes!=-1 && textRes!=-1){
            setTextWithIconAtStart(iconRes,textRes)
        }

        setAllCaps(false)
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        setPaddingRelative(
            DimensionUtils.dpToPx(16f, context).toInt(),
            DimensionUtils.dpToPx(12f, context).toInt(),
            DimensionUtils.dpToPx(16f, context).toInt(),
            DimensionUtils.dpToPx(12f, context).toInt(),
        )
        gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(
            this,
            R.style.BodySemiBold16sp2sp,
        )


        // Replaces any background given in XML, then tints it; setButtonBackgroundColor later
        // re-tints this same drawable.
        background = ContextCompat.getDrawable(context, R.drawable.bg_grey06_rounded_28)
        background.applyTint(ColorHelper.getPrimaryColor())
        // Applied after the text appearance so white wins over any color that style sets.
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    // Set text with an icon at start using placeholders
    private fun setTextWithIconAtStart(@DrawableRes iconRes: Int, textRes:Int) {
        val textWithPlaceholders = context.getString(R.string.text_with_icon_placeholder_at_start, context.getString(textRes))
        text = textWithPlaceholders
        // The token passed here has to match the one written in the format string.
        this.insertImageAt("[icon_placeholder]",iconRes, 2)
    }


    private fun navigateToCta(ctaResponse: RequestDemoCtaModel, view: View) {
        // Opens ctaActionLink as a plain browser URL rather than as a deeplink.
        activityNavigator.openUrlInBrowser(context, ctaResponse.ctaActionLink, shouldRunAsDeeplink = false)
    }

    // Set text followed by an image span built from the given icon
    private fun setWhatsappText(text: String?, @DrawableRes iconRes: Int) {
        val finalTitle = String.format(context.getString(R.string.s_s_str), text)
        this.text = finalTitle.createImageSpanString(iconRes)
    }

    /**
     * Inserts an image at the placeholder location and updates the button text.
     */
    fun setTextWithIcon(text: String, iconRes: Int) {
        val textWithPlaceholder = context.getString(R.string.text_with_icon_placeholder, text)
        this.text = textWithPlaceholder
        this.insertImageAt("[icon_placeholder]",iconRes, 2)
    }

    // Set the button background color
    private fun setButtonBackgroundColor(@ColorRes colorRes: Int) {
        background.applyTint(ContextCompat.getColor(context, colorRes))
    }


    private fun setClickListener(ctaResponse: RequestDemoCtaModel) {
        this.setOnClickListener { view -> navigateToCta(ctaResponse, view) }
    }

    private fun setUiAndTitleInCta(ctaResponse: RequestDemoCtaModel) {
        when {
            // A null ctaKind makes this comparison false, so it takes the else branch: title only,
            // background unchanged.
            ctaResponse.ctaKind?.equals(RequestKind.REQUEST_KIND_WHATSAPP_LINK.enumValue)==true -> {
                setWhatsappText(ctaResponse.ctaTitle, R.drawable.ic_whatsapp_icon)
                // Title followed by the WhatsApp icon, on a green background instead of the
                // primary tint.
                setButtonBackgroundColor(R.color.green_01)
            }

            else -> {
                text = ctaResponse.ctaTitle
            }
        }
    }

    /**
     * A null ctaResponse still runs injection but leaves the text, look and click handling as they
     * were.
     */
    fun setDeeplinkCtaData(ctaResponse: RequestDemoCtaModel?){
        AppComponent.getInstance().getComponent().inject(this)
        ctaResponse?.apply {
            setUiAndTitleInCta(this)
            setClickListener(this)
        }
    }
}
