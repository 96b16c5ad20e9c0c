/*
 * Holds first and last names, serialized under the JSON keys first_name and last_name.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("first_name")
    val first_name: String = "",
    @SerializedName("last_name")
    val last_name: String = ""
)
