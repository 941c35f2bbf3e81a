/*
 * Declares the Retrofit endpoints of the news server. One returns a list of news ids and the other
 * a single news item, both as raw Responses relative to the base URL.
 */
package su.raltaro.BodaApp.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import su.raltaro.BodaApp.network.response.NewsResponseItemJSON

interface NewsService {

    @GET("materials_id_list")
    suspend fun getNewsIdList(
        @Query("lastId") lastId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("subcategoryId") subcategoryId: Int
    ): Response<List<Int>>

    /**
     * The id is sent as the materialId query parameter.
     */
    @GET("material_by_id")
    suspend fun getNewsById(@Query("materialId") materialId: Int): Response<NewsResponseItemJSON>
}
