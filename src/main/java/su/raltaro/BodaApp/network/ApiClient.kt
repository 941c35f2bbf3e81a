/*
 * Wraps NewsService calls so callers get an ApiResponse instead of an exception. Each suspend
 * method calls the service and turns a thrown exception into a failure result. A returned Response
 * becomes a success status even when it carries an HTTP error code, so callers still need to check
 * isSuccessful.
 */
package su.raltaro.BodaApp.network

import retrofit2.Response
import su.raltaro.BodaApp.network.response.ApiResponse
import su.raltaro.BodaApp.network.response.NewsResponseItemJSON

class ApiClient (private val newsService: NewsService) {

    /**
     * The arguments go to the service in order as the lastId, categoryId and subcategoryId query
     * parameters.
     */
    suspend fun getNewsIdList(
        lastNewsId: Int,
        categoryId: Int,
        subcategoryId: Int
    ): ApiResponse<List<Int>> = try {
        ApiResponse.success(
            newsService.getNewsIdList(
                lastNewsId,
                categoryId,
                subcategoryId
        ))
    } catch (exception: Exception) {
        ApiResponse.failure(exception)
    }

    suspend fun getNewsById(newsId: Int): ApiResponse<NewsResponseItemJSON> =
        try {
            ApiResponse.success(newsService.getNewsById(newsId))
        } catch (exception: Exception) {
            ApiResponse.failure(exception)
        }

    private fun convertIdListToQueryString(subcategoriesIdList: List<Int>): String =
        subcategoriesIdList.joinToString(",")

    private fun <T> safeApiCall(apiCall: () -> Response<T>) = try {
        ApiResponse.success(apiCall())
    } catch (exception: Exception) {
        ApiResponse.failure(exception)
    }
}
