package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

/**
 * The reply to register, and to the profile updates: the user as the server now holds it.
 */
data class RegistrationResponse(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val registerUserData: LoginUserData = LoginUserData()
)
