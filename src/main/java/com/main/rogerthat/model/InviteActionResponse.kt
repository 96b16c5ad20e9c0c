/*
 * Response to an invitation action, holding a message and a success flag.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class InviteActionResponse(
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
)
