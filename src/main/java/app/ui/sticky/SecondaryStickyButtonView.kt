/*
 * Draws a transparent card with no elevation that holds a drop-shadow strip above a white panel
 * wrapping a secondary button. The init block reads an optional text resource from the XML
 * attributes and builds the views with initViews. It applies the text only after that, because
 * setText writes through the button that buildCardLayout creates. Clicks go to this card view
 * rather than the inner button, which is not clickable.
 */
package app.ui.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.helpers.DimensionUtils
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoSecondaryButton

class SecondaryStickyButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Null until buildCardLayout runs, and both setText methods use safe calls, so calling them
     * earlier does nothing.
     */
    private var button: LocoSecondaryButton? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LocoSecondaryStickyButtonView).run {
            // -1 marks "not set" and is filtered out in setText(Int?).
            val text = getResourceId(R.styleable.LocoSecondaryStickyButtonView_secondaryStickyButtonText, -1)
            recycle()
            initViews()
            setText(text)
        }
    }

    /**
     * Builds this card, then a vertical layout holding a shadow strip and a white FrameLayout, and
     * places the button inside that FrameLayout with dimen_16_dp margins.
     */
    private fun buildCardLayout() = LinearLayoutCompat(context).apply {
        // The button only draws: a finger on it reaches this view, whose click listener the
        // sheet sets.
        button = LocoSecondaryButton(context).apply { isClickable = false }
        orientation = LinearLayoutCompat.VERTICAL

        // The shadow strip spans the full screen width and is dimen_08_dp tall, above the white
        // panel.
        View(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.bg_drop_shadow)
        }.also { shadowView ->
            addView(
                shadowView,
                DimensionUtils.getScreenWidth(context).toInt(),
                context.resources.getDimension(R.dimen.dimen_08_dp).toInt()
            )
        }

        FrameLayout(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            addView(button, getCardLayoutParams())
        }.also { cardView ->
            addView(cardView)
        }
        this@SecondaryStickyButtonView.addView(this)
    }

    private fun initViews() {
        // Elevation is zeroed and the card background made transparent, so depth comes from the
        // drawn shadow strip instead of card elevation.
        resetElevation()
        buildCardLayout()
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    private fun getCardLayoutParams() =
        LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        ).apply {
            val padding = resources.getDimension(R.dimen.dimen_16_dp).toInt()
            setMargins(padding, padding, padding, padding)
        }

    private fun resetElevation() {
        cardElevation = resources.getDimension(R.dimen.dimen_00_dp)
    }

    private fun setText(text: Int?) {
        // -1 means no text resource was set in the attributes
        text?.takeIf { it != -1 }
            ?.let { button?.setText(context.getString(it)) }
    }

    /**
     * Public setter for text at runtime, and null leaves the current text unchanged.
     */
    fun setText(text: String?) {
        text?.let {
            button?.setText(it)
        }
    }
}
