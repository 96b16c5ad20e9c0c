/*
 * Maps a JSON response's "data" array to contacts and its "message" to text.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class UserContactObj(
    @SerializedName("data")
    val userContacts: List<UserContacts> = emptyList(),
    @SerializedName("message")
    val message: String = ""
)
