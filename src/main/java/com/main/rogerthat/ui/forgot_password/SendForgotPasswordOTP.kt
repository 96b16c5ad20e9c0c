/*
 * Fragment that takes an email address, checks it, and asks the activity-scoped
 * RegistrationViewModel to send a forgot-password OTP. The button runs validate and then
 * sendForgotPasswordOTP, and the result comes back only through the LiveData observer. LOADING
 * swaps the form for a progress bar. SUCCESS shows the server message and navigates on, carrying
 * the email, while ERROR shows the error message. The binding exists only between onViewCreated
 * and onDestroyView, so every view access uses safe calls.
 */
package com.main.rogerthat.ui.forgot_password

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentSendForgotPasswordOtpBinding
import com.main.rogerthat.model.Result
import com.main.rogerthat.ui.register.RegistrationViewModel
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendForgotPasswordOTP :
    Hilt_SendForgotPasswordOTP(R.layout.fragment_send_forgot_password_otp) {

    /**
     * Stays null outside the view lifecycle, and onDestroyView sets it back to null.
     */
    private var _binding: FragmentSendForgotPasswordOtpBinding? = null
    /**
     * Scoped to the host activity, so the view model and its result LiveData outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val _registrationViewModel: RegistrationViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSendForgotPasswordOtpBinding.bind(view)
        initClickListener()
        initObservers()
    }

    private fun initClickListener() {
        _binding?.btnSendOTP?.setOnClickListener {
            if (validate()) {
                sendForgotPasswordOTP()
            }
        }
    }

    private fun showLoading() {
        _binding?.progressBar?.visible()
        _binding?.scrollValidateMain?.gone()
    }

    private fun hideLoading() {
        _binding?.scrollValidateMain?.visible()
        _binding?.progressBar?.gone()
    }


    /**
     * Checks the network first, then the email field, and the first failure shows its own error
     * and returns false.
     */
    private fun validate(): Boolean {
        activity?.let {
            if (!it.isNetworkAvailable()) {
                it.showError(getString(R.string.str_no_internet))
                return false
            }
        }
        // Only emptiness is checked, so whitespace-only or malformed text goes on to the view
        // model.
        if (_binding?.edEmail?.text.toString().isEmpty()) {
            _binding?.edEmail?.requestFocus()
            activity?.let {
                AppUtils.showError(
                    it,
                    it.findViewById(android.R.id.content),
                    getString(R.string.str_registration_enter_email)
                )
            }
            return false
        }

        return true
    }

    private fun sendForgotPasswordOTP() {
        val email = _binding?.edEmail?.text.toString()
        _registrationViewModel.sendForgotPasswordOTP(email)
    }

    private fun initObservers() {
        _registrationViewModel?.sendForgotPasswordOTPResult?.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.let {
                    // Null content means this event was already consumed, so the observer returns
                    // without touching the UI.
                    val sendVerificationEmailResponse = it.contentIfNotHandled ?: return@Observer
                    when (sendVerificationEmailResponse.status) {
                        Result.Status.LOADING -> {
                            showLoading()
                        }
                        Result.Status.SUCCESS -> {
                            hideLoading()
                            activity?.let {
                                AppUtils.showSuccess(
                                    it,
                                    it.findViewById(android.R.id.content),
                                    sendVerificationEmailResponse.data?.message.orEmpty()
                                )
                            }
                            // The email is read again from the field at success time and passed
                            // under the key "email" to the next destination.
                            val bundle = bundleOf("email" to _binding?.edEmail?.text.toString())
                            findNavController().navigate(
                                R.id.sendForgotPasswordOTPToForgotPassword,
                                bundle
                            )
                        }
                        Result.Status.ERROR -> {
                            hideLoading()
                            activity?.let {
                                AppUtils.showError(
                                    it,
                                    it.findViewById(android.R.id.content),
                                    sendVerificationEmailResponse.message.orEmpty()
                                )
                            }
                        }
                        else -> {}
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view, and later safe calls through it do
        // nothing.
        _binding = null
    }

}

private const val TAG = "SendForgotPasswordOTP"
