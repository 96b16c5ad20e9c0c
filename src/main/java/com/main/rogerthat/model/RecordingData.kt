package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName
import com.main.rogerthat.R
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class RecordingData(
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("fromUser") val fromUser: String = "",
    @SerializedName("_id") val id: String = "",
    @SerializedName("s3URL") val s3URL: String = "",
    @SerializedName("toUser") val toUser: String = "",
    @SerializedName("updatedAt") val updatedAt: String = "",
    @SerializedName("__v") val v: Int = 0,

    // UI state properties
    var isSelected: Boolean = false,
    var isLoading: Boolean = false,
    var isPlaying: Boolean = false,
    var isOneX: Boolean = false,
    var isTwoX: Boolean = false,
    var progress: Int = 0,
    var max: Int = 0,
    var selectedUserName: String = "",
    var selectedUserImage: String = ""
) {

    /**
     * Read once when the instance is created and never refreshed. When null, every fromUser
     * comparison is false and the other-user branch is taken.
     */
    private val userData: LoginUserData? = SharedPreferencesHelper.getInstance().init().userInfo?.userData

    /**
     * Get display name (either "You" or contact name)
     */
    fun getDisplayName(): String {
        return if (userData?.extension == fromUser) {
            "You"
        } else {
            selectedUserName
        }
    }

    /**
     * Get display image URL
     */
    fun getDisplayImage(): String {
        return if (userData?.extension == fromUser) {
            userData?.profile ?: ""
        } else {
            selectedUserImage
        }
    }

    /**
     * Get direction icon resource
     */
    fun getDirectionImage(): Int {
        // A recording whose fromUser is the current user's extension gets the outgoing icon.
        return if (userData?.extension == fromUser) {
            R.drawable.ic_call_made
        } else {
            R.drawable.ic_call_received
        }
    }

    /**
     * Get formatted recording time
     */
    fun getRecentCallTime(): String {
        // The AM/PM uppercasing applies to every result, including the empty fallbacks.
        return try {
            // Only parses millisecond UTC strings ending in a literal Z. Anything else throws and
            // yields "".
            val parseFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
            val dateFormat = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }

            val date = parseFormat.parse(updatedAt)
            val now = Calendar.getInstance().apply { time = Date() }
            val recordingDate = Calendar.getInstance().apply { time = date }

            val year = recordingDate.get(Calendar.YEAR)
            val currentYear = now.get(Calendar.YEAR)

            // Other years give the date. The last day of one year and the first of the next
            // therefore show the date, not Yesterday.
            if (year == currentYear) {
                // Day 45 minus today's day 46 gives -1, so the label is Yesterday.
                val dayDiff = recordingDate.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)

                when (dayDiff) {
                    -1 -> "Yesterday ${timeFormat.format(date)}"
                    0 -> "Today ${timeFormat.format(date)}"
                    1 -> "Tomorrow ${timeFormat.format(date)}"
                    else -> dateFormat.format(date)
                }
            } else {
                dateFormat.format(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }.replace("am", "AM").replace("pm", "PM")
    }

}
