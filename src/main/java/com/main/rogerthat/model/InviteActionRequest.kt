/*
 * Request body pairing an invitation id with a status string for Gson to serialize.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class InviteActionRequest(
    @SerializedName("invitationId") val invitationId: String = "",
    @SerializedName("status") val status: String = ""
)
