package app.network2

import app.imageload.ImageRequest
import app.imageload.ImageResult
import app.imageload.fetch.Fetcher

interface Interceptor {
  /**
   * Interceptors use [chain] to access the current request and return an [ImageResult].
   */
  suspend fun intercept(chain: Chain): ImageResult

  interface Chain {

    /** The current request. */
    val request: ImageRequest

    /**
     * Returns the fetcher that produces the response for the current request.
     */
    fun getResponse(): Fetcher
  }
}
