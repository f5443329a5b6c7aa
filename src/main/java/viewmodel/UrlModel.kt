package viewmodel

import com.bumptech.glide.load.model.GlideUrl

/** An image URL for Glide; the URL itself is the cache key. */
class UrlModel(url: String) : GlideUrl(url)
