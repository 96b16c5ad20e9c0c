/*
 * Holds a numeric code and message parsed by Gson; absent keys leave 0 and "".
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class InviteUserResponse(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = ""
)
