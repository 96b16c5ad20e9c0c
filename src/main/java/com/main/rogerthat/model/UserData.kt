/*
 * Holds one user record read from JSON, with each annotation mapping a JSON key to a property.
 * Every parameter has a default, so a no-argument constructor exists, and isSelected is the only
 * mutable field.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("auth_token")
    val authToken: String = "",
    @SerializedName("createdAt")
    val createdAt: String = "",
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
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("__v")
    val v: Int = 0,
    var isSelected: Boolean = false
) {

    /**
     * Joins the names with two spaces, so "Ann" and "Lee" give "Ann  Lee"; an empty name still
     * leaves both spaces.
     */
    fun getCombinedName() :String{
       return this.firstName +"  "+ this.lastName
    }
}
