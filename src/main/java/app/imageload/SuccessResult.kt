/*
 * Carries the drawable, request and metadata of a successful image load, with equality, hashing
 * and text form built from all three fields.
 */
package app.imageload

import android.graphics.drawable.Drawable

/** The result of a successful execution. */
class SuccessResult(

    override val drawable: Drawable,

    override val request: ImageRequest,

    val metadata: ImageResult.ResultMetadata
) : ImageResult() {

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (drawable != other.drawable) return false
        if (request != other.request) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes together with the multiplier 31, using the same fields that
        // equals compares, so equal results hash alike.
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString() = "SuccessResult(drawable=$drawable, request=$request, metadata=$metadata)"
}
