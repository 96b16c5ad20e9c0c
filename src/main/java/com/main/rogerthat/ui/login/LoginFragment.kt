/*
 * Runs both login paths through one chain. The login button validates the fields and captures the
 * typed credentials. The Google button gets an ID token back in onActivityResult. Either path
 * hands its login lambda to loginWithOverlayPermission, which stores it in _pendingLogin. It then
 * either opens the overlay settings screen or goes straight to loginWithNotificationToken. That
 * method fetches the FCM token and invokes the stored lambda. The view model's loginResult then
 * drives the screen. SUCCESS starts SIP account setup, and only the REGISTRATION broadcast,
 * received between onStart and onStop, ends loading and navigates.
 */
package com.main.rogerthat.ui.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.messaging.FirebaseMessaging
import com.main.rogerthat.BuildConfig
import com.main.rogerthat.R
import com.main.rogerthat.SharedViewModel
import com.main.rogerthat.databinding.LoginFragmentBinding
import com.main.rogerthat.model.Result
import com.main.rogerthat.pjsip.BroadcastEventEmitter
import com.main.rogerthat.pjsip.Logger
import com.main.rogerthat.pjsip.SipServiceCommand
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import dagger.hilt.android.AndroidEntryPoint
import org.pjsip.pjsua2.pjsip_status_code

/**
 * Log in with email and password, or with a Google account. A successful login registers the SIP
 * account; the REGISTRATION broadcast with code 200 then opens home.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.login_fragment) {

    /**
     * Bound in onViewCreated and cleared in onDestroyView; every use goes through ?. so a late
     * callback after the view is gone changes nothing.
     */
    private var _binding: LoginFragmentBinding? = null
    /**
     * Both view models are scoped to the host activity, so this fragment shares the same instances
     * with other fragments of that activity.
     */
    private val _loginViewModel: LoginViewModel by activityViewModels()
    private val _sharedViewModel: SharedViewModel by activityViewModels()

    /** What the Google path runs once the overlay permission is settled: the chosen login. */
    private var _pendingLogin: ((String) -> Unit)? = null

    /**
     * Only sees broadcasts sent while registered, i.e. between onStart and onStop; a registration
     * result sent while the fragment is stopped is not delivered here.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            if (intent.action == BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.REGISTRATION)) {
                hideLoading()
                // A missing extra reads as -1, which never matches PJSIP_SC_OK, so it is treated
                // as a failed registration.
                if (intent.getIntExtra("registrationCode", -1) == pjsip_status_code.PJSIP_SC_OK) {
                    _sharedViewModel.setToolbarVisibility(true)
                    findNavController().navigate(LoginFragmentDirections.loginFragmentToHomeFragment())
                } else {
                    activity?.showError(getString(R.string.str_pjsip_login_failed))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = LoginFragmentBinding.bind(view)
        initClickListener()
        initObservers()
    }

    private fun showLoading() {
        // Loading replaces the whole form rather than overlaying it, so no button can be pressed
        // twice while a login is in flight.
        _binding?.progressBar?.visible()
        _binding?.scrollLoginMain?.gone()
    }

    private fun hideLoading() {
        _binding?.scrollLoginMain?.visible()
        _binding?.progressBar?.gone()
    }

    private fun initClickListener() {
        _binding?.btnLogin?.setOnClickListener {
            if (validate()) {
                val username = _binding?.edUsername?.text.toString()
                val password = _binding?.edPassword?.text.toString()
                // The lambda captures username and password at click time, so edits made while the
                // permission screen or token fetch is pending do not change what is sent.
                loginWithOverlayPermission { token -> _loginViewModel.loginToServer(username, password, token) }
            }
        }
        _binding?.btnGoogleSignIn?.setOnClickListener {
            if (activity?.isNetworkAvailable() == false) {
                activity?.showError(getString(R.string.str_no_internet))
                return@setOnClickListener
            }
            // requestIdToken makes the signed-in account carry an ID token; onActivityResult drops
            // the result if that token is missing.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(BuildConfig.GOOGLE_SIGN_IN_KEY)
                .requestEmail()
                .build()
            // The chosen account comes back through onActivityResult under ACTION_GOOGLE_SIGN_IN.
            startActivityForResult(GoogleSignIn.getClient(requireActivity(), options).signInIntent, ACTION_GOOGLE_SIGN_IN)
        }
        _binding?.btnRegisterNow?.setOnClickListener {
            findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToRegistrationFragment())
        }
        _binding?.lblForgotPassword?.setOnClickListener {
            findNavController().navigate(LoginFragmentDirections.loginToSendForgotPassword())
        }
        _binding?.imgPasswordVisible?.setOnClickListener {
            // A null transformation method means the password is currently shown in plain text, so
            // this click hides it; otherwise it is revealed, and the icon follows the new state.
            if (_binding?.edPassword?.transformationMethod == null) {
                _binding?.edPassword?.transformationMethod = PasswordTransformationMethod()
                _binding?.imgPasswordVisible?.setImageResource(R.drawable.ic_password_hidden)
            } else {
                _binding?.edPassword?.transformationMethod = null
                _binding?.imgPasswordVisible?.setImageResource(R.drawable.ic_password_visible)
            }
            _binding?.edPassword?.requestFocus()
            // Puts the cursor back at the end of the password after the toggle, so typing
            // continues where it left off.
            _binding?.edPassword?.setSelection(_binding?.edPassword?.text.toString().length)
        }
        _binding?.edPassword?.setOnFocusChangeListener { _, hasFocus ->
            _binding?.relativePassword?.setBackgroundResource(
                if (hasFocus) R.drawable.drawable_view_selected else R.drawable.drawable_view_unselected
            )
        }
    }

    /**
     * Checks network, then email, then password, and stops at the first failure, so one error
     * shows and focus lands on the first empty field; whitespace-only input counts as filled.
     */
    private fun validate(): Boolean {
        if (activity?.isNetworkAvailable() == false) {
            activity?.showError(getString(R.string.str_no_internet))
            return false
        }
        if (_binding?.edUsername?.text.toString().isEmpty()) {
            _binding?.edUsername?.requestFocus()
            activity?.showError(getString(R.string.str_registration_enter_email))
            return false
        }
        if (_binding?.edPassword?.text.toString().isEmpty()) {
            _binding?.edPassword?.requestFocus()
            activity?.showError(getString(R.string.str_registration_enter_password))
            return false
        }
        return true
    }

    /**
     * Calls arrive over other apps, so the overlay permission is asked for before logging in, as
     * registration does; the login then goes out with the FCM token.
     */
    private fun loginWithOverlayPermission(login: (String) -> Unit) {
        // Stored before branching because, on the permission path, the login only runs later from
        // onActivityResult; a second call replaces any earlier pending login.
        _pendingLogin = login
        // Below API 23 there is no runtime overlay permission to check, so the login proceeds at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireContext())) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity?.packageName)
            )
            // The settings screen's result code is not used; onActivityResult checks
            // canDrawOverlays again to decide.
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
        } else {
            loginWithNotificationToken()
        }
    }

    private fun loginWithNotificationToken() {
        // Loading starts before the asynchronous token fetch; this method hides it only on
        // failure, and on success it stays until the login result or registration broadcast
        // handles it.
        showLoading()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.debug(TAG, "Fetching FCM registration token failed" + task.exception)
                hideLoading()
                activity?.showError(getString(R.string.str_fcm_token_failed))
            } else {
                // The token is passed as the lambda's argument, so the same call serves the email
                // and Google logins.
                _pendingLogin?.invoke(task.result.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(requireContext())) {
                    loginWithNotificationToken()
                } else {
                    // On refusal nothing is sent and loading was never shown; _pendingLogin keeps
                    // the old lambda until the next login replaces it.
                    activity?.showError(getString(R.string.str_permission_required))
                }
            }
            ACTION_GOOGLE_SIGN_IN -> {
                // A cancelled or failed account chooser returns silently, with no error shown.
                if (resultCode != Activity.RESULT_OK) return
                try {
                    val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                        .getResult(ApiException::class.java)
                    // Without an ID token the sign-in result is dropped silently.
                    val idToken = account?.idToken ?: return
                    // The stored password is the SIP secret, which may not be empty: a Google
                    // account has none, so its ID token is stored in its place.
                    loginWithOverlayPermission { token -> _loginViewModel.loginToServerWithGoogle(idToken, idToken, token) }
                } catch (e: ApiException) {
                    Logger.debug(TAG, "Google sign-in failed: " + e.statusCode)
                    activity?.showError(getString(R.string.str_google_sign_in_failed))
                }
            }
        }
    }

    private fun initObservers() {
        // A null event, or one with no content, is ignored.
        _loginViewModel.loginResult.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                when (it.status) {
                    Result.Status.LOADING -> showLoading()
                    // Loading stays until the REGISTRATION broadcast arrives.
                    Result.Status.SUCCESS -> SipServiceCommand.setAccount(activity?.applicationContext)
                    Result.Status.ERROR -> {
                        hideLoading()
                        // An unverified email does not show an error; it opens the OTP screen with
                        // the typed email and password as arguments.
                        if (it.error?.errCode == AppUtils.ERROR_EMAIL_NOT_VERIFIED) {
                            val arguments = Bundle()
                            arguments.putString("email", _binding?.edUsername?.text.toString())
                            arguments.putString("password", _binding?.edPassword?.text.toString())
                            findNavController().navigate(R.id.loginToValidateOTP, arguments)
                        } else {
                            // A missing message still shows the error, with empty text.
                            activity?.showError(it.message ?: "")
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            // The filter matches only the REGISTRATION action, the one action onReceive handles.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                broadcastReceiver,
                IntentFilter(BroadcastEventEmitter.getAction(BroadcastEventEmitter.BroadcastAction.REGISTRATION))
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver is registered at most once at a
        // time.
        activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; any later _binding?. call becomes a no-op.
        _binding = null
    }
}

/**
 * Only needs to differ from the other request code in this file.
 */
private const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 101
/**
 * Only needs to differ from the other request code in this file.
 */
private const val ACTION_GOOGLE_SIGN_IN = 102
/**
 * Tag used by Logger.debug for the token and Google sign-in failures.
 */
private const val TAG:String="LoginFragment"
