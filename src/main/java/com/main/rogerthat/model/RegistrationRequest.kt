/*
 * Sign-up body. Gson writes first_name, last_name, email and password, and each defaults to empty.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class RegistrationRequest(
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("password")
    val password: String = ""
)
