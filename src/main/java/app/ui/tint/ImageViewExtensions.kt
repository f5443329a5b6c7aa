/*
 * Extension helpers for ImageView and ShapeableImageView. Two of them rewrite corner sizes on the
 * view's existing shape model from a dimension resource. The rest build Glide requests from the
 * view's own context. Most of those end in into(this), so Glide sets the view's image, while
 * loadImageWithCallback can instead hand the drawable to a caller.
 */
package app.ui.tint

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.RequestListener
import com.google.android.material.imageview.ShapeableImageView
import viewmodel.ImageLoadCallback
import viewmodel.UrlModel

fun ShapeableImageView.setShapeCornerRadius(dimenRes: Int) {
    // getDimension returns pixels already scaled for the screen density. toBuilder keeps any
    // corner or edge settings that are not set here.
    val cornerSize = context.resources.getDimension(dimenRes)
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setAllCornerSizes(cornerSize)
        .build()
}

fun ShapeableImageView.setDiagonalCornerRadius(dimenRes: Int) {
    val cornerSize = context.resources.getDimension(dimenRes)
    // Only the top-left and bottom-right corners change; the other two keep whatever size the
    // current model has.
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCornerSize(cornerSize)
        .setBottomRightCornerSize(cornerSize)
        .build()
}

fun ImageView.loadUrl(url: String?) {
    Glide.with(context).load(url).into(this)
}

fun ImageView.loadUrlWithPlaceholderRes(url: String?, placeHolderDrawableRes: Int) {
    Glide.with(context).load(url).placeholder(placeHolderDrawableRes).into(this)
}

fun ImageView.loadUrlWithCallback(
    url: String,
    position: Int = 0,
    callback: RequestListener<Drawable>? = null
) {
    // An empty URL starts no request and leaves the current image in place. A non-empty URL is
    // trimmed before it is wrapped in UrlModel.
    if (url.isNotEmpty()) {
        Glide.with(context).load(UrlModel(url.trim())).placeholder(position)
            .listener(callback)
            .into(this)
    }
}

fun ImageView.setDrawableFromRes(context: Context, resource: Int) {
    this.setImageDrawable(ContextCompat.getDrawable(context, resource))
}

/**
 * Loads through Glide, which caches only when useCache is true. Null or empty URLs return early:
 * nothing is loaded and no callback fires.
 */
fun ImageView.loadImageWithCallback(
    url: String?,
    useCache: Boolean? = false,
    imageLoadCallback: ImageLoadCallback? = null
) {
    if (url.isNullOrEmpty()) return
    // A null useCache counts as false. For example, useCache = null gives skipMemoryCache(true)
    // and DiskCacheStrategy.NONE, so neither the memory cache nor the disk cache is used.
    val request = Glide.with(context).load(url)
        .skipMemoryCache(useCache != true)
        .diskCacheStrategy(if (useCache == true) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)

    if (imageLoadCallback != null) {
        // With a callback, the drawable goes only to the callback and is not set on this view.
        // CustomTarget's no-argument constructor requests the image at its original size.
        request.into(object : CustomTarget<Drawable>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                imageLoadCallback.onStart(placeholder = placeholder)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageLoadCallback.onSuccess(result = resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    } else {
        request.into(this)
    }
}
