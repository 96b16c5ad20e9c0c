/*
 * Runs a password-reset screen: it fills the email field from the fragment's arguments, checks the
 * email, OTP and new password fields, and sends them to a view model scoped to the activity. A
 * button click goes through validate and then resetPassword. The screen reacts to the view model's
 * resetPasswordResult events. LOADING swaps the form for a progress bar. SUCCESS and ERROR restore
 * the form and show a message, and success also navigates back. The view binding exists only
 * between onViewCreated and onDestroyView, so every access to it is a safe call.
 */
package com.main.rogerthat.ui.forgot_password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentForgotPasswordBinding
import com.main.rogerthat.model.Result
import com.main.rogerthat.ui.register.RegistrationViewModel
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible

class ForgotPassword : Fragment(R.layout.fragment_forgot_password) {
    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * This view model is obtained through activityViewModels, so it is shared with other fragments
     * of the same activity rather than owned by this screen.
     */
    private val _registrationViewModel: RegistrationViewModel by activityViewModels()
    private var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When no "email" argument is present, the field stays empty and validate will stop
            // the request until the user types one.
            email = it.getString("email", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentForgotPasswordBinding.bind(view)
        _binding?.edEmail?.setText(email)
        initClickListener()
        // Observers are registered after the binding is set, because the LOADING, SUCCESS and
        // ERROR branches toggle views through it.
        initObservers()
    }

    private fun initClickListener() {
        _binding?.btnSendOTP?.setOnClickListener {
            if (validate()) {
                resetPassword()
            }
        }
    }

    private fun resetPassword() {
        // Arguments are passed in the order email, OTP, new password, read straight from the three
        // fields after validate has found each of them non-empty.
        _registrationViewModel.resetPassword(
            _binding?.edEmail?.text.toString(),
            _binding?.edOTP?.text.toString(),
            _binding?.edPassword?.text.toString(),
        )
    }

    private fun initObservers() {
        // Only events whose contentIfNotHandled is non-null are acted on, so a result already
        // consumed does not trigger another message or navigation.
        _registrationViewModel?.resetPasswordResult?.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        hideLoading()
                        activity?.let {
                            AppUtils.showSuccess(
                                it,
                                it.findViewById<View>(android.R.id.content),
                                result.data?.message.orEmpty()
                            )
                        }
                        // Navigating back happens after the message is posted on the activity's
                        // content view, which outlives this fragment.
                        findNavController().navigateUp()
                    }
                    Result.Status.ERROR -> {
                        hideLoading()
                        activity?.let {
                            AppUtils.showError(
                                it,
                                it.findViewById<View>(android.R.id.content),
                                result.message.orEmpty()
                            )
                        }
                    }
                    Result.Status.LOADING -> {
                        showLoading()
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: network, email, OTP, password. The first failure focuses the
     * offending field where there is one, shows its message and returns false. For example, with
     * both OTP and password blank, only the OTP error appears.
     */
    private fun validate(): Boolean {
        // A missing activity counts as connected; only a known offline state blocks the request
        if (activity?.let { !isNetworkAvailable(it) } == true) {
            activity?.showError(getString(R.string.str_no_internet))
            return false
        } else if (_binding?.edEmail?.text.toString().isEmpty()) {
            _binding?.edEmail?.requestFocus()
            activity?.let {
                AppUtils.showError(
                    it,
                    it.findViewById<View>(android.R.id.content),
                    getString(R.string.str_registration_enter_email)
                )
            }
            return false
        } else if (_binding?.edOTP?.text.toString().isEmpty()) {
            _binding?.edOTP?.requestFocus()
            activity?.let {
                AppUtils.showError(
                    it,
                    it.findViewById<View>(android.R.id.content),
                    getString(R.string.str_enter_otp)
                )
            }
            return false
        } else if (_binding?.edPassword?.text.toString().isEmpty()) {
            _binding?.edPassword?.requestFocus()
            activity?.let {
                AppUtils.showError(
                    it,
                    it.findViewById<View>(android.R.id.content),
                    getString(R.string.str_enter_password)
                )
            }
            return false
        } else {
            return true
        }
    }

    private fun showLoading() {
        // The progress bar and the form are never meant to show together; hideLoading reverses
        // exactly these two calls.
        _binding?.progressBar?.visible()
        _binding?.scrollValidateMain?.gone()
    }

    private fun hideLoading() {
        _binding?.scrollValidateMain?.visible()
        _binding?.progressBar?.gone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy. Later safe calls then do
        // nothing until onViewCreated binds a new view.
        _binding = null
    }
}
