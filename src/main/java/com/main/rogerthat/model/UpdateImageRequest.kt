/*
 * Wraps an image string to be serialized under the JSON key "image".
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class UpdateImageRequest(
    @SerializedName("image")
    val image: String = ""
)
