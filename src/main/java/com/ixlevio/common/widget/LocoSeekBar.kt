/*
 * Tints a seek bar once at construction by looking up the standard layer ids inside its progress
 * drawable, tinting each layer it finds, then tinting the thumb.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import app.ui.tint.applyPrimaryTint
import app.ui.tint.applyTint
import com.ixlevio.R

/**
 * Tints an [AppCompatSeekBar]: progress and thumb take the primary color,
 * background and secondary progress take the unselected color.
 */
class LocoSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    init {
        // If the progress drawable is not a LayerDrawable, the safe calls skip every layer step
        // below and only the thumb is tinted.
        val layerDrawable = progressDrawable as? LayerDrawable
        val grey = ContextCompat.getColor(context, R.color.unselected_state)
        layerDrawable
            ?.findDrawableByLayerId(android.R.id.progress)
            ?.applyPrimaryTint()
        layerDrawable
            ?.findDrawableByLayerId(android.R.id.background)
            ?.applyTint(grey)
        layerDrawable
            ?.findDrawableByLayerId(android.R.id.secondaryProgress)
            ?.applyTint(grey)
        thumb.applyPrimaryTint()
    }
}
