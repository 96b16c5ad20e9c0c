/*
 * Models the user record nested in a login reply: tokens, identity, name, profile and timestamps,
 * all strings except the verified flag and "__v".
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor; keys like "first_name"
 * or "_id" that are missing from the JSON keep "", false or 0.
 */
data class LoginUserData(
    @SerializedName("auth_token")
    var authToken: String = "",
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("deviceToken")
    var deviceToken: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("extension")
    var extension: String = "",
    @SerializedName("first_name")
    var firstName: String = "",
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("is_verified")
    val isVerified: Boolean = false,
    @SerializedName("last_name")
    var lastName: String = "",
    @SerializedName("password")
    var password: String = "",
    @SerializedName("profile")
    var profile: String = "",
    @SerializedName("updatedAt")
    var updatedAt: String = "",
    @SerializedName("__v")
    val v: Int = 0,
    @SerializedName("loginWith")
    val loginWith: String = ""
)
