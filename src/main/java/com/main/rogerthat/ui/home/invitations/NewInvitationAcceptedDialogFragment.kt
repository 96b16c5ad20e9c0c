/*
 * Shows a dialog saying that another user has accepted the current user's invitation. onCreate
 * decodes the invitation from the JSON string in the "senderDetails" argument. onViewCreated then
 * fills the name line and avatar from the invitation's toUser. The accept button triggers the
 * application-wide contact fetch and closes the dialog, while the close frame only closes it. The
 * view binding is held only between onViewCreated and onDestroyView.
 */
package com.main.rogerthat.ui.home.invitations

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.gson.GsonBuilder
import com.main.rogerthat.ApplicationClass
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentNewInvitationAcceptedDialogBinding
import com.main.rogerthat.model.NewInvitationResponse
import com.main.rogerthat.ui.invite_user.InviteUserViewModel
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.AppUtils.onThrottledClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewInvitationAcceptedDialogFragment :
    Hilt_NewInvitationAcceptedDialogFragment(R.layout.fragment_new_invitation_accepted_dialog) {

    private var _binding: FragmentNewInvitationAcceptedDialogBinding? = null
    private val _inviteUserViewModel: InviteUserViewModel by viewModels()
    private var userInvitation: NewInvitationResponse? = null

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it can be widened to full screen width here,
        // with the height following the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "senderDetails" key falls back to an empty string, and the parsed
            // invitation is kept for onViewCreated to read.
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
        _binding = FragmentNewInvitationAcceptedDialogBinding.bind(view)
        // The name comes from toUser, the person who accepted, not from the sender side used by
        // the incoming-invitation dialog.
        _binding?.tvInvitationFrom?.text =
            "${userInvitation?.toUser?.firstName} ${userInvitation?.toUser?.lastName} has accepted your invitation"
        // The image is only loaded when a profile URL is present, so the layout's default image
        // otherwise stays.
        userInvitation?.toUser?.profile?.let { profileUrl ->
            _binding?.ivUserImage?.let { image ->
                with(AppUtils) { image.loadImage(profileUrl) }
            }
        }
        initClickListener()
    }

    private fun initClickListener() {
        _binding?.btnAccept?.onThrottledClick {
            ApplicationClass.instance.fetchUserContacts()
            dismiss()
        }
        _binding?.frameClose?.onThrottledClick {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        _binding = null
    }
}
