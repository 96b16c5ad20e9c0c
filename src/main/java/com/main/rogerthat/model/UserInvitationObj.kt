/*
 * Wraps a JSON response whose data array is read into userInvitations, along with a message.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class UserInvitationObj(
    @SerializedName("data")
    val userInvitations: List<UserInvitations> = listOf(),
    @SerializedName("message")
    val message: String = ""
)
