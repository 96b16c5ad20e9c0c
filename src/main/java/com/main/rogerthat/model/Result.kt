package com.main.rogerthat.model

/**
 * A request's outcome as the screens observe it: loading, then success with data or error with a
 * message and the server's error body.
 */
data class Result<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val error: Error?
) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T?): Result<T> = Result(Status.SUCCESS, data, null, null)

        fun <T> error(message: String?, error: Error?): Result<T> =
            Result(Status.ERROR, null, message, error)

        fun <T> loading(data: T? = null): Result<T> = Result(Status.LOADING, data, null, null)
    }
}
