/*
 * Holds the outcome of an API call: either a Retrofit Response or the exception that stopped it,
 * tagged by status.
 */
package su.raltaro.BodaApp.network.response

import retrofit2.Response

data class ApiResponse<T> (
    val status: Status, val data: Response<T>?, val exception: Exception?)
{
    companion object {
        fun <T> success(data: Response<T>): ApiResponse<T> =
            ApiResponse(Status.Success, data, null)

        fun <T> failure(exception: Exception): ApiResponse<T> =
            ApiResponse(Status.Failure, null, exception)
    }

    val failed
        get() = status == Status.Failure

    /**
     * A success status with an HTTP error code such as 404 still gives false here, since
     * Response.isSuccessful requires a 2xx code.
     */
    val isSuccessful
        get() = !failed && data?.isSuccessful == true

    /**
     * Throws if the call failed or the body is null; check isSuccessful first.
     */
    val body: T
        get() = data!!.body()!!

    sealed class Status {
        object Success : Status()
        object Failure : Status()
    }

}
