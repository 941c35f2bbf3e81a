package su.raltaro.BodaApp.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkLayer {

    private val gsonConverterFactory = GsonConverterFactory.create()

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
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
     * The client built here is not given to the Retrofit builder above, so requests use Retrofit's
     * default client.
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
