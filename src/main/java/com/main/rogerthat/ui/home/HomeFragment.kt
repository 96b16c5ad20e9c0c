/*
 * Shows a three-tab pager (recent list, user contacts, invitations) with a button that opens the
 * invite-user screen. The "type" and "senderDetails" arguments read in onCreate pick the starting
 * tab or forward to the invite-user screen with the sender details passed as "email". Both values
 * are cleared after the first setup, and onCreate runs once per instance, so a later view of the
 * same fragment does neither again. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package com.main.rogerthat.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentHomeBinding
import com.main.rogerthat.ui.home.invitations.InvitationListFragment
import com.main.rogerthat.ui.home.recents.RecentListFragment
import com.main.rogerthat.ui.home.user_contacts.UserContactsFragment
import com.main.rogerthat.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Empty means no notification action; only onCreate fills it.
     */
    private var notificationType: String = ""
    private var notificationData: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both values stay empty and the pager opens on tab 0.
        arguments?.let {
            notificationType = it.getString("type", "")
            notificationData = it.getString("senderDetails", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentHomeBinding.bind(view)
        setupViewPager()
        with(AppUtils) {
            _binding?.fabInviteUser?.onThrottledClick {
                findNavController().navigate(R.id.action_pushToTalkFragment_to_inviteUserFragment)
            }
        }
    }

    private fun setupViewPager() {
        val mTitleList = ArrayList<String>()
        val mFragmentList = ArrayList<Fragment>()
        // Uses childFragmentManager, so the page fragments belong to this fragment and not to the
        // activity.
        val adapter = HomePagerAdapter(childFragmentManager)
        mFragmentList.add(0, RecentListFragment())
        mFragmentList.add(1, UserContactsFragment())
        mFragmentList.add(2, InvitationListFragment())
        mTitleList.add(0, getString(R.string.str_recent_list))
        mTitleList.add(1, getString(R.string.str_users_list))
        mTitleList.add(2, getString(R.string.str_invitations))
        adapter.addFragment(mFragmentList, mTitleList)
        _binding?.viewPager?.adapter = adapter
        _binding?.tabLayout?.setupWithViewPager(_binding?.viewPager)
        _binding?.viewPager?.currentItem = 0
        _binding?.viewPager?.offscreenPageLimit = 0
        // A type of "received_invite" selects tab 2 (invitations); "accepted_invite" selects tab 1
        // (contacts); any other value keeps tab 0.
        if (!notificationType.isNullOrEmpty()) {
            if (notificationType == "received_invite")
                _binding?.viewPager?.currentItem = 2
        }
        if (!notificationType.isNullOrEmpty()) {
            if (notificationType == "accepted_invite")
                _binding?.viewPager?.currentItem = 1
        }
        if (!notificationType.isNullOrEmpty()) {
            // "user_invite" leaves the pager and passes the sender details to the invite-user
            // screen under the key "email".
            if (notificationType == "user_invite") {
                val bundle = bundleOf("email" to notificationData)
                findNavController().navigate(
                    R.id.action_pushToTalkFragment_to_inviteUserFragment,
                    bundle
                )
            }
        }
        // Clearing these stops the pager from jumping or navigating again when the view is
        // rebuilt.
        notificationData = ""
        notificationType = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means views destroyed with the layout are not kept alive by this
        // fragment.
        _binding = null
    }
}

private const val TAG = "HomeFragment"
