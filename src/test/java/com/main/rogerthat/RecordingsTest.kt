/*
 * Plays a contact's recordings with Robolectric's ShadowMediaPlayer, extended by
 * SpeedShadowMediaPlayer so that speed changes can be read back. openRecordings seeds the backend
 * stub with two calls between Ann and Bob, opens RecordingActivity for Bob and passes the activity
 * and its RecordingsFragment to the test. Every player the app creates is collected in players;
 * helpers then read the newest player's data source by reflection to tell which signed URL and
 * which recording id is playing. The test walks through listing, playing, pausing, speed, seeking,
 * auto-advance, closing, refresh and time formatting in one run.
 */
package com.main.rogerthat

import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import backendstub.BackendStub
import com.google.gson.Gson
import com.main.rogerthat.model.UserContacts
import com.main.rogerthat.ui.recording.RecordingActivity
import com.main.rogerthat.ui.recording.RecordingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.HttpURLConnection
import java.net.URL

/** The host's MediaPlayer keeps no playback params (native there); a device's does. */
@Implements(MediaPlayer::class)
class SpeedShadowMediaPlayer : ShadowMediaPlayer() {
    /**
     * Starts at speed 1, so a read before any set reports normal speed.
     */
    var params: PlaybackParams = PlaybackParams().setSpeed(1f)

    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = params

    @Implementation
    protected fun setPlaybackParams(params: PlaybackParams) {
        // Keeps the object it is given, so the test reads back exactly the params the app set.
        this.params = params
    }
}

/** A contact's recordings, played from signed URLs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeedShadowMediaPlayer::class])
class RecordingsTest {

    /**
     * Holds every player created during the test in creation order; player is the newest, the one
     * in use after a track change.
     */
    private val players = ArrayList<ShadowMediaPlayer>()
    private val player get() = players.last()

    /** Ann is logged in; two calls with Bob are recorded; Bob's recordings screen is open. */
    private fun openRecordings(backend: BackendStub, block: (RecordingActivity, RecordingsFragment) -> Unit) {
        // Both listeners must be in place before the activity creates a player; every source
        // reports a 4000 ms duration with no preparation delay, which is where the seek bar
        // maximum of 4000 comes from.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val ann = "ann@mail.example"
        storeLogin(ann, backend.newUser(ann, password = "pw"), "pw")
        val bob = backend.newUser("bob@mail.example", "Bob", "Ray", "pw").userData
        val now = System.currentTimeMillis()
        // One call from Ann to Bob a minute ago and one from Bob to Ann half a minute ago, so the
        // list starts with two rows.
        backend.recordCall(backend.extensionFor(ann), bob.extension, now - 60_000, 3)
        backend.recordCall(bob.extension, backend.extensionFor(ann), now - 30_000, 2)
        // The JSON round trip turns Bob's login data into a UserContacts by matching field names,
        // the form the screen takes as its selectedUser extra.
        val contact = Gson().fromJson(Gson().toJson(bob), UserContacts::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), RecordingActivity::class.java)
            .putExtra("selectedUser", Gson().toJson(contact))
        ActivityScenario.launch<RecordingActivity>(intent).use { scenario ->
            val activity = scenario.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.recording_host_fragment)!!
            // The cast and the !! above throw if the navigation host does not show a
            // RecordingsFragment.
            val fragment = host.childFragmentManager.primaryNavigationFragment as RecordingsFragment
            block(activity, fragment)
        }
    }

    private fun RecordingActivity.list() = findViewById<RecyclerView>(R.id.rvRecordings)

    private fun RecordingActivity.row(n: Int): View {
        // A RecyclerView without measure and layout binds no rows, so
        // findViewHolderForAdapterPosition would return null and the !! would throw; the fixed
        // 1080 by 1920 box lets rows be laid out.
        list().measure(0, 0); list().layout(0, 0, 1080, 1920)
        return list().findViewHolderForAdapterPosition(n)!!.itemView
    }

    /**
     * Reads the private dataSource field of Robolectric's DataSource by reflection to get the URL
     * string set on the newest player.
     */
    private fun playing() = DataSource::class.java.getDeclaredField("dataSource")
        .apply { isAccessible = true }.get(player.dataSource) as String

    /**
     * With a URL given, the wait also needs the newest player to play something else, which is how
     * a change of track is detected.
     */
    private fun idlePlaying(url: String? = null) =
        idleUntil { players.isNotEmpty() && player.state == ShadowMediaPlayer.State.STARTED && (url == null || playing() != url) }

    /** The id of the recording whose signed URL was set last ("/files/recordings/<t>-<from>-<to>-<id>.wav"). */
    private fun playingId() = playing().substringBefore(".wav?").substringAfterLast("-")

    @Test
    fun listsPlaysAndControlsRecordings() = withBackend { backend ->
        openRecordings(backend) { activity, fragment ->
            idleUntil { activity.list().adapter?.itemCount == 2 }
            assertEquals(2, activity.list().adapter!!.itemCount)
            // Row 1 is the call Ann made, so it shows You.
            assertTrue(activity.row(1).texts().contains("You"))

            activity.row(1).findViewById<View>(R.id.constraintRecordingItem).performClick()
            idlePlaying()
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardRecordingView).visibility)
            // playingId keeps the text after the last dash and before .wav?, so a URL ending in
            // -1.wav? followed by a query gives 1.
            assertEquals("1", playingId())
            // the app plays the signed URL, which the backend serves
            val c = URL(playing()).openConnection() as HttpURLConnection
            assertEquals(200, c.responseCode)
            assertEquals(4000, activity.findViewById<SeekBar>(R.id.mediaSeekbar).max)

            activity.findViewById<View>(R.id.imgPlay).performClick()
            assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
            activity.findViewById<View>(R.id.imgPlay).performClick()
            assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

            // speed: each button sets its own and is highlighted; tapped again back to normal
            val oneX = activity.findViewById<View>(R.id.tvOneX)
            // The constant state identifies the background drawable, so a change means the button
            // is highlighted and a return to it means it is plain.
            val plain = oneX.background.constantState
            val speed = { (player as SpeedShadowMediaPlayer).params.speed }
            activity.findViewById<View>(R.id.frameTwoX).performClick()
            assertEquals(2f, speed())
            activity.findViewById<View>(R.id.frameOneX).performClick()
            assertEquals(1f, speed())
            // Tapping 1x after 2x leaves the speed at 1 but highlights the 1x button.
            assertTrue(oneX.background.constantState != plain)
            activity.findViewById<View>(R.id.frameOneX).performClick()
            assertEquals(plain, oneX.background.constantState)
            assertEquals(1f, speed())

            // seek: the position set when the drag ends
            val seek = activity.findViewById<SeekBar>(R.id.mediaSeekbar)
            // Robolectric does not simulate a drag, so the listener is read from the private field
            // and told that the drag ended.
            val listener = SeekBar::class.java.getDeclaredField("mOnSeekBarChangeListener")
                .apply { isAccessible = true }.get(seek) as SeekBar.OnSeekBarChangeListener
            seek.progress = 2500
            listener.onStopTrackingTouch(seek)
            advance(0)
            // The range allows for playback moving on after the seek; the message shows the actual
            // position when it fails.
            assertTrue(player.currentPositionRaw.toString(), player.currentPositionRaw in 2500..2900)

            // the end of the last recording plays the first
            val last = playing()
            // Firing completion on the newest player stands for the end of the track, after which
            // playing moves to recording 2.
            player.invokeCompletionListener()
            idlePlaying(last)
            assertEquals("2", playingId())

            activity.findViewById<View>(R.id.frameClose).performClick()
            // Closing may pause or stop the player; only STARTED is ruled out.
            assertFalse(player.state == ShadowMediaPlayer.State.STARTED)

            // pull to refresh reloads the list
            backend.recordCall(backend.extensionFor("bob@mail.example"), backend.extensionFor("ann@mail.example"),
                System.currentTimeMillis(), 1)
            // A third recording is added before the pull, so the reload must show three rows.
            activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRecordings).pull()
            idleUntil { activity.list().adapter?.itemCount == 3 }
            assertEquals(3, activity.list().adapter!!.itemCount)

            // times: hours only from an hour on
            assertEquals("02:05", fragment.timerConversion(125_000))
            // 125 000 ms is 2 min 5 s, shown as 02:05, and 3 725 000 ms is 1 h 2 min 5 s, shown as
            // 01:02:05.
            assertEquals("01:02:05", fragment.timerConversion(3_725_000))
        }
    }
}
