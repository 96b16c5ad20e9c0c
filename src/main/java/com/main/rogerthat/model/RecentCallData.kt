/*
 * Holds one call record that Gson fills from the JSON keys named in @SerializedName, and turns it
 * into what a recent-calls row shows. Each time the constructor runs, the init block reads the
 * current user's extension from SharedPreferencesHelper. The display getters compare that
 * extension with src: if they match, the user placed the call and the dst-side fields are
 * returned; otherwise the src-side fields are returned. getRecentCallTime parses the UTC start
 * timestamp and shows it in the device's zone with a relative day word.
 */
package com.main.rogerthat.model

import com.google.gson.annotations.SerializedName
import com.main.rogerthat.R
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class RecentCallData(

    @SerializedName("accountcode")
    val accountcode: String = "",

    @SerializedName("amaflags")
    val amaflags: String = "",

    @SerializedName("answer")
    val answer: String = "",

    @SerializedName("billsec")
    val billsec: Int = 0,

    @SerializedName("channel")
    val channel: String = "",

    @SerializedName("clid")
    val clid: String = "",

    @SerializedName("dcontext")
    val dcontext: String = "",

    @SerializedName("disposition")
    val disposition: String = "",

    @SerializedName("dst")
    val dst: String = "",

    @SerializedName("dstDisplay")
    val dstDisplay: String = "",

    @SerializedName("dstImage")
    val dstImage: String = "",

    @SerializedName("dstchannel")
    val dstchannel: String = "",

    @SerializedName("duration")
    val duration: Int = 0,

    @SerializedName("end")
    val end: String = "",

    @SerializedName("_id")
    val id: String = "",

    @SerializedName("lastapp")
    val lastapp: String = "",

    @SerializedName("lastdata")
    val lastdata: String = "",

    @SerializedName("linkedid")
    val linkedid: String = "",

    @SerializedName("peeraccount")
    val peeraccount: String = "",

    @SerializedName("sequence")
    val sequence: Int = 0,

    @SerializedName("src")
    val src: String = "",

    @SerializedName("srcDisplay")
    val srcDisplay: String = "",

    @SerializedName("srcImage")
    val srcImage: String = "",

    @SerializedName("start")
    val start: String = "",

    @SerializedName("uniqueid")
    val uniqueid: String = "",

    @SerializedName("userfield")
    val userfield: String = ""

) {

    // Read once per instance, so a later change to the stored extension does not affect records
    // already built.
    private var currentUserExt: String = ""

    init {
        currentUserExt = SharedPreferencesHelper
            .getInstance()
            .init()
            .userInfo
            .userData
            .extension
    }

    // The other party is shown. For example, with extension "201", src "201" and dst "305", this
    // returns dstDisplay. Any other src, including one that matches no extension, returns
    // srcDisplay.
    fun getDisplayName() : String{
        return if(currentUserExt == src) dstDisplay
        else srcDisplay
    }

    fun getExtension() : String{
        return if(currentUserExt == src) dst
        else src
    }

    fun getDisplayImage() : String{
        return if(currentUserExt == src) dstImage
        else srcImage
    }

    // Uses the same src test, so a match gives the outgoing-arrow icon and any other src gives the
    // received icon.
    fun getDirectionImage() : Int{
        return if(currentUserExt == src) R.drawable.ic_call_made
        else R.drawable.ic_call_received
    }

    fun getRecentCallTime() : String {
        return try {
            // The pattern needs milliseconds and a literal Z. A start value without them makes
            // parse throw, so the method returns an empty string.
            val server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            server.timeZone = TimeZone.getTimeZone("UTC")

            val formatterAPM = SimpleDateFormat("hh:mm a", Locale.getDefault())
            formatterAPM.timeZone = TimeZone.getDefault()

            val formatterDate = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault())
            formatterDate.timeZone = TimeZone.getDefault()

            // The default empty start also throws here and ends in the catch below.
            val date = server.parse(start)

            val currentDate = Calendar.getInstance()
            currentDate.time = Date()
            val messageDate = Calendar.getInstance()
            messageDate.time = date

            val messageYear: Int = messageDate.get(Calendar.YEAR)
            val currentYear: Int = currentDate.get(Calendar.YEAR)

            val messageDay: Int = messageDate.get(Calendar.DAY_OF_YEAR)
            val currentDay: Int = currentDate.get(Calendar.DAY_OF_YEAR)

            // Calls from another calendar year show their date, so a call on the last day of the
            // year, viewed the next day, is not shown as Yesterday.
            if (messageYear == currentYear) {
                // Both calendars use the default zone, so the day numbers are local. A call on day
                // 45 viewed on day 46 gives -1 and shows "Yesterday 03:15 PM". The replace calls
                // then uppercase lowercase am/pm text from the locale.
                return when (messageDay - currentDay) {
                    -1-> "Yesterday " + formatterAPM.format(date)
                    0-> "Today " + formatterAPM.format(date)
                    1-> "Tomorrow " + formatterAPM.format(date)
                    else -> formatterDate.format(date)
                }.replace("am","AM")
                    .replace("pm","PM")
            }
            // Only reached for another year, and it formats like the else case.
            formatterDate.format(date).replace("am","AM").replace("pm","PM")
        } catch (e: Exception) {
            // Any parse or format failure yields an empty string instead of throwing to the
            // caller.
            e.printStackTrace()
            ""
        }
    }
}
