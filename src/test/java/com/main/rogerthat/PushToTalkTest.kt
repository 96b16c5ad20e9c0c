/*
 * Exercises the push-to-talk screen as caller and as receiver, with SIP events coming from
 * Endpoint and call commands read back as the service intents the app starts. As caller, holding
 * the framePushToTalk view starts a makeCall command and releasing it or a cancelled gesture
 * starts hangUpActiveCalls, while callStates records every callState value broadcast on the local
 * CALL_STATE action. As receiver, an incoming call either opens PushToTalkActivity from the
 * running MainActivity or becomes a notification whose tap does the same. Each test stores a login
 * first, and forgetUser clears it after every test.
 */
package com.main.rogerthat

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ActivityScenario
import com.google.gson.Gson
import com.main.rogerthat.model.PTTCallInfo
import com.main.rogerthat.model.PTTSelectedUser
import com.main.rogerthat.model.Result
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.ui.pushtotalk.PushToTalkActivity
import com.main.rogerthat.ui.pushtotalk.PushToTalkViewModel
import com.main.rogerthat.util.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.Endpoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push to talk, as caller and as receiver, over the SIP service. */
@RunWith(RobolectricTestRunner::class)
class PushToTalkTest {

    /**
     * Read anew at each access, so it reports the speakerphone state at the moment of the
     * assertion.
     */
    private val speaker get() = (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn

    @After
    fun logout() = forgetUser()

    /**
     * Holding the button connects, releasing hangs up, and the speaker toggle and a cancelled
     * gesture are checked on the same screen.
     */
    @Test
    fun callerTalksWhileHoldingTheButton() = withBackend { backend ->
        val ann = backend.newUser("ann@mail.example")
        backend.newUser("bob@mail.example", "Bob")
        // Bob becomes an accepted contact of Ann, so the backend stub has an extension for him to
        // call.
        backend.invite("ann@mail.example", "bob@mail.example", "accepted")
        val bobExtension = backend.extensionFor("bob@mail.example")
        storeLogin("ann@mail.example", ann)
        registerSip()
        // The receiver is registered before the screen opens, so no state broadcast of the call is
        // missed.
        val states = callStates()

        // as UserContactsFragment opens the screen on a contact tap
        val bob = PTTSelectedUser("Bob Lee", bobExtension, "", "online")
        // An empty call info extra together with a selected user opens the screen in the caller
        // role.
        val intent = Intent(app, PushToTalkActivity::class.java)
            .putExtra("INTENT_EXTRA_PTT_CALL_INFO", "")
            .putExtra("INTENT_EXTRA_PTT_SELECTED_USER", Gson().toJson(bob))
        ActivityScenario.launch<PushToTalkActivity>(intent).use { scenario ->
            val activity = scenario.get()
            assertEquals("Bob Lee", activity.findViewById<TextView>(R.id.tvUserFirstName).text.toString())
            val button = activity.findViewById<View>(R.id.framePushToTalk)

            button.holdDown()
            assertTrue(activity.findViewById<View>(R.id.frameConnecting).isShown)
            // single() fails if the press started no command or more than one, so exactly one
            // makeCall must follow the press.
            val command = runStartedServices().single()
            assertEquals("makeCall", command.action)
            assertEquals(bobExtension, command.getStringExtra("extension"))
            // The view model is scoped to the fragment shown inside push_to_talk_host_fragment, so
            // asking the provider of that same fragment returns the instance the screen uses.
            val viewModel = ViewModelProvider(activity.pttFragment()).get(PushToTalkViewModel::class.java)
            idleUntil {
                viewModel.inviteUserResponse.value?.peekContent()?.status == Result.Status.SUCCESS &&
                    activity.findViewById<View>(R.id.frameConnected).isShown
            }
            // Exactly two state broadcasts, 3 and then 5 in that order, must have arrived by the
            // time the call counts as connected.
            assertEquals(listOf(3, 5), states)
            assertEquals(Result.Status.SUCCESS, viewModel.inviteUserResponse.value?.peekContent()?.status)
            assertTrue(activity.findViewById<View>(R.id.tvConnectionDuration).isShown)

            button.release()
            // Releasing the button must start only hangUpActiveCalls.
            assertEquals("hangUpActiveCalls", runStartedServices().single().action)
            // A third state, 6, is appended only after the hang-up, which is why the wait is on
            // the list growing to three.
            idleUntil { states.size == 3 }
            assertEquals(listOf(3, 5, 6), states)
            assertTrue(activity.findViewById<View>(R.id.frameIdeal).isShown)

            // the speaker toggle follows the audio route
            val icon = activity.findViewById<ImageView>(R.id.imgToggleSpeaker)
            assertEquals(R.drawable.ic_speaker, shadowOf(icon.drawable).createdFromResId)
            // One tap turns the speakerphone on and swaps the icon from ic_speaker to
            // ic_speaker_selected.
            activity.findViewById<View>(R.id.frameSpeakerToggle).performClick()
            assertTrue(speaker)
            assertEquals(R.drawable.ic_speaker_selected, shadowOf(icon.drawable).createdFromResId)

            // a gesture the system cancels ends the call as a lift does
            button.holdDown()
            assertEquals("makeCall", runStartedServices().single().action)
            // ACTION_CANCEL in place of ACTION_UP must still start the hang-up command.
            button.release(MotionEvent.ACTION_CANCEL)
            assertEquals("hangUpActiveCalls", runStartedServices().single().action)
        }
    }

    /**
     * Answers a call from extension 102 and then, on the same screen, calls that caller back.
     */
    @Test
    fun receiverAnswersThenCallsBack() = withBackend { backend ->
        storeLogin("ann@mail.example", backend.newUser("ann@mail.example"))
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            val home = main.get()
            settle { home.destinationId() == R.id.homeFragment }
            // Empties the started-activity queue so the wait below sees only the activity started
            // for the incoming call.
            shadowOf(app).clearNextStartedActivities()

            // The header carries both of the values checked below, the name Bob and the extension
            // 102; the call id it returns ties the opened screen to this call.
            val callId = Endpoint.deliverIncomingCall("\"Bob@102@\" <sip:102@pbx.example>")
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            val open = shadowOf(app).nextStartedActivity
            assertEquals(PushToTalkActivity::class.java.name, open.component?.className)
            val info = Gson().fromJson(open.getStringExtra("INTENT_EXTRA_PTT_CALL_INFO"), PTTCallInfo::class.java)
            assertEquals(callId, info.callID)
            assertEquals("102", info.extension)

            // Launches the very intent the app started, so the screen opens with the call info the
            // app built.
            ActivityScenario.launch<PushToTalkActivity>(open).use { scenario ->
                val activity = scenario.get()
                settle { activity.findViewById<View>(R.id.frameConnected).isShown }
                assertTrue(activity.findViewById<View>(R.id.frameConnected).isShown)
                // As receiver the speakerphone is on without the toggle being tapped.
                assertTrue(speaker)
                assertEquals("Bob", activity.findViewById<TextView>(R.id.tvUserFirstName).text.toString())

                // After the remote hang-up the screen returns to idle, with ic_circle_ptt_on
                // showing, and now acts as caller toward the same extension 102.
                Endpoint.deliverRemoteHangup(callId)
                idleUntil { activity.findViewById<View>(R.id.frameIdeal).isShown }
                // now the caller toward Bob
                val icon = activity.findViewById<ImageView>(R.id.imgIdeal)
                assertEquals(R.drawable.ic_circle_ptt_on, shadowOf(icon.drawable).createdFromResId)
                val button = activity.findViewById<View>(R.id.framePushToTalk)
                button.holdDown()
                val command = runStartedServices().single()
                assertEquals("makeCall", command.action)
                assertEquals("102", command.getStringExtra("extension"))
                button.release()
            }
        }
    }

    /**
     * With no activity open, an incoming call becomes a notification, and tapping it forwards
     * through MainActivity to the call screen.
     */
    @Test
    fun incomingCallWhileAwayIsANotification() = withBackend { backend ->
        storeLogin("ann@mail.example", backend.newUser("ann@mail.example"))
        registerSip()
        val callId = Endpoint.deliverIncomingCall("\"Bob@102@\" <sip:102@pbx.example>")
        idleUntil()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The call notification uses CALL_NOTIFICATION_ID, not the push message id, and its title
        // is the name from the SIP header.
        val notification = notifications.getNotification(AppUtils.CALL_NOTIFICATION_ID)
        assertEquals("Bob", shadowOf(notification).contentTitle)

        val tap = shadowOf(notification.contentIntent).savedIntent
        // MainActivity launched with the tap intent must itself start PushToTalkActivity, carrying
        // the call id and display name.
        ActivityScenario.launch<MainActivity>(tap).use {
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            val open = shadowOf(app).nextStartedActivity
            assertEquals(PushToTalkActivity::class.java.name, open.component?.className)
            val info = Gson().fromJson(open.getStringExtra("INTENT_EXTRA_PTT_CALL_INFO"), PTTCallInfo::class.java)
            assertEquals(callId, info.callID)
            assertEquals("Bob", info.displayName)

            // recreated (a rotation), the activity does not open the call again
            it.recreate()
            idleUntil()
            // nextStartedActivity above already took the earlier start off the queue, so any
            // activity here would be a second opening caused by the recreation.
            assertNull(shadowOf(app).peekNextStartedActivity())
        }
    }

    /**
     * Returns a live list that keeps growing as CALL_STATE broadcasts are delivered; an intent
     * without the callState extra adds -1.
     */
    private fun callStates(): MutableList<Int> {
        val states = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                states += intent.getIntExtra("callState", -1)
            }
        }, IntentFilter(BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.CALL_STATE)))
        return states
    }

    /**
     * The !! operators throw if the host fragment or its primary navigation fragment is missing,
     * which ends the test with an exception.
     */
    private fun PushToTalkActivity.pttFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.push_to_talk_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
}
