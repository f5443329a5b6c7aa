/*
 * Callbacks that receive a Drawable for the start, end and top positions.
 */
package ui.bindings

import android.graphics.drawable.Drawable

interface DrawableListener {
    fun onDrawableStart(drawable: Drawable)
    fun onDrawableEnd(drawable: Drawable)
    fun onDrawableTop(drawable: Drawable)
}
