/*
 * Carries an email address that Gson serializes under the key "email".
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class InviteUserRequest(
    @SerializedName("email")
    val email: String = ""
)
