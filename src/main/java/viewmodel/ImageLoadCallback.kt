package viewmodel

import android.graphics.drawable.Drawable

/** Receives an image loaded without a target view: the placeholder first, then the image. */
interface ImageLoadCallback {
    fun onStart(placeholder: Drawable?)
    fun onSuccess(result: Drawable)
}
