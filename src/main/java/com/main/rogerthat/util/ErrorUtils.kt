/*
 * Runs a suspend Retrofit call and wraps its outcome in an Event holding a Result, so callers
 * handle success, server-reported errors and thrown failures through one type. A successful
 * response carries its body. An unsuccessful one carries a message parsed from the error body,
 * with a caller-supplied fallback. Any exception other than cancellation becomes a generic error.
 */
package com.main.rogerthat.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.main.rogerthat.model.Error
import com.main.rogerthat.model.Result
import com.main.rogerthat.utils.Event
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

object ErrorUtils {

    private fun parseError(response: Response<*>, retrofit: Retrofit): Error? {
        val converter: Converter<ResponseBody, Error> =
            retrofit.responseBodyConverter(Error::class.java, arrayOfNulls<Annotation>(0))

        return try {
            converter.convert(response.errorBody()!!)
        } catch (e: IOException) {
            Error()
        }
    }

    suspend fun <T> getResponse(
        request: suspend () -> retrofit2.Response<T>,
        defaultErrorMessage: String,
        retrofit: Retrofit
    ): Event<Result<T>> {
        return try {
            val result = request()
            // isSuccessful covers 2xx codes; the body can still be null, for example on a 204, and
            // is passed through as is.
            if (result.isSuccessful) {
                Event(Result.success(result.body()))
            } else {
                val gson = Gson()
                val type = object : TypeToken<Error>() {}.type
                // An empty error body parses to a null Error, which falls back to
                // defaultErrorMessage; malformed JSON throws and ends in the catch below.
                val errorResponse: Error? = gson.fromJson(result.errorBody()?.charStream(), type)

                Event(
                    Result.error(
                        errorResponse?.message ?: defaultErrorMessage,
                        errorResponse
                    )
                )
            }
        } catch (e: Throwable) {
            // A cancelled caller stops here rather than receiving an error result.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Network failures and parse errors arrive here with a fixed message instead of
            // defaultErrorMessage, and with no Error object.
            Event(Result.error("Unknown Error", null))
        }
    }
}
