/*
 * Builds the application-level objects from the LocoApplication it holds: the app context, Gson, a
 * Geocoder, a background Handler and Glide request options. Every method except provideAppContext
 * constructs a new object on each call.
 */
package app.di2

import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import app.helpers.LocaleUtils
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

class AppModule(private val mLocoApplication: LocoApplication) {
    fun provideAppContext(): Context {
        return mLocoApplication.applicationContext
    }

    fun provideGson():Gson {
        return Gson()
    }

    fun provideGeocoder(context: Context) = Geocoder(context, LocaleUtils.getLocale())

    fun createBackgroundHandler(): Handler {
        val handlerThread = HandlerThread(
            "appBgThread",
            Process.THREAD_PRIORITY_BACKGROUND
        )
        // start() must run before .looper is read, because the looper is null until the thread is
        // running. Each call starts a separate thread.
        handlerThread.start()
        return Handler(handlerThread.looper)
    }

    fun createGlideRequestOptions(): RequestOptions {
        return RequestOptions().apply {
            centerCrop()
            placeholder(R.drawable.bg_white)
        }
    }
}
