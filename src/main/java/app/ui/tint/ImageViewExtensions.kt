package app.ui.tint

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageload.ImageLoader
import app.imageload.ImageOptions
import app.imageload.decode.DefaultImageTransformation
import app.imageload.decode.ImageTransformation
import app.imageload.request.CachePolicy
import app.imageload.ImageRequest
import app.utils.ImageHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.google.android.material.imageview.ShapeableImageView
import ui.bindings.DrawableListener
import viewmodel.ImageLoadCallback
import viewmodel.UrlModel

/**
 * Every corner gets the same size, replacing whatever corner treatment the existing shape model
 * had; only the sizes change, other appearance settings are kept by toBuilder.
 */
fun ShapeableImageView.setShapeCornerRadius(dimenRes: Int) {
    val cornerSize = context.resources.getDimension(dimenRes)
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setAllCornerSizes(cornerSize)
        .build()
}

/**
 * Only top-left and bottom-right are set, so the other two corners keep their current size from
 * the existing shape model.
 */
fun ShapeableImageView.setDiagonalCornerRadius(dimenRes: Int) {
    val cornerSize = context.resources.getDimension(dimenRes)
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
    // Blank URLs are skipped entirely, so the view keeps whatever image it already shows and the
    // callback is never invoked.
    if (url.isNotEmpty()) {
        // The URL is trimmed before wrapping so stray whitespace does not change the load key; the
        // position argument is passed straight to placeholder as a resource id.
        Glide.with(context).load(UrlModel(url.trim())).placeholder(position)
            .listener(callback)
            .into(this)
    }
}

fun ImageView.setDrawableFromRes(context: Context, resource: Int) {
    this.setImageDrawable(ImageHelper.getDrawable(context, resource))
}

fun ImageView.loadImageWithCallback(
    url: String?,
    useCache: Boolean? = false,
    imageLoadCallback: ImageLoadCallback? = null
) {
    loadImageInternal(
        url,
        useCache,
        imageLoadCallback,
        DefaultImageTransformation(context = context)
    )
}

private fun ImageView.loadImageInternal(
    url: String?,
    useCache: Boolean?,
    imageLoadCallback: ImageLoadCallback?,
    transformation: ImageTransformation?
) {
    // Null or empty URLs return early: nothing is enqueued and no callback fires.
    if (url.isNullOrEmpty()) return

    val imageOptions = ImageOptions.Builder()
    transformation?.let { imageOptions.transformation(it) }

    // A new loader is built for every call, with its cache policy disabled regardless of useCache;
    // caching is decided only through the model from ImageHelper.getModel.
    val imageLoader = ImageLoader.Builder(context)
        .options(imageOptions.build())
        .cachePolicy(CachePolicy.DISABLED)
        .build()

    val imageRequest = ImageRequest.Builder(context)
        .data(ImageHelper.getModel(url, useCache))

    // With a callback the request is not bound to this view, so the caller must display the result
    // itself from onSuccess.
    if (imageLoadCallback != null) {
        imageRequest.listener(object : DrawableListener {
            override fun onStart(placeholder: Drawable?) {
                imageLoadCallback.onStart(placeholder = placeholder)
            }

            // Errors are swallowed here; the callback only ever hears onStart and onSuccess.
            override fun onError(error: Drawable?) {}

            override fun onSuccess(result: Drawable) {
                imageLoadCallback.onSuccess(result = result)
            }
        })
    } else {
        imageRequest.into(this)
    }
    imageLoader.enqueue(imageRequest.build())
}
