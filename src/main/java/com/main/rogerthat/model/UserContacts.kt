/*
 * Describes one contact as read from JSON, with name, extension, profile and selection fields left
 * mutable so they can be changed locally after parsing.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can also be built with no arguments at all.
 */
data class UserContacts(
    @SerializedName("auth_token")
    val authToken: String = "",
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("deviceToken")
    val deviceToken: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("extension")
    var extension: String = "",
    @SerializedName("first_name")
    var firstName: String = "",
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("is_verified")
    val isVerified: Boolean = false,
    @SerializedName("last_name")
    var lastName: String = "",
    @SerializedName("password")
    val password: String = "",
    @SerializedName("profile")
    var profile: String = "",
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("__v")
    val v: Int = 0,
    var isSelected: Boolean = false,
    @SerializedName("status")
    val status: String = ""
) {
    /**
     * Computed on each read, so later edits to firstName or lastName show up at once; for example
     * "Jo" and "Park" give "Jo Park".
     */
    val combinedName: String
        get() = "$firstName $lastName"
}
