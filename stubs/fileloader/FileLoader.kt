// Stand-in for the FileLoader library (not served): downloads a URL into a folder of the app's files, off the main thread, and answers on the main thread.
package fileloader

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL

class FileLoaderRequestBuilder private constructor(private val context: Context) {
    private var url: String? = null
    private var directory = ""

    fun load(url: String?) = apply { this.url = url }

    /** The file goes to the named folder of the app's external files (its internal files when none); the folder kind is not used. */
    fun fromDirectory(directory: String, directoryType: Int) = apply { this.directory = directory }

    fun asFile(callback: FileLoadCallback<File>) {
        val request = FileLoadRequest(url)
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val folder = context.getExternalFilesDir(directory) ?: File(context.filesDir, directory).apply { mkdirs() }
                val file = File(folder, Uri.parse(url).lastPathSegment ?: "download")
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                main.post { callback.onLoad(request, FileLoadResponse(file)) }
            } catch (e: Exception) {
                main.post { callback.onError(request, e) }
            }
        }.start()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = FileLoaderRequestBuilder(context)
    }
}

abstract class FileLoadCallback<T> {
    abstract fun onLoad(fileLoadRequest: FileLoadRequest, fileResponse: FileLoadResponse<T>)
    abstract fun onError(fileLoadRequest: FileLoadRequest, throwable: Throwable)
}

class FileLoadRequest(val url: String?)

class FileLoadResponse<T>(val body: T)
