/*
 * Gson-mapped login reply with a success flag, message, token and error code, plus user details
 * nested under the JSON key "data".
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("data")
    var userData: LoginUserData = LoginUserData(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("token")
    val token: String = "",
    @SerializedName("errCode")
    val errorCode: String = ""
)
