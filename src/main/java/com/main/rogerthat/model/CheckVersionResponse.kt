/*
 * JSON response pairing a version string with a message.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class CheckVersionResponse(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("version")
    val version: String = ""
)
