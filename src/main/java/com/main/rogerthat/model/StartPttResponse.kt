/*
 * Reply read by Gson: the server's code and message, nothing more.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class StartPttResponse(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = ""
)
