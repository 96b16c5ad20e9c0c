/*
 * Wraps a JSON response whose data array holds UserData records, along with a message.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class UserDataObj(
    @SerializedName("data")
    val `data`: ArrayList<UserData> = ArrayList(),
    @SerializedName("message")
    val message: String = ""

)
