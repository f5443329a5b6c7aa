package app.helpers

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

object ColorHelper {

    /**
     * Resolved once on first access; a later theme or configuration change does not update these
     * cached colors.
     */
    private val transparentColor by lazy { ContextCompat.getColor(LocoApplication.getAppContext(), R.color.transparent) }
    private val dotColor by lazy { ContextCompat.getColor(LocoApplication.getAppContext(), R.color.dot_color) }

    /**
     * Creates a [ColorStateList] for a selectable state (e.g., selected vs unselected colors).
     */
    fun selectedColorStateList(@ColorInt unselected: Int, @ColorInt selected: Int): ColorStateList {
        // A negative attribute means the state is absent; each state array pairs by index with the
        // colors array.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )
        val colors = intArrayOf(unselected, selected)
        return ColorStateList(states, colors)
    }


    /**
     * Creates a [ColorStateList] for a checkable state.
     */
    fun checkedColorStateList(@ColorInt unchecked: Int, @ColorInt checked: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(unchecked, checked)
        return ColorStateList(states, colors)
    }

    /**
     * Creates a [ColorStateList] for a focused state.
     */
    fun focusedColorStateList(
        @ColorInt unfocused: Int,
        @ColorInt focused: Int
    ): ColorStateList {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_focused)
        )
        val colors = intArrayOf(unfocused, focused)
        return ColorStateList(states, colors)
    }

    /**
     * Creates a [ColorStateList] for a pressed state.
     */
    fun pressedColorStateList(@ColorInt pressed: Int): ColorStateList {
        // With a single negated state, the given color applies whenever the view is not pressed;
        // there is no pressed entry.
        val states = arrayOf(intArrayOf(-android.R.attr.state_pressed))
        val colors = intArrayOf(pressed)
        return ColorStateList(states, colors)
    }

    /**
     * Returns the translucent version of the primary color.
     */
    @JvmStatic
    fun getTranslucentPrimaryColor(): Int = getPrimaryColor() withAlpha 0x33

    /**
     * Applies the specified alpha to a given color.
     */
    @JvmStatic
    infix fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

    /**
     * Retrieves a color from resources.
     */
    fun getColor(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(LocoApplication.getAppContext(), colorResId)
    }

    /**
     * Creates a rectangle with rounded corners background for ripple drawables.
     */
    private fun createRoundedBackground(@ColorInt color: Int, cornerRadius: Float): Drawable {
        // RoundRectShape takes eight values, an x and y radius for each of the four corners, so
        // every corner gets the same radius.
        val radii = FloatArray(8) { cornerRadius }
        return ShapeDrawable(RoundRectShape(radii, null, null)).apply { paint.color = color }
    }


    /**
     * Creates a ripple drawable with a given base color, ripple color, and corner radius.
     */
    fun createRippleDrawable(color: Int, @ColorInt rippleColor: Int, cornerRadius: Float? = 0f): Drawable {
        // A null mask makes the ripple use the rounded background as its bounds, and a null radius
        // is treated as zero, giving square corners.
        return RippleDrawable(ColorStateList.valueOf(rippleColor), null, createRoundedBackground(color, cornerRadius ?: 0f))
    }

    @JvmStatic
    fun getPrimaryColor(): Int {
        return ContextCompat.getColor(LocoApplication.getAppContext(), R.color.primary_01)
    }

    fun getWhiteColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    @JvmName("transparentColorValue")
    fun getTransparentColor(): Int {
        return transparentColor
    }

    @JvmName("dotColorValue")
    fun getDotColor(): Int{
        return dotColor
    }

}
