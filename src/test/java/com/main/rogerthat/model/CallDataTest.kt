/*
 * Checks display rules of RecentCallData and RecordingData for a logged-in user with extension
 * 101: calls of an earlier year show their date, and recordings show You, the user's own profile
 * image and an outgoing icon when 101 made the call. The login is stored before each test, since
 * these rules compare call parties with it.
 */
package com.main.rogerthat.model

import com.main.rogerthat.R
import com.main.rogerthat.storeLogin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The display rules of recent calls and recordings, as the user with extension 101 sees them. */
@RunWith(RobolectricTestRunner::class)
class CallDataTest {

    /**
     * Extension 101 and ann.png are what the expected You and own-image values below rely on.
     */
    @Before
    fun logIn() = storeLogin("ann@x.example", LoginResponse(LoginUserData(extension = "101", profile = "ann.png")))

    @Test
    fun callsOfAnEarlierYearShowTheirDate() {
        // The expected text is built on its own: the server time is parsed as UTC and formatted in
        // the device's zone and locale, so 12:23 in a UTC zone gives 12 Nov, 12:23 PM.
        val server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Last year's date makes the date format apply whatever the current day is.
        val lastYear = "${Calendar.getInstance().get(Calendar.YEAR) - 1}-11-12T12:23:00.000Z"
        val shown = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(server.parse(lastYear)!!)
            .replace("am", "AM").replace("pm", "PM")
        // Both classes must format the time the same way, RecentCallData from start and
        // RecordingData from updatedAt.
        assertEquals(shown, RecentCallData(start = lastYear).getRecentCallTime())
        assertEquals(shown, RecordingData(updatedAt = lastYear).getRecentCallTime())
    }

    @Test
    fun recordingsShowYouAndOutgoingForCallsTheUserMade() {
        // fromUser 101 is the logged-in user, so the call counts as made by them.
        val made = RecordingData(fromUser = "101", toUser = "102", selectedUserName = "Bob Ray", selectedUserImage = "bob.png")
        assertEquals(listOf("You", "ann.png", R.drawable.ic_call_made), listOf(made.getDisplayName(), made.getDisplayImage(), made.getDirectionImage()))
        // Swapping the parties gives the other user's name and image and the received icon.
        val received = made.copy(fromUser = "102", toUser = "101")
        assertEquals(listOf("Bob Ray", "bob.png", R.drawable.ic_call_received),
            listOf(received.getDisplayName(), received.getDisplayImage(), received.getDirectionImage()))
    }
}
