/*
 * Maps vehicle status codes to colors and applies app colors to drawables, progress bars, text,
 * images, the action bar and image-crop options. Most helpers read the primary color from
 * ColorHelper at call time. getStatusColor resolves its colors through the application context, so
 * it needs no caller context.
 */
@file:JvmName("ViewColorsKt")

package app.ui.tint

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.yalantis.ucrop.UCrop

/**
 * Null or any code not listed here falls through to dark_sky_blue.
 */
fun getStatusColor(statusCode: Int?): Int {
    return when (statusCode) {
        Vehicle.RUNNING -> ContextCompat.getColor(LocoApplication.getAppContext(), R.color.running_color)
        Vehicle.HALT -> ContextCompat.getColor(LocoApplication.getAppContext(), R.color.stopped_color)
        Vehicle.INTERMITTENT -> ContextCompat.getColor(LocoApplication.getAppContext(), R.color.black)
        Vehicle.DEVICE_OFFLINE -> ContextCompat.getColor(LocoApplication.getAppContext(), R.color.device_offline_color)
        Vehicle.IDLE -> ContextCompat.getColor(LocoApplication.getAppContext(), R.color.dark_red)
        Vehicle.LOW_GPS -> ContextCompat.getColor(LocoApplication.getAppContext(), R.color.grey_02)
        else -> ContextCompat.getColor(LocoApplication.getAppContext(), R.color.dark_sky_blue)
    }
}

/**
 * This function applies colorPrimary [app.helpers.ColorHelper.primaryColor] color filter to Drawables.
 */
fun Drawable.applyPrimaryTint() {
    // SRC_ATOP keeps the drawable's alpha and paints the primary color over its visible pixels, so
    // the shape keeps its outline.
    colorFilter = PorterDuffColorFilter(ColorHelper.getPrimaryColor(), PorterDuff.Mode.SRC_ATOP)
}

/**
 * This function applies any color to Drawable.
 */
fun Drawable.applyTint(@ColorInt color: Int) {
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

/**
 * This function applies color tint to indeterminate ProgressBar.
 */
fun ProgressBar.tintProgressBar() {
    // A one-color list tints the indeterminate animation the same in every state.
    indeterminateTintList = ColorStateList.valueOf(ColorHelper.getPrimaryColor())
}

/**
 * A null activity or action bar makes this a no-op. If the resource is not a LayerDrawable, the
 * safe cast yields null and null is passed as the background.
 */
fun setSearchToolbarBackground(activity: AppCompatActivity?) {
    val myToolbar = activity?.getSupportActionBar()
    myToolbar?.setBackgroundDrawable(
            activity?.let {
                ContextCompat.getDrawable(it, R.drawable.bg_toolbar_search) as? LayerDrawable
            }
    )
}

/**
 * This function applies primary color tint to any textView.
 */
fun AppCompatTextView.setPrimaryTextColor() {
    setTextColor(ColorHelper.getPrimaryColor())
}

fun AppCompatImageView.tintImage(@ColorInt color: Int) {
    // SRC_IN replaces every visible pixel with the color while keeping the image's alpha, so the
    // image becomes a single-color silhouette.
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/**
 * Builds the UCrop options themed with the app colors.
 */
fun Activity.cropOptions(): UCrop.Options {
    // Bottom controls stay visible and free-style cropping is on. The primary color styles the
    // active controls. getGrey01ColorForActivity supplies the toolbar, status bar and dimmed-layer
    // colors, and white is used for the toolbar widgets.
    val defaultOptions = UCrop.Options()
    defaultOptions.setHideBottomControls(false)
    defaultOptions.setFreeStyleCropEnabled(true)
    defaultOptions.setActiveControlsWidgetColor(ColorHelper.getPrimaryColor())
    defaultOptions.setToolbarColor(getGrey01ColorForActivity())
    defaultOptions.setStatusBarColor(getGrey01ColorForActivity())
    defaultOptions.setDimmedLayerColor(getGrey01ColorForActivity())
    defaultOptions.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white))
    return defaultOptions
}
