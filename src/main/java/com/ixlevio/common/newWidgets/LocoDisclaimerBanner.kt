/*
 * Inflates a banner layout holding an icon, title, description and button into this view, then
 * configures it from XML. The banner type chooses the icon and the root background colour. Each
 * text view and the button is shown with its string resource, or hidden when the attribute is
 * missing. The public setters later fill texts from strings, but they ignore blank strings and
 * only ever show views, never hide them. Button clicks are passed on to a lambda.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.DisclaimerBannerBinding
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R

class LocoDisclaimerBanner @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout's views become children of this banner. The property is
     * initialised before init runs because Kotlin runs initialisers and init blocks in declaration
     * order, and init needs binding.
     */
    private val binding: DisclaimerBannerBinding = DisclaimerBannerBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        context.obtainStyledAttributes(attr, R.styleable.LocoDisclaimerBanner).apply {
            // -1 marks a missing attribute, and the private helpers hide the matching view for it.
            val titleText = getResourceId(R.styleable.LocoDisclaimerBanner_bannerTitleText, -1)
            val descriptionText =
                getResourceId(R.styleable.LocoDisclaimerBanner_bannerDescriptionText, -1)
            val buttonText = getResourceId(R.styleable.LocoDisclaimerBanner_bannerButtonText, -1)
            // Only the values 1 to 3 match a BannerType. Any other value, including the default
            // -1, leaves the icon and background as the layout defines them.
            val bannerType = getInt(R.styleable.LocoDisclaimerBanner_bannerType, -1)
            recycle()

            setupBannerType(bannerType)
            setTitleAndDescriptionText(titleText, descriptionText)
            setButtonText(buttonText)
        }
    }

    /**
     * The lambda receives the clicked button view.
     */
    fun setBannerButtonClickListener(clickListener: (View) -> Unit) {
        binding.bannerButton.setOnClickListener {
            clickListener.invoke(it)
        }
    }

    /**
     * A blank string leaves the button's visibility and old text unchanged, even if it was hidden
     * from XML.
     */
    fun setBannerButtonText(buttonText: String) {
        if (buttonText.isNotBlank()) {
            binding.bannerButton.apply {
                text = buttonText
                show()
            }
        }
    }

    fun setDescription(description: String) {
        if (description.isNotBlank()) {
            binding.descriptionView.apply {
                text = description
                show()
            }
        }
    }

    fun setTitle(title: String) {
        if (title.isNotBlank()) {
            binding.titleView.apply {
                text = title
                show()
            }
        }
    }

    /**
     * An id is passed to getString only when it is not -1. For example, an id present for the
     * title but absent for the description shows only the title view.
     */
    private fun setTitleAndDescriptionText(titleText: Int, descriptionText: Int) {
        binding.titleView.apply {
            if (titleText != -1) {
                show()
                text = context.getString(titleText)
            } else {
                hide()
            }
        }
        binding.descriptionView.apply {
            if (descriptionText != -1) {
                show()
                text = context.getString(descriptionText)
            } else {
                hide()
            }
        }
    }

    private fun setButtonText(buttonText: Int) {
        binding.bannerButton.apply {
            if (buttonText != -1) {
                show()
                text = context.getString(buttonText)
            } else {
                hide()
            }
        }
    }

    private fun setupBannerType(index: Int) {
        // For example, a value of 2 finds ALERT_RED, while 5 finds nothing and the let block is
        // skipped.
        val bannerType = BannerType.values().find { it.index == index }
        bannerType?.let {
            binding.iconView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    it.iconResId
                )
            )
            (binding.rootLayout.background as? GradientDrawable)?.setColor(
                ContextCompat.getColor(
                    context,
                    it.colorResId
                )
            )
        }

    }

    /**
     * index must match the integer values the bannerType XML attribute uses.
     */
    private enum class BannerType(val index: Int, val iconResId: Int, val colorResId: Int) {
        WARNING_YELLOW(1, R.drawable.ic_warning_circle_yellow_01, colorResId = R.color.yellow_03),
        ALERT_RED(2, R.drawable.ic_alert_red_01_filled, colorResId = R.color.red_03),
        INFO_PRIMARY(3, R.drawable.ic_info_primary_01, R.color.primary_06)
    }

}
