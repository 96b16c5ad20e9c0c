/*
 * Shows an invite form prefilled with an email passed in the arguments, checks it, and sends it
 * through the activity-scoped InviteUserViewModel. Click handlers and the LiveData observer are
 * wired in onViewCreated, right after the binding is created. The observer turns each Result into
 * UI: LOADING swaps the button for a progress view, ERROR restores it and shows a toast, and
 * SUCCESS restores it, shows the server message and dismisses. The binding lives only between
 * onViewCreated and onDestroyView, and every use goes through safe calls.
 */
package com.main.rogerthat.ui.invite_user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentInviteUserBinding
import com.main.rogerthat.model.Result
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteUserFragment : Hilt_InviteUserFragment() {

    /**
     * Nullable so it can be cleared in onDestroyView; any use outside the view's lifetime does
     * nothing.
     */
    private var _binding: FragmentInviteUserBinding? = null

    /**
     * Scoped to the host activity, so the LiveData and any running invite request outlive this
     * fragment.
     */
    private val inviteUserViewModel: InviteUserViewModel by activityViewModels()

    /**
     * Stays empty when no arguments or no "email" key are given, so the field starts blank.
     */
    private var _email: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_invite_user, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            _email = it.getString("email", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentInviteUserBinding.bind(view)
        _binding?.edUsername?.setText(_email)
        initClick()
        // Observers go after the binding is set, because their handlers reach views through
        // _binding.
        initObservers()
    }

    private fun initClick() {
        _binding?.btnInviteUser?.setOnClickListener {
            // There is no false branch, because isValidated already shows its own message when it
            // fails.
            when (isValidated()) {
                true -> inviteUserViewModel.inviteUser("${_binding?.edUsername?.text}")
            }
        }

        _binding?.frameClose?.setOnClickListener {
            dismiss()
        }
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so the handlers don't
        // run against a cleared binding.
        inviteUserViewModel.inviteUser.observe(viewLifecycleOwner) {
            // A null event, or one whose contentIfNotHandled is null, is skipped without any UI
            // change.
            it?.let { event ->
                event.contentIfNotHandled?.let { result ->
                    when (result.status) {
                        Result.Status.SUCCESS -> {
                            hideLoading()
                            activity?.let { activity ->
                                Toast.makeText(
                                    activity,
                                    result.data?.message ?: "",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // Dismissed only on success; on error the form stays open so the user
                            // can retry.
                            dismiss()
                        }
                        Result.Status.ERROR -> {
                            hideLoading()
                            Toast.makeText(
                                activity,
                                result.error?.message ?: "",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        Result.Status.LOADING -> showLoading()
                    }
                }
            }
        }
    }

    /**
     * Hiding the button while loading blocks a second tap from starting another request.
     */
    private fun showLoading() {
        _binding?.progressInviteUser?.visible()
        _binding?.btnInviteUser?.gone()
    }

    private fun hideLoading() {
        _binding?.btnInviteUser?.visible()
        _binding?.progressInviteUser?.gone()
    }

    private fun isValidated(): Boolean {
        // The comparison with true is needed because let on a null activity yields null, and then
        // this check is passed over.
        if (activity?.let { !it.isNetworkAvailable() } == true) {
            activity?.showError(getString(R.string.str_no_internet))
            return false
        }

        // Only blankness is checked here. Any non-blank text is sent as the email.
        if (_binding?.edUsername?.text.toString().isBlank()) {
            Toast.makeText(
                activity,
                getString(R.string.str_please_enter_email_to_invite_user),
                Toast.LENGTH_LONG
            ).show()
            // Focus returns to the field so the user can type the missing email at once.
            _binding?.edUsername?.requestFocus()
            return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}

private const val TAG = "InviteUserFragment"
