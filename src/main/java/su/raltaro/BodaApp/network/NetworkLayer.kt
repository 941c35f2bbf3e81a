package su.raltaro.BodaApp.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit requires this to end with a slash; relative endpoint paths are appended to it.
 */
const val BASE_URL = "https://newsapp.example/app/20x/"

class NetworkLayer {

    private val gsonConverterFactory = GsonConverterFactory.create()

    // The boda.baseUrl system property, when set, points the app at another server.
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("boda.baseUrl") ?: BASE_URL)
        .client(getLoggingHttpClient())
        .addConverterFactory(gsonConverterFactory)
        .build()

    private val newsService by lazy {
        retrofit.create(NewsService::class.java)
    }

    /**
     * Building the client here forces the lazy service on construction of NetworkLayer.
     */
    val apiClient = ApiClient(newsService)

    /**
     * The client the Retrofit builder above sends requests through; it logs each call.
     */
    private fun getLoggingHttpClient(): OkHttpClient =
        OkHttpClient.Builder().run {
            addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }
            )
        }.build()
}
