package com.talkingtb.talkingtb.remote

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the exam-portal API. The base URL is the "api.base.url" setting (a system property), by
 * default the production API. Callbacks are delivered on the main looper, as on a device.
 */
object ApiClient {
    const val DEFAULT_BASE_URL = "https://www.exam-portal.example/web/api/"
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun baseUrl(): String = System.getProperty("api.base.url", DEFAULT_BASE_URL)

    @JvmStatic
    fun getClient(): Retrofit {
        val url = baseUrl()
        // Rebuilt whenever the configured URL differs from the current one, so changing
        // api.base.url takes effect on the next call. Otherwise the same instance is reused.
        if (retrofit?.baseUrl()?.toString() != url) {
            val mainThread = Handler(Looper.getMainLooper())
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainThread.post(it) }
                .build()
        }
        return retrofit!!
    }

    val client: Retrofit
        /**
         * Java callers see this getter as client(), which is another way to call getClient().
         */
        @JvmName("client") get() = getClient()
}
