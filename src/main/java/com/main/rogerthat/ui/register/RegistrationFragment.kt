/*
 * Runs a registration form that gathers first name, last name, email and password, checks them
 * locally, then asks the view model to register the user. A tap on the register button goes
 * through validate, then on API 23 and above through askForPermissions and
 * checkSystemAlertWindowPermission, or through onActivityResult if the settings screen was opened,
 * before registerUser is reached. Below API 23 it calls registerUser straight after validation.
 * The observer on registrationResult switches between the progress bar and the form. On success it
 * navigates to the OTP screen with the email and password, and on failure it shows the message.
 * The nullable binding is set in onViewCreated and cleared in onDestroyView, and every view access
 * goes through it.
 */
package com.main.rogerthat.ui.register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.dsl.extension.requestPermissions
import com.main.rogerthat.R
import com.main.rogerthat.SharedViewModel
import com.main.rogerthat.databinding.RegistrationFragmentBinding
import com.main.rogerthat.model.Result
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegistrationFragment : Hilt_RegistrationFragment(R.layout.registration_fragment) {

    /**
     * Only holds a value between onViewCreated and onDestroyView, so every access uses safe calls
     * and becomes a no-op while no view exists.
     */
    private var _binding: RegistrationFragmentBinding? = null

    /**
     * Scoped to the host activity, so the same instance and its pending result survive this
     * fragment's view being recreated.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    companion object {
        fun newInstance() = RegistrationFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before the listeners and observers are wired, because each of
        // them reaches views only through _binding.
        _binding = RegistrationFragmentBinding.bind(view)
        initClickListener()
        initObservers()
    }

    /**
     * showLoading and hideLoading are mirror images: exactly one of the progress bar and the
     * scrolling form is visible after either call.
     */
    private fun showLoading() {
        _binding?.progressBar?.visible()
        _binding?.scrollRegisterMain?.gone()
    }

    private fun hideLoading() {
        _binding?.scrollRegisterMain?.visible()
        _binding?.progressBar?.gone()
    }

    private fun initClickListener() {
        _binding?.btnRegisterNow?.setOnClickListener {
            if (validate()) {
                // Runtime and overlay permissions only exist from API 23, so older devices skip
                // both checks and register at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    askForPermissions()
                } else {
                    registerUser()
                }
            }
        }

        _binding?.tvLoginNow?.setOnClickListener {
            findNavController().navigateUp()
        }

        _binding?.imgPasswordVisible?.setOnClickListener {
            // A null transformation means the password is currently shown as plain text, so this
            // branch masks it again and swaps the icon.
            if (_binding?.edPassword?.transformationMethod == null) {
                _binding?.edPassword?.transformationMethod = PasswordTransformationMethod()
                _binding?.imgPasswordVisible?.setImageResource(R.drawable.ic_password_hidden)
            } else {
                _binding?.edPassword?.transformationMethod = null
                _binding?.imgPasswordVisible?.setImageResource(R.drawable.ic_password_visible)
            }
            // Changing the transformation moves the cursor, so focus is restored and the cursor is
            // placed at the end; for "abc" the selection becomes 3.
            _binding?.edPassword?.requestFocus()
            _binding?.edPassword?.setSelection(_binding?.edPassword?.text.toString().length)
        }

        // The container background reflects focus, giving the password row the same selected look
        // as the focused field.
        _binding?.edPassword?.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> {
                    _binding?.relativePassword?.setBackgroundResource(R.drawable.drawable_view_selected)
                }
                else -> _binding?.relativePassword?.setBackgroundResource(R.drawable.drawable_view_unselected)
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: network, first name, last name,
     * email, then password. Only emptiness is tested, so " " passes. With a first name entered and
     * the last name blank, focus moves to the last name, its error shows and false is returned.
     */
    private fun validate(): Boolean {
        if (activity?.isNetworkAvailable() == false) {
            activity?.showError(getString(R.string.str_no_internet))
            return false
        }
        if (_binding?.edFirstName?.text.toString().isEmpty()) {
            _binding?.edFirstName?.requestFocus()
            activity?.let {
                AppUtils.showError(
                    it,
                    it.findViewById(android.R.id.content),
                    getString(R.string.str_registration_enter_fname)
                )
            }
            return false
        }

        if (_binding?.edLastName?.text.toString().isEmpty()) {
            _binding?.edLastName?.requestFocus()
            activity?.let {
                AppUtils.showError(
                    it,
                    it.findViewById(android.R.id.content),
                    getString(R.string.str_registration_enter_lname)
                )
            }
            return false
        }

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

        if (_binding?.edPassword?.text.toString().isEmpty()) {
            _binding?.edPassword?.requestFocus()
            activity?.let {
                AppUtils.showError(
                    it,
                    it.findViewById(android.R.id.content),
                    getString(R.string.str_registration_enter_password)
                )
            }
            return false
        }

        return true
    }

    private fun askForPermissions() {
        requestPermissions(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            // Identifies this batch of four permissions to the permission library.
            requestCode = 4
            // The callback runs with the PermissionResult as its receiver, so the when below
            // branches on this. Only a full grant moves on to the overlay check, and every other
            // outcome restores the form.
            resultCallback = {
                when (this) {
                    is PermissionResult.PermissionGranted -> {
                        checkSystemAlertWindowPermission()
                    }
                    is PermissionResult.PermissionDenied -> {
                        activity?.let {
                            AppUtils.showError(
                                it,
                                it.findViewById(android.R.id.content),
                                getString(R.string.str_permission_required)
                            )
                        }
                        hideLoading()
                    }
                    is PermissionResult.PermissionDeniedPermanently -> {
                        activity?.let {
                            AppUtils.showError(
                                it,
                                it.findViewById(android.R.id.content),
                                getString(R.string.str_permission_required)
                            )
                        }
                        hideLoading()
                    }
                    else -> {
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Field values are read at the moment of the call, so any edits made while the permission
     * screens were open are included.
     */
    private fun registerUser() {
        val firstName = _binding?.edFirstName?.text.toString()
        val lastName = _binding?.edLastName?.text.toString()
        val email = _binding?.edEmail?.text.toString()
        val password = _binding?.edPassword?.text.toString()
        registrationViewModel.register(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password
        )
    }

    private fun initObservers() {
        registrationViewModel.registrationResult.observe(
            viewLifecycleOwner,
            Observer {
                // Observation follows viewLifecycleOwner, so results arriving while no view exists
                // are not handled here. A null wrapper or null content ends the callback with no
                // UI change.
                val event = it?.contentIfNotHandled ?: return@Observer
                when (event.status) {
                    Result.Status.LOADING -> {
                        showLoading()
                    }
                    Result.Status.SUCCESS -> {
                        hideLoading()
                        val response = event.data
                        // The email comes from the server response, falling back to an empty
                        // string. The password is not in the response, so it is read back from the
                        // field.
                        val emailId = response?.registerUserData?.email ?: ""
                        val password = _binding?.edPassword?.text.toString()
                        val argument = Bundle()
                        argument.putString("email", emailId)
                        argument.putString("password", password)
                        // The OTP destination receives both values under the keys "email" and
                        // "password".
                        findNavController().navigate(R.id.registerToValidateOTP, argument)
                    }
                    Result.Status.ERROR -> {
                        hideLoading()
                        // A null error message is shown as an empty string rather than being
                        // skipped.
                        activity?.let { activity ->
                            AppUtils.showError(
                                activity,
                                activity.findViewById(android.R.id.content),
                                event.message ?: ""
                            )
                        }
                    }
                }
            }
        )
    }

    private fun checkSystemAlertWindowPermission() {
        // Below API 23 nothing happens here, but this method is only reached from the permission
        // callback, which runs only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If overlays are already allowed, registration proceeds. Otherwise the system
            // settings page for this package opens, and the outcome is handled in
            // onActivityResult.
            if (Settings.canDrawOverlays(activity as Context)) {
                registerUser()
            } else {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity?.packageName)
                )
                // The request code must match the one checked in onActivityResult.
                startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the overlay request is handled; other codes pass to the superclass alone.
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The permission is checked again rather than trusting resultCode, because the
                // settings screen does not report whether the user granted it.
                if (Settings.canDrawOverlays(activity as Context)) {
                    registerUser()
                } else {
                    // If the user returns without granting, the form stays with the error shown.
                    // Registration continues only once the overlay permission is granted.
                    activity?.showError(getString(R.string.str_permission_required))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; the click and observer code
        // then skips its view updates through the safe calls.
        _binding = null
    }
}

/**
 * Private to this file and shared by the launch in checkSystemAlertWindowPermission and the match
 * in onActivityResult, so both stay in agreement.
 */
private const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 101
