/*
 * Holds the numeric code and message read from an account verification reply.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class VerifyAccountResponse(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = ""
)
