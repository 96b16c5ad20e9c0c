/*
 * Response to a password change, with a numeric code, an error code string and a message.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("errCode") val errCode: String = "",
    @SerializedName("message") val message: String = ""
)
