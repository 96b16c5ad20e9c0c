package com.main.rogerthat.utils

/**
 * Wraps LiveData content that is to be handled once, such as a request's result. Callers read it
 * both as getContentIfNotHandled() and as contentIfNotHandled.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandled") get() = getContentIfNotHandled()

    /**
     * Returns the content the first time, null after that.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    fun peekContent(): T = content
}
