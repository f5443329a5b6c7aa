/*
 * Callbacks that report an integer progress value and then signal completion.
 */
package app.callback

interface ProgressListener {
    fun onProgress(progress: Int)
    fun onComplete()
}
