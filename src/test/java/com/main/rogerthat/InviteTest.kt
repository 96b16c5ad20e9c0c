/*
 * Drives the invitation features of MainActivity against a backend stub under Robolectric. Each
 * test seeds users and invitations on the stub, starts the app logged in as ann, and works the UI
 * through clicks, local broadcasts or a launch intent. It then checks both what the screen shows
 * and what the stub has stored. The invitation list and the contacts are read from LiveData on
 * ApplicationClass.instance through peekContent. Each action is followed by a settle wait because
 * fetches, fragment transactions and dialog dismissals finish after the click returns, and an
 * assertion made straight away would see the old state.
 */
package com.main.rogerthat

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.main.rogerthat.ui.invite_user.InviteUserFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.main.rogerthat.ui.home.recents.RecentListFragment
import androidx.test.core.app.ApplicationProvider
import com.main.rogerthat.model.Result
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.services.RefreshRecentCallsService
import com.main.rogerthat.services.RefreshUserContactsService
import com.main.rogerthat.ui.home.invitations.InvitationListFragment
import com.main.rogerthat.ui.home.invitations.NewInvitationAcceptedDialogFragment
import com.main.rogerthat.ui.home.invitations.NewInvitationDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The invitations tab, inviting a user, invitation dialogs. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {

    /**
     * Ann starts with one pending invite, from bob. Cy's invite is added only after the tab has
     * fetched twice, so only the pull-to-refresh can bring the count to 2. Accepting must make bob
     * a friend on the stub and start both refresh services. Rejecting the remaining row must empty
     * the list and leave the friends unchanged.
     */
    @Test
    fun invitationsTabAcceptsAndDeclinesThenRefreshes() = withBackend { backend ->
        val ann = backend.newUser("ann@x.example")
        backend.newUser("bob@x.example", "Bob", "Ray")
        backend.newUser("cy@x.example", "Cy", "Moe")
        backend.invite("bob@x.example", "ann@x.example")
        atHome("ann@x.example", ann) { activity ->
            val invitations = ApplicationClass.instance.getInvitationList()
            // waits until the tab's own fetch has answered
            fun fetched(before: Any?) = settle { invitations.value !== before && invitations.value?.peekContent()?.status == Result.Status.SUCCESS }
            // Page 2 holds InvitationListFragment; with null as the earlier value, the first
            // SUCCESS result ends the wait.
            activity.page(2, InvitationListFragment::class.java)
            fetched(null)
            // the tab keeps loading after the user has been on another tab and back
            activity.page(0, RecentListFragment::class.java)
            // The current value is captured so that the wait after returning to the tab needs a
            // fresh fetch rather than the one from the first visit.
            val before = invitations.value
            val view = activity.page(2, InvitationListFragment::class.java).requireView()
            fetched(before)
            val list = view.findViewById<RecyclerView>(R.id.rvUserInvitations)
            // This invite is created after both fetches, so it appears only if the swipe triggers
            // another request; the itemCount of 2 proves that it did.
            backend.invite("cy@x.example", "ann@x.example")
            view.findViewById<SwipeRefreshLayout>(R.id.swipeUserInvitations).pull()
            settle { list.adapter!!.itemCount == 2 }
            val names = list.rows().map { it.findViewById<TextView>(R.id.tvName).text.toString() }
            // Row names join first and last name with two spaces, so bob's row reads "Bob  Ray".
            // The order follows the order in which the invites were created.
            assertEquals(listOf("Bob  Ray", "Cy  Moe"), names)

            // The start counts are taken just before the click, so the later assertions only need
            // each service to have started at least once more, whatever was started at launch.
            val contactsRuns = startedCount(RefreshUserContactsService::class.java)
            val recentsRuns = startedCount(RefreshRecentCallsService::class.java)
            list.rows()[0].findViewById<View>(R.id.btnAccept).performClick()
            settle { list.adapter!!.itemCount == 1 }
            assertEquals(listOf("bob@x.example"), backend.friendsOf("ann@x.example"))
            assertTrue(startedCount(RefreshUserContactsService::class.java) > contactsRuns)
            assertTrue(startedCount(RefreshRecentCallsService::class.java) > recentsRuns)
            // A lambda re-reads the LiveData on every call, so settle sees each new value; it
            // yields null until contacts have loaded.
            val contacts = { ApplicationClass.instance.userContacts.value?.peekContent()?.data?.userContacts?.map { it.email } }
            settle { contacts() == listOf("bob@x.example") }
            assertEquals(listOf("bob@x.example"), contacts())

            // After the accept, bob's row is gone and row 0 is cy's invite; rejecting it leaves no
            // rows, so the empty view must become visible.
            list.rows()[0].findViewById<View>(R.id.btnReject).performClick()
            settle { view.findViewById<View>(R.id.tvEmptyView).visibility == View.VISIBLE }
            // The rejection removes the invite on the stub but adds no friend, so the friends list
            // still holds only bob.
            assertEquals(0, backend.pendingInvitations("ann@x.example").size())
            assertEquals(listOf("bob@x.example"), backend.friendsOf("ann@x.example"))
        }
    }

    /**
     * An empty field is refused locally with a toast. A valid email is sent, the dialog closes and
     * the stub records ann as sender. Inviting the same address again is refused by the backend,
     * and the screen stays open.
     */
    @Test
    fun fabInvitesUserByEmail() = withBackend { backend ->
        val ann = backend.newUser("ann@x.example")
        backend.newUser("bob@x.example", "Bob", "Ray")
        atHome("ann@x.example", ann) { activity ->
            fun openInvite(): View {
                activity.findViewById<View>(R.id.fabInviteUser).performClick()
                settle { activity.shown(InviteUserFragment::class.java)?.view != null }
                return activity.shown(InviteUserFragment::class.java)!!.requireView()
            }
            var view = openInvite()
            view.findViewById<View>(R.id.btnInviteUser).performClick()
            // No email entered: the toast names the problem and the dialog stays, so the same view
            // is reused below.
            assertEquals(activity.getString(R.string.str_please_enter_email_to_invite_user), ShadowToast.getTextOfLatestToast())

            view.findViewById<EditText>(R.id.edUsername).setText("bob@x.example")
            view.findViewById<View>(R.id.btnInviteUser).performClick()
            settle { activity.shown(InviteUserFragment::class.java) == null }
            assertEquals(R.id.homeFragment, activity.destinationId())
            assertEquals("Invitation sent to bob@x.example", ShadowToast.getTextOfLatestToast())
            // The stub stores each invitation with a nested fromUser object; its email identifies
            // the sender.
            assertEquals("ann@x.example", backend.pendingInvitations("bob@x.example")[0].asJsonObject["fromUser"].asJsonObject["email"].asString)

            // a second invite is refused; the screen stays open with the reason
            view = openInvite()
            view.findViewById<EditText>(R.id.edUsername).setText("bob@x.example")
            view.findViewById<View>(R.id.btnInviteUser).performClick()
            // getTextOfLatestToast keeps returning the earlier success text until a new toast
            // appears, so the wait is for that text to change.
            settle { ShadowToast.getTextOfLatestToast() != "Invitation sent to bob@x.example" }
            assertEquals("You already invited bob@x.example", ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.inviteUserFragment, activity.destinationId())
        }
    }

    @Test
    fun dynamicLinkOpensInviteScreenWithTheEmail() = withBackend { backend ->
        val ann = backend.newUser("ann@x.example")
        val link = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("https://link.example/invite?fromuser=bob%40x.example"))
        // The link intent is passed as the launch intent, so the invite screen must open on top of
        // home without any click.
        atHome("ann@x.example", ann, link) { activity ->
            settle { activity.shown(InviteUserFragment::class.java)?.view != null }
            assertEquals(R.id.inviteUserFragment, activity.destinationId())
            val view = activity.shown(InviteUserFragment::class.java)!!.requireView()
            assertEquals("bob@x.example", view.findViewById<EditText>(R.id.edUsername).text.toString())
        }
    }

    /**
     * Dialog destinations are looked for among the child fragments of the nav host fragment. The
     * result is the first one of the given type, or null when none is shown; the !! fails if the
     * nav host itself is absent.
     */
    private fun MainActivity.shown(type: Class<out DialogFragment>): DialogFragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance(type).firstOrNull()

    /**
     * Stands in for a push: a local broadcast with the refresh-invitations action, where type
     * selects the dialog and senderDetails carries the invitation as a JSON string.
     */
    private fun refreshInvitations(type: String, senderDetails: String) =
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext()).sendBroadcast(
            Intent(BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.ACTION_REFRESH_INVITATIONS))
                .putExtra("type", type).putExtra("senderDetails", senderDetails)
        )

    /**
     * Takes ann's first pending invitation from the stub and adds a toUser object carrying ann's
     * email before serialising it. It must be called while an invite is pending, since [0] throws
     * on an empty array.
     */
    private fun invitationJson(backend: backendstub.BackendStub) = backend.pendingInvitations("ann@x.example")[0].asJsonObject
        .apply { add("toUser", JsonObject().apply { addProperty("email", "ann@x.example") }) }.toString()

    /**
     * A received_invite broadcast opens the new-invitation dialog, and its accept button makes bob
     * a friend. A second one is closed with "view all", which lands on the invitations page. An
     * accepted_invite broadcast opens the accepted dialog, and confirming it starts the contacts
     * refresh.
     */
    @Test
    fun invitationBroadcastsOpenTheDialogs() = withBackend { backend ->
        val ann = backend.newUser("ann@x.example")
        backend.newUser("bob@x.example", "Bob", "Ray")
        backend.newUser("cy@x.example", "Cy", "Moe")
        backend.invite("bob@x.example", "ann@x.example")
        atHome("ann@x.example", ann) { activity ->
            // received_invite: the push carries the invitation (NewInvitationResponse)
            refreshInvitations("received_invite", invitationJson(backend))
            settle { activity.shown(NewInvitationDialogFragment::class.java)?.view != null }
            val received = activity.shown(NewInvitationDialogFragment::class.java)!!
            // The sender's name comes from the fromUser part of the payload, joined with two
            // spaces as in the list rows.
            assertEquals("Bob  Ray", received.requireView().findViewById<TextView>(R.id.tvInvitationFrom).text.toString())
            received.requireView().findViewById<View>(R.id.btnAccept).performClick()
            settle { activity.shown(NewInvitationDialogFragment::class.java) == null }
            assertEquals(listOf("bob@x.example"), backend.friendsOf("ann@x.example"))

            // "view all" opens the invitations tab
            backend.invite("cy@x.example", "ann@x.example")
            refreshInvitations("received_invite", invitationJson(backend))
            settle { activity.shown(NewInvitationDialogFragment::class.java)?.view != null }
            activity.shown(NewInvitationDialogFragment::class.java)!!.requireView().findViewById<View>(R.id.btnViewAll).performClick()
            settle { activity.destinationId() == R.id.homeFragment }
            // Index 2 of the home ViewPager is the invitations page, the same page the first test
            // opens with page(2, ...).
            assertEquals(2, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem)

            // accepted_invite: the push carries the invitation the other user accepted
            val accepted = """{"_id":"9","fromUser":{"first_name":"Ann"},"toUser":{"first_name":"Cy","last_name":"Moe"}}"""
            refreshInvitations("accepted_invite", accepted)
            settle { activity.shown(NewInvitationAcceptedDialogFragment::class.java)?.view != null }
            val dialog = activity.shown(NewInvitationAcceptedDialogFragment::class.java)!!
            assertEquals("Cy Moe has accepted your invitation", dialog.requireView().findViewById<TextView>(R.id.tvInvitationFrom).text.toString())
            val runs = startedCount(RefreshUserContactsService::class.java)
            dialog.requireView().findViewById<View>(R.id.btnAccept).performClick()
            settle { activity.shown(NewInvitationAcceptedDialogFragment::class.java) == null }
            assertTrue(startedCount(RefreshUserContactsService::class.java) > runs)
        }
    }
}
