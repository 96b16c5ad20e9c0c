/*
 * Reset body. Gson sends email, otp and the new password, each empty by default.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("otp")
    val otp: String = "",
    @SerializedName("password")
    val password: String = ""
)
