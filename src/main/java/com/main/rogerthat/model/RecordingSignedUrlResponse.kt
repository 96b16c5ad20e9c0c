/*
 * Gson fills data as one string, not a list, plus a message; both default to empty strings.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class RecordingSignedUrlResponse(
    @SerializedName("data") val data: String = "",
    @SerializedName("message") val message: String = ""
)
