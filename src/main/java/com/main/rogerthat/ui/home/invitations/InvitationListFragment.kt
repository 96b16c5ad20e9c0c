/*
 * Shows the user's invitations in a swipe-to-refresh list and lets them accept or reject each one.
 * The list state comes from an application-wide invitation LiveData, which this fragment only
 * observes. Loads and accept/reject requests go through the activity-scoped InviteUserViewModel,
 * whose one-shot inviteAction results toggle the spinner, show a message and, on success, reload
 * invitations, recent calls and contacts. A local broadcast receiver, active only between onStart
 * and onStop, reloads the list whenever the refresh-invitations action arrives. The binding lives
 * from onViewCreated to onDestroyView, so every UI access goes through the nullable _binding.
 */
package com.main.rogerthat.ui.home.invitations

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentInvitationListBinding
import com.main.rogerthat.model.Result
import com.main.rogerthat.model.Result.Status
import com.main.rogerthat.model.UserInvitations
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.ui.home.user_contacts.UserContactsViewModel
import com.main.rogerthat.ui.invite_user.InviteUserViewModel
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import com.main.rogerthat.utils.Event
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InvitationListFragment : Hilt_InvitationListFragment(R.layout.fragment_invitation_list) {

    /**
     * Obtained with activityViewModels, so its fetch and inviteAction state are shared by all
     * fragments of the same activity that request this type the same way.
     */
    private val _inviteUserViewModel: InviteUserViewModel by activityViewModels()

    /**
     * Created in initRecyclerView; the SUCCESS branch of the invitation observer calls setData on
     * it, so it must exist before initObservers runs.
     */
    private lateinit var _adapter: InvitationListAdapter

    /**
     * Cleared in onDestroyView; all access uses ?. so callbacks arriving after the view is gone do
     * nothing to the UI.
     */
    private var _binding: FragmentInvitationListBinding? = null

    private val _userContactsViewModel: UserContactsViewModel by viewModels()
    /**
     * The order matters: the adapter must exist before an observer can deliver SUCCESS, and the
     * fetch comes last so its LOADING and SUCCESS states find the views and observers ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentInvitationListBinding.bind(view)
        initRecyclerView()
        initClickListener()
        initObservers()
        fetchAllInvitations()
    }

    private fun initRecyclerView() {
        _binding?.rvUserInvitations?.layoutManager = LinearLayoutManager(activity)
        _binding?.rvUserInvitations?.itemAnimator = DefaultItemAnimator()
        _adapter = InvitationListAdapter()
        // Accept and reject share one guard: when offline an error is shown and nothing is sent;
        // when activity is null the check is skipped and the request still goes out.
        _adapter.setListener(object : InvitationListAdapter.OnButtonClickListener{
            override fun onAccept(userInvitations: UserInvitations) {
                activity?.let { activity ->
                    if (!isNetworkAvailable(activity)) {
                        activity?.let {
                            showError(it, getString(R.string.str_no_internet))
                        }
                        return
                    }
                }
                // true marks acceptance; the outcome comes back through the inviteAction observer
                // in initObservers.
                _inviteUserViewModel?.inviteAction(userInvitations.id, true)
            }

            override fun onReject(userInvitations: UserInvitations) {
                activity?.let { activity ->
                    if (!isNetworkAvailable(activity)) {
                        activity?.let {
                            showError(it, getString(R.string.str_no_internet))
                        }
                        return
                    }
                }
                // false marks rejection; handled by the same inviteAction observer as acceptance.
                _inviteUserViewModel?.inviteAction(userInvitations.id, false)
            }

        })
        _binding?.rvUserInvitations?.adapter = _adapter
    }

    /**
     * showLoading and hideLoading swap the progress bar and the main content so only one of them
     * is visible.
     */
    private fun showLoading() {
        _binding?.progressBar?.visible()
        _binding?.constraintPTTMain?.gone()
    }

    private fun hideLoading() {
        _binding?.constraintPTTMain?.visible()
        _binding?.progressBar?.gone()
    }

    private fun initClickListener() {
        _binding?.swipeUserInvitations?.setOnRefreshListener {
            // The swipe spinner is stopped at once; progress is shown instead by the progress bar
            // when the LOADING status arrives.
            _binding?.swipeUserInvitations?.isRefreshing = false
            fetchAllInvitations()
        }
    }

    /**
     * When offline, an error is shown and the fetch is skipped, so the list keeps its current
     * rows.
     */
    private fun fetchAllInvitations() {
        activity?.let {
            if (!isNetworkAvailable(it)) {
                activity?.let {
                    showError(it, getString(R.string.str_no_internet))
                }
                return
            }
        }
        _inviteUserViewModel?.fetchInvitations()
    }

    private fun initObservers() {

        // peekContent reads the Event without marking it handled, so the latest state is shown
        // again each time this observer is attached, unlike the inviteAction observer.
        ApplicationClass.instance?.getInvitationList()?.observe(viewLifecycleOwner,
            Observer {
                if (it != null) {
                    val resource = it.peekContent()
                    resource?.let {
                        when (it.status) {
                            Status.LOADING -> {
                                showLoading()
                            }
                            Status.SUCCESS -> {
                                hideLoading()
                                val invitationList = it.data
                                invitationList ?: return@Observer
                                // Only a non-null empty list shows the empty view; a null
                                // userInvitations takes the else branch, shows the RecyclerView
                                // and returns without calling setData, so old rows remain.
                                if (invitationList.userInvitations?.isEmpty() == true) {
                                    _binding?.tvEmptyView?.let { it.visible() }
                                    _binding?.rvUserInvitations?.gone()
                                } else {
                                    _binding?.tvEmptyView?.let { it.gone() }
                                    _binding?.rvUserInvitations?.visible()
                                    invitationList.userInvitations?.let { list ->
                                        _adapter.setData(list as ArrayList<UserInvitations>)
                                    } ?: return@Observer
                                }
                            }
                            // An error hides the list behind the empty view; the message is shown
                            // only if it is non-null and the fragment has an activity.
                            Status.ERROR -> {
                                hideLoading()
                                _binding?.tvEmptyView?.let { it.visible() }
                                _binding?.rvUserInvitations?.gone()
                                it.message?.let { message ->
                                    activity?.let { activity ->
                                        showError(activity, message)
                                    } ?: return@Observer
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
            })


        _inviteUserViewModel?.inviteAction?.observe(viewLifecycleOwner) { event ->
            event?.let {
                // getContentIfNotHandled returns null once the content is consumed, so each result
                // is acted on at most once, even when the observer is attached again after the
                // view is re-created.
                val result = event.getContentIfNotHandled() ?: return@let
                when (result.status) {
                    Status.ERROR -> {
                        hideLoading()
                        activity?.let { activity ->
                            AppUtils.showError(
                                activity,
                                activity.findViewById(android.R.id.content),
                                result.error?.message ?: ""
                            )
                        } ?: return@let
                    }
                    Status.LOADING -> {
                        showLoading()
                    }
                    // After a successful accept or reject, the returned message is shown, this
                    // list is fetched again, and ApplicationClass is asked to refresh recent calls
                    // and user contacts.
                    Status.SUCCESS -> {
                        hideLoading()
                        activity?.let { activity ->
                            AppUtils.showSuccess(
                                activity,
                                activity.findViewById(android.R.id.content),
                                result.data?.message ?: ""
                            )
                        }
                        fetchAllInvitations()
                        ApplicationClass.instance?.fetchRecentCalls()
                        ApplicationClass.instance?.fetchUserContacts()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Handles only the refresh-invitations action; any other action received is ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.ACTION_REFRESH_INVITATIONS) -> {
                        fetchAllInvitations()
                    }
                }
            }
        }
    }

    /**
     * Registered here and unregistered in onStop, so refresh broadcasts sent while the fragment is
     * stopped are not received.
     */
    override fun onStart() {
        super.onStart()

        activity?.let {
            val intentFilter = IntentFilter()
            intentFilter.apply {
                addAction(
                    BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.ACTION_REFRESH_INVITATIONS)
                )
            }
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    /**
     * Pairs with the registration in onStart, so the receiver is never left registered on the
     * activity's LocalBroadcastManager after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
