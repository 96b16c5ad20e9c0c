/*
 * Request body carrying only the email, serialized as "email".
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class SendVerificationEmailRequest(
    @SerializedName("email")
    val email: String = ""
)
