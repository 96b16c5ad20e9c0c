/*
 * Feeds push messages to PushMessagingService as start intents whose extras carry the message
 * data, then checks what follows: the navigation destination of MainActivity, the notification
 * kept under MESSAGE_NOTIFICATION_ID, the intents that notification holds, and the services and
 * views of PushToTalkActivity. Every message goes through push, which builds the service, hands it
 * one start command and then idles. The notifications tests replay the saved content or delete
 * intent of the posted notification to stand for a tap or a swipe. The login stored at the start
 * of a test is dropped by forgetUser after each test.
 */
package com.main.rogerthat

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.main.rogerthat.model.PTTSelectedUser
import com.main.rogerthat.services.PushMessagingService
import com.main.rogerthat.services.RefreshUserContactsService
import com.main.rogerthat.ui.pushtotalk.PushToTalkActivity
import com.main.rogerthat.util.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages reach the open screens and the notification shade. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * A getter rather than a stored value, so each read looks up the NotificationManager shadow
     * again and sees notifications posted since the test began.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun logout() = forgetUser()

    @Test
    fun invitationMessagesOpenTheDialogsAndNotify() = withBackend { backend ->
        storeLogin("ann@mail.example", backend.newUser("ann@mail.example"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val activity = scenario.get()
            settle { activity.destinationId() == R.id.homeFragment }

            // Both invitation types run against one open activity, so the second push has to move
            // the app from the first dialog to the second.
            for ((type, dialog) in listOf(
                AppUtils.TYPE_REQUEST_RECEIVED to R.id.newInvitationDialog,
                AppUtils.TYPE_REQUEST_ACCEPTED to R.id.newInvitationAcceptedDialog
            )) {
                push("type" to type, "senderDetails" to INVITATION)
                // The destination is asserted again after the wait, so a wait that ends without
                // reaching the dialog still fails here.
                idleUntil { activity.destinationId() == dialog }
                assertEquals(dialog, activity.destinationId())

                // The notification's content intent is read back as the intent it would launch: a
                // tap must reopen MainActivity with the pushed type and senderDetails as its
                // extras, unchanged.
                val tap = shadowOf(notifications.getNotification(AppUtils.MESSAGE_NOTIFICATION_ID).contentIntent).savedIntent
                assertEquals(MainActivity::class.java.name, tap.component?.className)
                assertEquals(type, tap.getStringExtra(AppUtils.EXTRA_NOTIFICATION_TYPE))
                assertEquals(INVITATION, tap.getStringExtra(AppUtils.EXTRA_NOTIFICATION_DATA))
            }
        }
    }

    @Test
    fun notificationTapOpensTheInvitationsTab() = withBackend { backend ->
        storeLogin("ann@mail.example", backend.newUser("ann@mail.example"))
        // The push arrives while no activity is open, so only the notification is left, and
        // launching with its saved intent stands for the user's tap.
        push("type" to AppUtils.TYPE_REQUEST_RECEIVED, "senderDetails" to INVITATION)
        val notification = notifications.getNotification(AppUtils.MESSAGE_NOTIFICATION_ID)

        ActivityScenario.launch<MainActivity>(shadowOf(notification.contentIntent).savedIntent).use { scenario ->
            val activity = scenario.get()
            // Index 2 of the home ViewPager is the tab this test expects the invitation tap to
            // select.
            val invitationsTab = {
                activity.currentFragment()?.view?.findViewById<ViewPager>(R.id.viewPager)?.currentItem == 2
            }
            // Waits longer than the other tests, 30 000 ms, because the app starts cold from the
            // notification before it can reach home and switch tabs.
            settle(30_000) { invitationsTab() }
            assertEquals(R.id.homeFragment, activity.destinationId())
            assertTrue(invitationsTab())
        }

        // Sending the delete intent stands for the user swiping the notification away, after which
        // the shade must hold none.
        notification.deleteIntent.send()
        idleUntil()
        assertEquals(0, notifications.size())
    }

    @Test
    fun contactGoneOfflineCannotBeCalled() {
        // Bob starts online, so only the push below can make the screen refuse the call.
        val bob = PTTSelectedUser("Bob Lee", "102", "", "online")
        val intent = Intent(app, PushToTalkActivity::class.java)
            .putExtra("INTENT_EXTRA_PTT_SELECTED_USER", Gson().toJson(bob))
        ActivityScenario.launch<PushToTalkActivity>(intent).use { scenario ->
            val activity = scenario.get()
            // Clears the queue so the checks below see only the services that the push and the
            // press start.
            shadowOf(app).clearStartedServices()

            // A TYPE_USER_UPDATED push for extension 102 reports Bob offline; the service must
            // answer by starting RefreshUserContactsService.
            push("type" to AppUtils.TYPE_USER_UPDATED, "senderDetails" to """{"extension":"102","status":"offline"}""")
            assertEquals(RefreshUserContactsService::class.java.name, shadowOf(app).nextStartedService.component?.className)

            // The press comes after the status change, so it must start no call service, show the
            // offline error and leave the idle frame in place.
            activity.findViewById<View>(R.id.framePushToTalk).holdDown()
            idleUntil()
            val status = activity.findViewById<TextView>(R.id.tvReceiverStatus)
            assertTrue(status.isShown)
            assertEquals(app.getString(R.string.str_error_user_offline), status.text.toString())
            assertTrue(runStartedServices().isEmpty())
            assertTrue(activity.findViewById<View>(R.id.frameIdeal).isShown)
        }
    }

    private companion object {
        /** senderDetails: the invitation, Bob to Ann. */
        const val INVITATION = """{"_id":"1","fromUser":{"first_name":"Bob","last_name":"Lee","extension":"102"},""" +
            """"toUser":{"first_name":"Ann","last_name":"Lee","extension":"101"},"status":"pending"}"""
    }

    /** A push message: its data as the extras of the intent that starts the messaging service. */
    private fun push(vararg data: Pair<String, String>) {
        // bundleOf turns each string pair into a String extra of the start intent.
        val intent = Intent(app, PushMessagingService::class.java).putExtras(bundleOf(*data))
        // Flags 0 and start id 1: each push is one fresh service instance with a single start
        // command.
        Robolectric.buildService(PushMessagingService::class.java, intent).create().startCommand(0, 1)
        idleUntil()
    }
}
