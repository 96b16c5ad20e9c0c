/*
 * Gson-annotated request body carrying a Google sign-in token and device token.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class LoginWithGoogleRequest(
	@SerializedName("token") var token: String = "",
	@SerializedName("deviceToken") var deviceToken: String = ""
)
