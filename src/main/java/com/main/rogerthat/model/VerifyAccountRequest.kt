/*
 * Pairs an email with an otp under their JSON keys for account verification.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class VerifyAccountRequest(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("otp")
    val otp: String = ""
)
