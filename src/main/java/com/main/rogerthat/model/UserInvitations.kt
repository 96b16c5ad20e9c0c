/*
 * Describes one invitation in which the sender is a nested FromUser object, while toUser holds the
 * recipient only as a string.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class UserInvitations(
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("fromUser")
    val fromUser: FromUser = FromUser(),
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("isAccepted")
    val isAccepted: Boolean = false,
    @SerializedName("toUser")
    val toUser: String = "",
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("__v")
    val v: Int = 0
){

    /**
     * Builds the sender's display name from FromUser fields, joined with two spaces as in
     * UserData.
     */
    fun getCombinedName() :String{
        return this.fromUser.firstName +"  "+ this.fromUser.lastName
    }
}
