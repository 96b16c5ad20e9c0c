/*
 * Runs the one-time-code step of sign-up. When the view is created, it asks the registration view
 * model to send a code to the email given in the fragment arguments. When the user submits a
 * non-empty code while online, it fetches a Firebase messaging token and sends the email,
 * password, code and token for verification. A successful verification starts SIP account setup,
 * and the fragment then waits for a local REGISTRATION broadcast; only a PJSIP_SC_OK status
 * navigates home. View-model results arrive as events whose content is consumed once, and the
 * broadcast receiver is only registered between onStart and onStop.
 */
package com.main.rogerthat.ui.register

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.google.firebase.messaging.FirebaseMessaging
import com.main.rogerthat.R
import com.main.rogerthat.SharedViewModel
import com.main.rogerthat.databinding.FragmentValidateOTPBinding
import com.main.rogerthat.model.Result
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.pjsip.Logger
import com.main.rogerthat.pjsip.SipServiceCommand
import com.main.rogerthat.ui.login.LoginViewModel
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import dagger.hilt.android.AndroidEntryPoint
import org.pjsip.pjsua2.pjsip_status_code

private const val TAG = "ValidateOTPFragment"

@AndroidEntryPoint
class ValidateOTPFragment : Hilt_ValidateOTPFragment(R.layout.fragment_validate_o_t_p) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; outside that window every safe call on it
     * does nothing.
     */
    private var _binding: FragmentValidateOTPBinding? = null
    /**
     * The view models are scoped to the hosting activity, so their state and LiveData outlive this
     * fragment and are shared with other fragments in that activity.
     */
    private val _registrationViewModel: RegistrationViewModel by activityViewModels()
    private val _sharedViewModel: SharedViewModel by activityViewModels()
    private val _loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Filled from the "email" and "password" arguments in onCreate, with an empty string when a
     * key is absent.
     */
    private var _email = ""
    private var _password = ""

    /**
     * Handles the SIP registration outcome: loading is hidden for any status, but only PJSIP_SC_OK
     * leads anywhere, so other codes return the user to the form without a message.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    BroadcastEventEmitter
                        .getAction(BroadcastEventEmitter.BroadcastAction.REGISTRATION) -> {
                        // The default of -1 is used when the extra is missing and never matches
                        // PJSIP_SC_OK.
                        val registrationCode =
                            it.getIntExtra("registrationCode", -1)
                        hideLoading()
                        when (registrationCode) {
                            pjsip_status_code.PJSIP_SC_OK -> {
                                onLoginSuccess()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.let {
            _email = it?.getString("email", "").toString()
            _password = it?.getString("password", "").toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentValidateOTPBinding.bind(view)
        // A code is requested every time the view is created, not only the first time the fragment
        // is shown.
        resendOTP()
        initClickListener()
        initObservers()
    }

    private fun initClickListener() {
        _binding?.btnValidateOTP?.setOnClickListener {
            // No spinner is shown here; it appears only when verifyAccountResult emits LOADING,
            // after the asynchronous token fetch completes.
            if (validate()) {
                getNotificationToken()
            }
        }
        _binding?.tvResendNow?.setOnClickListener {
            resendOTP()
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

    private fun validate(): Boolean {
        // The network check runs first, and only when an activity is attached; a detached fragment
        // falls through to the empty-code check.
        val activity = activity
        if (activity != null && !activity.isNetworkAvailable()) {
            activity?.let {
                showError(it, getString(R.string.str_no_internet))
            }
            return false
        } else if (_binding?.edOTP?.text.toString().isEmpty()) {
            _binding?.edOTP?.requestFocus()
            activity?.let {
                AppUtils.showError(
                    it,
                    it.findViewById(android.R.id.content),
                    getString(R.string.str_enter_otp)
                )
            }
            return false
        }
        return true
    }

    private fun resendOTP() {
        _registrationViewModel.resentOTP(_email)
    }

    private fun getNotificationToken() {
        // The listener runs asynchronously. On failure it logs, hides loading and shows an error
        // without calling verification; on success it passes the token on.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.debug(
                    TAG, "Fetching FCM registration token failed" + task.exception
                )
                hideLoading()
                activity?.let {
                    AppUtils.showError(
                        it,
                        it.findViewById(android.R.id.content),
                        getString(R.string.str_fcm_token_failed)
                    )
                }
                return@addOnCompleteListener
            } else {
                // Get new FCM registration token
                val token = task.result
                validateAccount(token.toString())
            }
        }
    }

    private fun validateAccount(token: String) {
        // The code is read when the token arrives, not when the button was clicked, so edits made
        // in between are sent.
        val otp = _binding?.edOTP?.text.toString()
        _registrationViewModel.verifyAccount(_email, _password, otp, token)
    }

    private fun loginToPjsip() {
        // The result is not returned here; it comes back through the REGISTRATION broadcast
        // handled by broadcastReceiver.
        SipServiceCommand.setAccount(activity?.applicationContext)
    }

    private fun onLoginSuccess() {
        // The toolbar is re-enabled through the shared view model before leaving, so the home
        // screen shows it.
        _sharedViewModel.setToolbarVisibility(true)
        findNavController().navigate(R.id.validateOTPToHomeFragment)
    }

    private fun initObservers() {
        // contentIfNotHandled hands out each event once, so LiveData redelivering the last value
        // to a recreated view does not repeat a toast or a SIP login.
        _registrationViewModel.verifyAccountResult.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                when (it.status) {
                    Result.Status.LOADING -> {
                        showLoading()
                    }

                    Result.Status.SUCCESS -> {
                        activity?.let { activity ->
                            AppUtils.showSuccess(
                                activity, activity.findViewById(android.R.id.content), it.data?.message ?: ""
                            )
                        }
                        // Loading is left visible on purpose, because the SIP broadcast hides it
                        // once registration reports back.
                        loginToPjsip()
                    }

                    Result.Status.ERROR -> {
                        hideLoading()
                        activity?.let { activity ->
                            AppUtils.showError(
                                activity, activity.findViewById(android.R.id.content), it.message ?: ""
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        // Results of the code request or resend; unlike verification, success ends the loading
        // state here.
        _registrationViewModel.sendVerificationEmailResult.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                when (it.status) {
                    Result.Status.LOADING -> {
                        showLoading()
                    }

                    Result.Status.SUCCESS -> {
                        hideLoading()
                        activity?.let { activity ->
                            AppUtils.showSuccess(
                                activity, activity.findViewById(android.R.id.content), it.data?.message ?: ""
                            )
                        }
                    }

                    Result.Status.ERROR -> {
                        hideLoading()
                        activity?.let { activity ->
                            AppUtils.showError(
                                activity, activity.findViewById(android.R.id.content), it.message ?: ""
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Registering here and unregistering in onStop means a registration broadcast sent while the
     * fragment is stopped is missed.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            val broadcastIntentFilter = IntentFilter()
            broadcastIntentFilter.addAction(
                BroadcastEventEmitter
                    .getAction(BroadcastEventEmitter.BroadcastAction.REGISTRATION)
            )
            LocalBroadcastManager.getInstance(it).registerReceiver(
                broadcastReceiver, broadcastIntentFilter
            )
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * Dropping the binding stops it from holding views after they are destroyed while the fragment
     * itself may remain.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
