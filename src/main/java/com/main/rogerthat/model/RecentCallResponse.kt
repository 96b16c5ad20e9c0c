/*
 * Gson fills a message and a list of RecentCallData from JSON; every property defaults to empty.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName

data class RecentCallResponse(
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val recentCallDatas: List<RecentCallData> = listOf()
)
