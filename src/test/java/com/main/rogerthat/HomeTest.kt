/*
 * Robolectric tests of the home screen's contacts and recent-calls tabs, run against the
 * in-process backend. The screen tests create users and invitations over REST and open home as
 * Ann. They then wait with settle until the asynchronous loads show up, and check rows, search,
 * refresh and which activities are started. Two further tests call the list adapters' filters and
 * the DiffUtil callbacks directly, with no activity running.
 */
package com.main.rogerthat

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import com.google.gson.Gson
import com.main.rogerthat.model.PTTSelectedUser
import com.main.rogerthat.model.UserContacts
import com.main.rogerthat.ui.coming_soon.ComingSoonActivity
import com.main.rogerthat.ui.home.recents.RecentListFragment
import com.main.rogerthat.ui.home.user_contacts.UserContactsFragment
import com.main.rogerthat.ui.pushtotalk.PushToTalkActivity
import com.main.rogerthat.ui.recording.RecordingActivity
import android.widget.Filterable
import com.main.rogerthat.model.FromUser
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.model.LoginUserData
import com.main.rogerthat.model.RecentCallData
import com.main.rogerthat.model.RecordingData
import com.main.rogerthat.ui.recording.RecordingListAdapter
import com.main.rogerthat.utils.PushToTalkListCallback
import com.main.rogerthat.utils.RecordingListCallback
import com.main.rogerthat.model.UserInvitations
import com.main.rogerthat.ui.home.invitations.InvitationListAdapter
import com.main.rogerthat.ui.home.recents.RecentListAdapter
import com.main.rogerthat.ui.home.user_contacts.UserContactsListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The contacts and recent calls tabs of home and the services that fill them. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun contactsTabListsSearchesRefreshesAndOpensScreens() = withBackend { backend ->
        val ann = backend.newUser("ann@x.example")
        // Bob and Cy exist but are not yet Ann's friends, so her contact list starts empty.
        backend.newUser("bob@x.example", "Bob", "Ray")
        backend.newUser("cy@x.example", "Cy", "Moe")
        atHome("ann@x.example", ann) { activity ->
            val page = activity.page(1, UserContactsFragment::class.java)
            val view = page.requireView()
            val list = view.findViewById<RecyclerView>(R.id.rvPTTUserSelection)
            // The contacts load over HTTP, so the test waits for the empty view to appear instead
            // of checking it right away.
            settle { view.findViewById<View>(R.id.tvEmptyView).visibility == View.VISIBLE }
            assertEquals(View.GONE, list.visibility)

            // Accepted invitations make Bob and Cy Ann's friends only on the backend; the screen
            // does not change until the pull reruns the refresh listener.
            backend.invite("bob@x.example", "ann@x.example", "accepted")
            backend.invite("cy@x.example", "ann@x.example", "accepted")
            view.findViewById<SwipeRefreshLayout>(R.id.swipePTTUserSelection).pull()
            settle { list.adapter!!.itemCount == 2 }
            assertEquals(View.GONE, view.findViewById<View>(R.id.tvEmptyView).visibility)
            // rows() lays the list out in a 1000 by 4000 box, so both rows are bound before their
            // names are read.
            assertEquals(listOf("Bob Ray", "Cy Moe"), list.rows().map { it.findViewById<android.widget.TextView>(R.id.tvName).text.toString() })

            view.findViewById<View>(R.id.imgBtnSearch).performClick()
            // The upper-case query matches "Moe", so the search ignores case.
            view.findViewById<EditText>(R.id.edSearchUser).setText("MOE")
            settle { list.adapter!!.itemCount == 1 }
            val row = list.rows().single()
            assertEquals("cy@x.example", row.findViewById<android.widget.TextView>(R.id.tvUsername).text.toString())

            row.performClick()
            // nextStartedActivity pops one recorded start, so each check below takes the next
            // intent in order.
            val ptt = shadowOf(activity).nextStartedActivity
            assertEquals(PushToTalkActivity::class.java.name, ptt.component?.className)
            val selected = Gson().fromJson(ptt.getStringExtra("INTENT_EXTRA_PTT_SELECTED_USER"), PTTSelectedUser::class.java)
            assertEquals("Cy Moe", selected.name)
            // The selected user travels as a JSON string extra, and its extension must equal the
            // one the backend gave Cy.
            assertEquals(backend.extensionFor("cy@x.example"), selected.extension)

            // The history frame inside the row opens RecordingActivity, separately from the click
            // on the row itself.
            row.findViewById<View>(R.id.frameRecordingHistory).performClick()
            val history = shadowOf(activity).nextStartedActivity
            assertEquals(RecordingActivity::class.java.name, history.component?.className)
            assertEquals("cy@x.example", Gson().fromJson(history.getStringExtra("selectedUser"), UserContacts::class.java).email)

            view.findViewById<View>(R.id.constraintCreateGroup).performClick()
            val soon = shadowOf(activity).nextStartedActivity
            assertEquals(ComingSoonActivity::class.java.name, soon.component?.className)
            // The recorded intent is launched to check that the OK button finishes the screen.
            ActivityScenario.launch<ComingSoonActivity>(soon).use { s ->
                s.onActivity {
                    it.findViewById<View>(R.id.btnOk).performClick()
                    assertTrue(it.isFinishing)
                }
            }
        }
    }

    @Test
    fun recentCallsTabShowsDirectionTimeAndDuration() = withBackend { backend ->
        val ann = backend.newUser("ann@x.example")
        backend.newUser("bob@x.example", "Bob", "Ray")
        val annExt = backend.extensionFor("ann@x.example")
        val bobExt = backend.extensionFor("bob@x.example")
        // Both calls start 2 s before now, so their date reads "Today".
        val start = System.currentTimeMillis() - 2000
        // 75 s shows as "0h 1m 15s"; 3725 s is 3600 + 120 + 5 and shows as "1h 2m 5s".
        backend.recordCall(annExt, bobExt, start, 75)
        backend.recordCall(bobExt, annExt, start, 3725)
        atHome("ann@x.example", ann) { activity ->
            val view = activity.page(0, RecentListFragment::class.java).requireView()
            val list = view.findViewById<RecyclerView>(R.id.rvRecentList)
            settle { list.adapter!!.itemCount == 2 }
            // Built with the same pattern the rows are expected to use, with am/pm upper-cased to
            // match.
            val time = "Today " + SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(start))
                .replace("am", "AM").replace("pm", "PM")
            val rows = list.rows()
            fun text(row: View, id: Int) = row.findViewById<android.widget.TextView>(id).text.toString()
            // sorted by sequence: the outgoing call first
            assertEquals(listOf("Bob Ray", time, "0h 1m 15s"), listOf(text(rows[0], R.id.tvName), text(rows[0], R.id.tvCallDate), text(rows[0], R.id.tvCallDuration)))
            assertEquals(listOf("Bob Ray", time, "1h 2m 5s"), listOf(text(rows[1], R.id.tvName), text(rows[1], R.id.tvCallDate), text(rows[1], R.id.tvCallDuration)))
            // createdFromResId identifies the drawable resource that was set on the image view.
            fun direction(row: View) = shadowOf(row.findViewById<ImageView>(R.id.imgCallDirection).drawable).createdFromResId
            // Ann is the caller in the first call and the callee in the second.
            assertEquals(R.drawable.ic_call_made, direction(rows[0]))
            assertEquals(R.drawable.ic_call_received, direction(rows[1]))

            view.findViewById<View>(R.id.imgBtnSearchRecent).performClick()
            // "nobody" matches neither call, so the list empties.
            view.findViewById<EditText>(R.id.edSearchRecent).setText("nobody")
            settle { list.adapter!!.itemCount == 0 }
            // A second click on the search button clears the field and brings back both calls.
            view.findViewById<View>(R.id.imgBtnSearchRecent).performClick()
            settle { list.adapter!!.itemCount == 2 }
            assertEquals("", view.findViewById<EditText>(R.id.edSearchRecent).text.toString())
        }
    }

    /**
     * The search rules of the lists: case-insensitive substrings of the fields each names. A result
     * reaches the list only on the main thread, so the rows shown never change under it unnotified.
     */
    @Test
    fun searchFiltersMatchTheirFields() {
        // The adapters run with a stored login whose extension, 101, appears in the recent calls
        // below.
        storeLogin("ann@x.example", LoginResponse(LoginUserData(extension = "101")))
        fun Filterable.count(query: String, adapter: RecyclerView.Adapter<*>): Int {
            // the half of a search that runs on the filter's worker thread (Robolectric runs both
            // halves at once on the main thread) leaves the rows shown as they are
            val shown = adapter.itemCount
            // performFiltering is protected, so it is called by reflection. The row count must not
            // change while it runs.
            ReflectionHelpers.callInstanceMethod<Any>(filter, "performFiltering", ClassParameter.from(CharSequence::class.java, query))
            assertEquals(shown, adapter.itemCount)
            var done = false
            filter.filter(query) { done = true }
            // Waits for the filter's completion callback, which runs after the results have been
            // published.
            idleUntil { done }
            return adapter.itemCount
        }
        val contacts = UserContactsListAdapter().apply {
            setData(arrayListOf(UserContacts(email = "bob@x.example", firstName = "Bob", lastName = "Ray", extension = "102", v = 1),
                UserContacts(email = "cy@y.example", firstName = "Cy", lastName = "Moe", extension = "103", v = 2)))
        }
        // "X.EXAMPLE" matches only Bob's email, "b ray" matches Bob's first and last name joined
        // by a space, "103" matches Cy's extension, and an empty query keeps both.
        assertEquals(listOf(1, 1, 1, 2), listOf("X.EXAMPLE", "b ray", "103", "").map { contacts.count(it, contacts) })
        // an update to a contact the search hides still reaches the list
        contacts.count("103", contacts)
        // Bob is hidden by the "103" filter when this update arrives, yet clearing the filter
        // shows him as Rob.
        contacts.updateItem("""{"email":"bob@x.example","first_name":"Rob","last_name":"Ray"}""")
        contacts.count("", contacts)
        assertEquals("Rob", contacts.data.first().firstName)

        val recents = RecentListAdapter().apply {
            setData(arrayListOf(RecentCallData(id = "1", src = "101", dst = "102", srcDisplay = "Ann Lee", dstDisplay = "Bob Ray"),
                RecentCallData(id = "2", src = "103", dst = "101", srcDisplay = "Cy Moe", dstDisplay = "Ann Lee")))
        }
        // "BOB" and "102" match the first call's destination, "moe" and "103" match the second
        // call's source, and an empty query keeps both.
        assertEquals(listOf(1, 1, 1, 1, 2), listOf("BOB", "moe", "103", "102", "").map { recents.count(it, recents) })

        val invitations = InvitationListAdapter().apply {
            setData(arrayListOf(UserInvitations(id = "1", fromUser = FromUser(email = "bob@x.example", firstName = "Bob", lastName = "Ray")),
                UserInvitations(id = "2", fromUser = FromUser(email = "cy@y.example", firstName = "Cy", lastName = "Moe"))))
        }
        // "Y.EXAMPLE" matches only Cy's email. The query with two spaces still matches exactly one
        // invitation.
        assertEquals(listOf(1, 1, 2), listOf("Y.EXAMPLE", "bob  ray", "").map { invitations.count(it, invitations) })

        val recordings = RecordingListAdapter(app).apply { setData(arrayListOf(RecordingData(fromUser = "101", v = 1))) }
        // A query that no field matches leaves no rows.
        assertEquals(0, recordings.count("nobody", recordings))
    }

    /** A row that keeps its key but shows changed fields is reported changed, with its payload. */
    @Test
    fun listDiffsReportRowsWhoseFieldsChanged() {
        // Collects the "id" stored in each change payload, in the order the changes are
        // dispatched.
        val changed = mutableListOf<Int>()
        val updates = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) { changed += (payload as Bundle).getInt("id") }
        }
        val bob = UserContacts(email = "bob@x.example", firstName = "Bob", v = 1)
        // Same email and v, but a different first name, so the row counts as changed and a payload
        // is sent.
        DiffUtil.calculateDiff(PushToTalkListCallback(arrayListOf(bob), arrayListOf(bob.copy(firstName = "Rob")))).dispatchUpdatesTo(updates)
        val take = RecordingData(s3URL = "a.wav", v = 2)
        // Same for a recording whose URL changes. The expected ids, 1 and 2, equal the two rows' v
        // values.
        DiffUtil.calculateDiff(RecordingListCallback(arrayListOf(take), arrayListOf(take.copy(s3URL = "b.wav")))).dispatchUpdatesTo(updates)
        assertEquals(listOf(1, 2), changed)
    }
}
