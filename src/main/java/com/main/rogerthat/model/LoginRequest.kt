/*
 * Login payload for Gson with email, password and device token, each mutable so callers can fill
 * it in after construction.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email")
    var email: String = "",
    @SerializedName("password")
    var password: String = "",
    @SerializedName("deviceToken")
    var deviceToken: String = ""
)
