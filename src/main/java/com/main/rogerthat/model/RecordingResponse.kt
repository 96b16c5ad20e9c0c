/*
 * Gson fills a list of RecordingData and a message from JSON; both properties default to empty.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class RecordingResponse(
    @SerializedName("data") val recordingData: List<RecordingData> = listOf(),
    @SerializedName("message") val message: String = ""
)
