/*
 * Shows an incoming invitation and lets the user accept it, reject it, open the full list or close
 * the dialog. onCreate parses the invitation JSON from the "senderDetails" argument. onViewCreated
 * shows the sender's name and avatar, wires the buttons and starts observing InviteUserViewModel.
 * Accept and reject both call inviteAction with the invitation id and a boolean. The result
 * arrives through the view model's inviteAction stream: success refreshes contacts, shows a
 * message and closes the dialog, while an error shows a message and leaves the dialog open.
 */
package com.main.rogerthat.ui.home.invitations

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentNewInvitationDialogBinding
import com.main.rogerthat.model.NewInvitationResponse
import com.main.rogerthat.model.Result
import com.main.rogerthat.ui.invite_user.InviteUserViewModel
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.AppUtils.onThrottledClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewInvitationDialogFragment :
    Hilt_NewInvitationDialogFragment(R.layout.fragment_new_invitation_dialog) {

    private var _binding: FragmentNewInvitationDialogBinding? = null
    private var userInvitation: NewInvitationResponse? = null
    private val _inviteUserViewModel: InviteUserViewModel by viewModels()
    private var _notificationData = ""

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userInvitation = GsonBuilder()
                .create()
                .fromJson(
                    it.getString("senderDetails", ""),
                    NewInvitationResponse::class.java
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNewInvitationDialogBinding.bind(view)
        // combinedName is read straight from the invitation, and the avatar below uses fromUser,
        // because here the other party is the sender.
        _binding?.tvInvitationFrom?.text = userInvitation?.combinedName
        userInvitation?.fromUser?.profile?.let { profileUrl ->
            _binding?.ivUserImage?.let { image ->
                with(AppUtils) { image.loadImage(profileUrl) }
            }
        }
        initClickListener()
        initObservers()
    }

    private fun initClickListener() {
        _binding?.btnAccept?.onThrottledClick {
            // The boolean selects the action, with true meaning accept. A missing invitation id is
            // sent as an empty string rather than skipping the call.
            _inviteUserViewModel.inviteAction(userInvitation?.id ?: "", true)
        }
        _binding?.btnReject?.onThrottledClick {
            // This is the same request with false, meaning reject, for the same invitation id.
            _inviteUserViewModel.inviteAction(userInvitation?.id ?: "", false)
        }
        _binding?.btnViewAll?.onThrottledClick {
            val bundle = Bundle()
            bundle.putString("type", "received_invite")
            // Uses the same argument keys this dialog reads, with an empty sender payload, so the
            // home destination gets only the "received_invite" type.
            bundle.putString("senderDetails", "")
            findNavController().navigate(R.id.open_home_fragment, bundle)
        }
        _binding?.frameClose?.onThrottledClick {
            dismiss()
        }
    }

    private fun initObservers() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. It
        // acts only when contentIfNotHandled returns a response.
        _inviteUserViewModel.inviteAction.observe(viewLifecycleOwner) { result ->
            result?.let { event ->
                event.contentIfNotHandled?.let { response ->
                    when (response.status) {
                        // Contacts are refreshed before the message so the accepted or rejected
                        // invitation is reflected afterwards.
                        Result.Status.SUCCESS -> {
                            ApplicationClass.instance.fetchUserContacts()
                            activity?.let { activity ->
                                AppUtils.showSuccess(
                                    activity,
                                    activity.findViewById<View>(android.R.id.content),
                                    response.data?.message ?: ""
                                )
                                // dismiss is inside the activity block, so it only runs while the
                                // fragment is attached to an activity.
                                dismiss()
                            }
                        }
                        // On failure the dialog stays open, so the user can retry accept or reject
                        // after seeing the error text.
                        Result.Status.ERROR -> {
                            activity?.let { activity ->
                                AppUtils.showError(
                                    activity,
                                    activity.findViewById<View>(android.R.id.content),
                                    response.error?.message ?: ""
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, while the observer above ends on its own with
        // viewLifecycleOwner.
        _binding = null
    }
}
