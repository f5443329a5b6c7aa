/*
 * Tints a Lottie animation with the app's primary colour. At construction it registers a
 * colour-filter value callback for every layer, so any layer drawn with a colour filter uses the
 * primary colour instead of the colours stored in the animation.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import app.helpers.ColorHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

class BrandColourLottieAnimationView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    LottieAnimationView(context, attr, defStyleAttr) {
    init {
        applyColorFilter()
    }

    private fun applyColorFilter() {
        // The primary colour is read once here, so this view keeps whatever value the helper
        // returned at construction.
        val brandColourFilter = SimpleColorFilter(ColorHelper.getPrimaryColor())
        // "**" matches every layer of the animation
        val keyPath = KeyPath("**")
        val callBack = LottieValueCallback<ColorFilter>(brandColourFilter)
        addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callBack)
    }
}
