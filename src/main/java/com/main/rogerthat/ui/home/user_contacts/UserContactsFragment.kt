/*
 * Shows the user's contacts in a searchable list and opens a push-to-talk or recording screen for
 * the contact tapped. onViewCreated binds the view, wires the listeners, builds the list adapter,
 * subscribes to the app-wide contacts LiveData and then asks for a fetch. Fetch results arrive
 * only through that subscription, which switches between the loading, empty and list states. A
 * fetch can also be started by swipe-to-refresh or by a local broadcast, whose receiver is
 * registered only between onStart and onStop.
 */
package com.main.rogerthat.ui.home.user_contacts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.R
import com.main.rogerthat.SharedViewModel
import com.main.rogerthat.databinding.FragmentUserContactsBinding
import com.main.rogerthat.model.PTTSelectedUser
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.UserContacts
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.ui.coming_soon.ComingSoonActivity
import com.main.rogerthat.ui.pushtotalk.PushToTalkActivity
import com.main.rogerthat.ui.recording.RecordingActivity
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.showKeyboard
import com.main.rogerthat.util.visible
import com.main.rogerthat.widget.EditTextArial
import com.main.rogerthat.widget.TextViewArial
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserContactsFragment : Hilt_UserContactsFragment(R.layout.fragment_user_contacts){

    private val _sharedViewModel: SharedViewModel by viewModels()
    /**
     * Set when the view is created and cleared in onDestroyView, so every use goes through ?. and
     * does nothing once the view is gone.
     */
    private var _binding: FragmentUserContactsBinding? = null
    private lateinit var _adapter: UserContactsListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentUserContactsBinding.bind(view)
        initClickListener()
        initRecyclerView()
        initObservers()
        // initRecyclerView runs before this, so _adapter is already set when the observer calls
        // setData or the search watcher calls the filter.
        fetchAllUsers()

    }

    private fun initRecyclerView() {
        _adapter = UserContactsListAdapter()
        _adapter.setListener(object : UserContactsListAdapter.OnUserContactsItemClickListener{
            override fun onClick(userContacts: UserContacts) {
                // start PTT intent here
                val bundle = Bundle()
                // The call-info extra is always sent as an empty string; only the selected-user
                // extra carries contact data.
                bundle.putString(
                    "INTENT_EXTRA_PTT_CALL_INFO",""
                )
                // Copies four contact fields into the object that is sent as JSON under
                // INTENT_EXTRA_PTT_SELECTED_USER, so the receiving screen must parse that key and
                // shape.
                val selectedUser = PTTSelectedUser(
                    userContacts.combinedName,
                    userContacts.extension,
                    userContacts.profile,
                    userContacts.status)
                bundle.putString(
                    "INTENT_EXTRA_PTT_SELECTED_USER",
                    GsonBuilder().create().toJson(selectedUser)
                )
                val intent = Intent(activity, PushToTalkActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            override fun onHistoryClick(userContacts: UserContacts) {
                // start PTT recording intent here
                val bundle = Bundle()
                // Unlike onClick, this sends the whole UserContacts object as JSON, under the
                // "selectedUser" key.
                bundle.putString(
                    "selectedUser",
                    GsonBuilder().create().toJson(userContacts)
                )
                val intent = Intent(activity, RecordingActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        })
        requireView().findViewById<RecyclerView>(R.id.rvPTTUserSelection).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvPTTUserSelection).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rvPTTUserSelection).adapter = _adapter

    }

    private fun initClickListener() {
        _binding?.swipePTTUserSelection?.setOnRefreshListener {
            // The swipe spinner is stopped at once; progress is shown instead by progressBar when
            // the observer sees LOADING.
            _binding?.swipePTTUserSelection?.isRefreshing = false
            fetchAllUsers()
        }
        requireView().findViewById<AppCompatImageButton>(R.id.imgBtnSearch).setOnClickListener {
            // The button's current icon is the only record of whether search is open: showing
            // ic_search means closed, so this branch opens it. Drawables are compared by
            // constantState because each getDrawable call returns a new instance.
            if (activity?.getDrawable(
                    R.drawable.ic_search
                )?.constantState == requireView().findViewById<AppCompatImageButton>(
                    R.id.imgBtnSearch
                ).drawable?.constantState){
                requireView().findViewById<AppCompatImageButton>(R.id.imgBtnSearch).setImageResource(R.drawable.ic_search_close)
                requireView().findViewById<EditTextArial>(R.id.edSearchUser).visibility = View.VISIBLE
                requireView().findViewById<TextViewArial>(R.id.tvUserList).visibility = View.GONE
                requireView().findViewById<TextViewArial>(R.id.lblSelectUsersToStartPTT).visibility = View.GONE
                requireView().findViewById<EditTextArial>(R.id.edSearchUser).requestFocus()
                activity?.let { showKeyboard(it) }
            }else{
                // With search open, the first tap on a filled field only clears the text, and a
                // second tap on the now-empty field closes search.
                if (requireView().findViewById<EditTextArial>(R.id.edSearchUser).text.toString().isEmpty()) {
                    requireView().findViewById<AppCompatImageButton>(R.id.imgBtnSearch).setImageResource(R.drawable.ic_search)
                    requireView().findViewById<EditTextArial>(R.id.edSearchUser).setText("")
                    requireView().findViewById<EditTextArial>(R.id.edSearchUser).clearFocus()
                    requireView().findViewById<EditTextArial>(R.id.edSearchUser).visibility = View.GONE
                    requireView().findViewById<TextViewArial>(R.id.tvUserList).visibility = View.VISIBLE
                    requireView().findViewById<TextViewArial>(R.id.lblSelectUsersToStartPTT).visibility = View.VISIBLE
                } else {
                    // Clearing the text fires onTextChanged with "", which resets the adapter
                    // filter.
                    requireView().findViewById<EditTextArial>(R.id.edSearchUser).setText("")
                }
            }

        }
        requireView().findViewById<EditTextArial>(R.id.edSearchUser).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke; filter is nullable, so a null filter makes typing do
                // nothing.
                _adapter.filter?.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // onThrottledClick is an extension inside AppUtils, so the call has to sit inside
        // with(AppUtils).
        with(AppUtils) { requireView().findViewById<View>(R.id.constraintCreateGroup).onThrottledClick {
            val intent = Intent(activity, ComingSoonActivity::class.java)
            startActivity(intent)
        } }
    }

    private fun fetchAllUsers() {
        // If activity is null the left side is null, not false, so the check passes and the fetch
        // still runs.
        if (activity?.let { isNetworkAvailable(it) } == false) {
            activity?.let { showError(it, getString(R.string.str_no_internet)) }
            return
        }
        // Returns nothing here; LOADING, SUCCESS or ERROR results reach initObservers through
        // ApplicationClass.instance.userContacts.
        ApplicationClass.instance.fetchUserContacts()
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val action = intent.action
                // Only the refresh-invitations action is handled, and it reloads the full contact
                // list.
                if (BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.ACTION_REFRESH_INVITATIONS) == action) {
                    fetchAllUsers()
                }
            }
        }
    }

    private fun showLoading() {
        _binding?.progressBar?.visible()
        _binding?.constraintPTTMain?.gone()
    }
    private fun hideLoading(){
        _binding?.constraintPTTMain?.visible()
        _binding?.progressBar?.gone()
    }

    private fun initObservers() {
        // If userContacts is null, no observer is attached and the list never fills. peekContent
        // reads the event without consuming it, so a value redelivered after the view is recreated
        // is shown again.
        ApplicationClass.instance.userContacts?.observe(viewLifecycleOwner, Observer { resultEvent ->
                resultEvent?.let { it ->
                    it.peekContent()?.let { resultValue ->

                        when (resultValue.status) {
                            Result.Status.LOADING -> {
                               showLoading()
                            }

                            Result.Status.SUCCESS -> {
                                hideLoading()
                                // A SUCCESS result with null data returns after hideLoading,
                                // leaving the empty view and list in their previous states.
                                val data = resultValue.data?.userContacts ?: return@Observer
                                if (data.isEmpty()) {
                                    _binding?.tvEmptyView?.visible()
                                    _binding?.rvPTTUserSelection?.gone()
                                } else {
                                    _binding?.tvEmptyView?.gone()
                                    _binding?.rvPTTUserSelection?.visible()
                                    // Sorted by ascending id before it is handed over; for
                                    // example, ids 7, 2, 5 are shown as 2, 5, 7.
                                    _adapter.setData(ArrayList(data.sortedBy { it.id }))
                                }

                            }

                            Result.Status.ERROR -> {
                                hideLoading()
                                // If the fragment is detached, the rest of the error handling is
                                // skipped, including the empty-view change.
                                val activity = activity ?: return@Observer
                                _binding?.tvEmptyView?.visible()
                                _binding?.rvPTTUserSelection?.gone()
                                // An error with no message shows an empty string.
                                AppUtils.showError(activity, activity.findViewById<View>(android.R.id.content),
                                    resultValue.error?.message ?: "")
                            }
                        }
                    }
                }
            })
    }



    override fun onStart() {
        super.onStart()
        activity?.apply {
            val filter = IntentFilter()
            filter.addAction(BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.ACTION_REFRESH_INVITATIONS))
            // The receiver is active only while the fragment is started, so refresh broadcasts
            // sent while it is stopped are lost.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
        }

    }

    override fun onStop() {
        super.onStop()
        activity?.apply {
            // Unregisters the same receiver instance that onStart registered, keeping registration
            // and removal paired.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
