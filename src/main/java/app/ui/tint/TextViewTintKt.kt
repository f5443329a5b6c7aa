/*
 * Recolors a TextView's text cursor and selection handles, and a TextInputLayout's hint, to given
 * colors. On Android Q and later the cursor and handles are built as GradientDrawable shapes and
 * set through public properties. On earlier versions the code reaches the TextView's editor object
 * by reflection, loads the theme's drawables from their resource ids, tints mutated copies with
 * tintDrawable and writes them back. Reflection errors are caught inside each function, so on an
 * unexpected platform the call returns without throwing.
 */
package app.ui.tint

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RotateDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.helpers.DimensionUtils
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Field
import kotlin.math.sqrt

fun TextView.setCursorDrawableColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // A two-stop gradient with the same color at both ends draws as a solid bar, sized 2dp
        // wide and as tall as textSize in pixels.
        textCursorDrawable = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(color, color)
        ).apply {
            setSize(DimensionUtils.dpToPx(2f).toInt(), textSize.toInt())
        }
        return
    }
    // When mEditor cannot be found, the TextView itself stands in as the editor, and its own class
    // is searched for the cursor fields.
    val fEditor: Field? = try {
        TextView::class.java.getDeclaredField("mEditor").apply { isAccessible = true }
    } catch (e: Throwable) {
        null
    }
    try {
        val editor = fEditor?.get(this) ?: this
        val clazz = if (fEditor == null) TextView::class.java else editor.javaClass
        val fCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes").apply { isAccessible = true }
        val drawableResId = fCursorDrawableRes.getInt(this)
        ContextCompat.getDrawable(context, drawableResId)?.let { drawable ->
            val tinted = drawable.mutate().tintDrawable(color)
            // From P the editor holds one cursor drawable; before P it holds a two-element array,
            // so the tinted drawable fills both slots.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val field = clazz.getDeclaredField("mDrawableForCursor")
                field.isAccessible = true
                field.set(editor, tinted)
            } else {
                val field = clazz.getDeclaredField("mCursorDrawable")
                field.isAccessible = true
                field.set(editor, arrayOf(tinted, tinted))
            }
        }
    } catch (e: Throwable) {
        "setCursorDrawableColor $e"
    }
}

fun TextView.setHandlesColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        (DimensionUtils.dpToPx(22f).toInt()).let { diameter ->
            val cornerRadius = (diameter / 2f)
            val margin = DimensionUtils.dpToPx(10f).toInt()
            // Each handle is a 22dp shape with one square corner. cornerRadii holds x/y radius
            // pairs for top-left, top-right, bottom-right and bottom-left, so the left handle
            // squares its top-right corner and the right handle squares its top-left. Insets of
            // 10dp on the left, right and bottom pad each shape inside its bounds.
            textSelectHandleLeft = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(color, color)
            ).apply {
                setSize(diameter, diameter)
                cornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            }.let { InsetDrawable(it, margin, 0, margin, margin) }
            textSelectHandleRight = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(color, color)
            ).apply {
                setSize(diameter, diameter)
                cornerRadii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            }.let { InsetDrawable(it, margin, 0, margin, margin) }
            textSelectHandle = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(color, color)
            ).apply {
                setSize(diameter, diameter)
                cornerRadii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            }.let {
                // The center handle is rotated 45° about its center, which moves its square
                // top-left corner to the top at √2·r from the center; an inset of √2·r − r on
                // every side keeps that point inside the bounds. With r = 33px, x = (1.414·33 −
                // 33).toInt() = 13. Level 10000 is the top of RotateDrawable's level range, so the
                // full toDegrees angle applies.
                val x = (sqrt(2.0).toFloat() * cornerRadius - cornerRadius).toInt()
                InsetDrawable(it, x, x, x, x)
            }.let { RotateDrawable().apply { drawable = it; toDegrees = 45f; level = 10000 } }
        }
        return
    }
    val fEditor: Field? = try {
        TextView::class.java.getDeclaredField("mEditor").apply { if (!isAccessible) isAccessible = true }
    } catch (e: Throwable) {
        null
    }
    try {
        val editor = fEditor?.get(this) ?: this
        val clazz = if (fEditor == null) TextView::class.java else editor.javaClass
        val handleFields = arrayOf("mSelectHandleLeft", "mSelectHandleRight", "mSelectHandleCenter")
        val handleResFields = arrayOf("mTextSelectHandleLeftRes", "mTextSelectHandleRightRes", "mTextSelectHandleRes")
        // For the left, right and center handles in turn, a drawable already held by the editor is
        // reused. Otherwise it is loaded from the matching resource-id field on TextView, and the
        // tinted copy is stored back on the editor. A null result skips that handle only.
        for (i in 0..2) {
            val fHandle = clazz.getDeclaredField(handleFields[i]).apply { isAccessible = true }
            var handle = fHandle.get(editor) as? Drawable
            if (handle == null) {
                val fRes = TextView::class.java.getDeclaredField(handleResFields[i]).apply { isAccessible = true }
                val resId = fRes.getInt(this)
                handle = ContextCompat.getDrawable(context, resId)
            }
            handle?.let {
                fHandle.set(editor, it.mutate().tintDrawable(color))
            }
        }
    } catch (e: Exception) {
        "setHandlesColor $e"
    }
}

/**
 * Writes one-entry ColorStateLists into the fields v0 and u0, then calls q0 with true. An empty
 * state array matches every state, so each color applies whatever the view's state. An exception
 * at any step is caught, and any steps after it are not run.
 */
fun TextInputLayout.setUpperHintColor(@ColorInt hintColor: Int, @ColorInt focusedColor: Int) {
    try {
        val fFocusedTextColor = TextInputLayout::class.java.getDeclaredField("v0").apply { isAccessible = true }
        fFocusedTextColor.set(this, ColorStateList(arrayOf(intArrayOf()), intArrayOf(hintColor)))

        val fHintTextColor = TextInputLayout::class.java.getDeclaredField("u0").apply { isAccessible = true }
        fHintTextColor.set(this, ColorStateList(arrayOf(intArrayOf()), intArrayOf(focusedColor)))

        val mRecalculate = TextInputLayout::class.java.getDeclaredMethod("q0", Boolean::class.java).apply { isAccessible = true }
        mRecalculate.invoke(this, true)
    } catch (e: java.lang.Exception) {
        "setUpperHintColor Exception $e"
    }

}

//to change color in svg and vector drawables.
fun Drawable.tintDrawable(@ColorInt color: Int): Drawable =
        (this as? VectorDrawableCompat)?.apply { setTintList(ColorStateList.valueOf(color)) }
                ?: (this as? VectorDrawable)?.apply { setTintList(ColorStateList.valueOf(color)) } ?: DrawableCompat.wrap(this).apply { DrawableCompat.setTint(this, color) }.let { DrawableCompat.unwrap(it) }
