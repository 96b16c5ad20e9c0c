/*
 * Holds an invitation as Gson reads it from JSON, with nested sender and recipient user objects.
 * Every property has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults. Server-style keys such as "_id" and "__v" are mapped
 * to plain Kotlin names.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class NewInvitationResponse(
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("fromUser")
    val fromUser: FromUser = FromUser(),
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("toUser")
    val toUser: ToUser = ToUser(),
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("__v")
    val v: Int = 0
){
    /**
     * Joins the sender's names with two spaces, so "Ann" and "Lee" give "Ann  Lee", and two empty
     * names give just the two spaces.
     */
    val combinedName: String
        get() = fromUser.firstName + "  " + fromUser.lastName


    /**
     * Recipient record whose snake_case JSON keys map to camelCase properties.
     */
    data class ToUser(
        @SerializedName("createdAt")
        val createdAt: String = "",
        @SerializedName("deviceToken")
        val deviceToken: String = "",
        @SerializedName("email")
        val email: String = "",
        @SerializedName("extension")
        val extension: String = "",
        @SerializedName("first_name")
        val firstName: String = "",
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("is_verified")
        val isVerified: Boolean = false,
        @SerializedName("last_name")
        val lastName: String = "",
        @SerializedName("password")
        val password: String = "",
        @SerializedName("profile")
        val profile: String = "",
        @SerializedName("updatedAt")
        val updatedAt: String = "",
        @SerializedName("__v")
        val v: Int = 0
    )
}
