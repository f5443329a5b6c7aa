package app.inject

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.api.ApiService
import app.api.UnAuthApiService
import com.google.gson.Gson
import com.ixlevio.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend's Retrofit services. The base URL is ListenerHolder's: the cluster URL that
 * login saved, else the base_url setting, which runs and tests point at this machine.
 */
class NetworkModule {

    /**
     * Every request carries the saved session's token under the header the app names; a request
     * made while no token is saved goes out without it.
     */
    fun provideOkHttpClient(context: Context, sessionToken: () -> String?): OkHttpClient {
        val authHeader = context.getString(R.string.header_auth)
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = sessionToken()
                chain.proceed(
                    if (token.isNullOrEmpty()) chain.request()
                    else chain.request().newBuilder().header(authHeader, token).build()
                )
            }
            .build()
    }

    fun provideRetrofit(client: OkHttpClient, gson: Gson, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            // Callbacks land on the main thread, as on a device, where Retrofit picks this itself.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()

    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /** The calls made before login go out on a plain client, with no auth header. */
    fun provideUnAuthApiService(gson: Gson, baseUrl: String): UnAuthApiService =
        provideRetrofit(OkHttpClient(), gson, baseUrl).create(UnAuthApiService::class.java)
}
