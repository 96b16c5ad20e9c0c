/*
 * Runs a change-password form with three password fields, each with a show/hide toggle and a
 * background that follows focus. The save button checks the fields locally, then passes the
 * current and new passwords to the activity-scoped profile view model. The result of that request
 * comes back through an observer, which swaps between a progress bar and the form and shows a
 * success or error message. The binding is set in onViewCreated before the listeners and observer
 * are wired, and it is cleared in onDestroyView.
 */
package com.main.rogerthat.ui.profile

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.main.rogerthat.R
import com.main.rogerthat.SharedViewModel
import com.main.rogerthat.databinding.FragmentChangePasswordBinding
import com.main.rogerthat.model.Result
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible

class ChangePassword : Fragment(R.layout.fragment_change_password) {

    /**
     * Non-null only between onViewCreated and onDestroyView, and every access goes through safe
     * calls, so a listener that fires outside that window does nothing.
     */
    private var _binding: FragmentChangePasswordBinding? = null
    private val _sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Scoped to the activity, so its state outlives this fragment's view, and a recreated view
     * observes the same live data again.
     */
    private val _profileViewModel: ProfileViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses bind rather than inflate because the Fragment constructor already inflated the
        // layout passed to it.
        _binding = FragmentChangePasswordBinding.bind(view)

        // Both calls read through _binding, so they must run after it is assigned.
        initClickListener()
        initObserver()
    }

    private fun initClickListener() {
        // Highlights the container around the field while the field has focus and restores the
        // plain background when it loses focus.
        _binding?.edCurrentPassword?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                _binding?.relativeCurrentPassword?.setBackgroundResource(R.drawable.drawable_view_selected)
            } else {
                _binding?.relativeCurrentPassword?.setBackgroundResource(R.drawable.drawable_view_unselected)
            }
        }
        _binding?.imgCurrentPasswordVisible?.setOnClickListener {
            // A null transformation method means the text is shown in plain form, so a tap masks
            // it and switches the icon; otherwise the mask is removed.
            if (_binding?.edCurrentPassword?.transformationMethod == null) {
                //hide password
                _binding?.edCurrentPassword?.transformationMethod = PasswordTransformationMethod()
                _binding?.imgCurrentPasswordVisible?.setImageResource(R.drawable.ic_password_hidden)
            } else {
                //show password
                _binding?.edCurrentPassword?.transformationMethod = null
                _binding?.imgCurrentPasswordVisible?.setImageResource(R.drawable.ic_password_visible)
            }
            // Refocuses the field and puts the cursor at the end, so with 8 characters typed the
            // selection lands at index 8 and typing continues after them.
            _binding?.edCurrentPassword?.requestFocus()
            _binding?.edCurrentPassword?.setSelection(_binding?.edCurrentPassword?.text.toString().length)
        }
        // Same toggle as the current-password field, applied to the new-password field.
        _binding?.imgNewPasswordVisible?.setOnClickListener {
            if (_binding?.edNewPassword?.transformationMethod == null) {
                //hide password
                _binding?.edNewPassword?.transformationMethod = PasswordTransformationMethod()
                _binding?.imgNewPasswordVisible?.setImageResource(R.drawable.ic_password_hidden)
            } else {
                //show password
                _binding?.edNewPassword?.transformationMethod = null
                _binding?.imgNewPasswordVisible?.setImageResource(R.drawable.ic_password_visible)
            }
            _binding?.edNewPassword?.requestFocus()
            _binding?.edNewPassword?.setSelection(_binding?.edNewPassword?.text.toString().length)
        }
        // Same toggle again, for the confirm field.
        _binding?.imgConfirmPasswordVisible?.setOnClickListener {
            if (_binding?.edConfirmPassword?.transformationMethod == null) {
                //hide password
                _binding?.edConfirmPassword?.transformationMethod = PasswordTransformationMethod()
                _binding?.imgConfirmPasswordVisible?.setImageResource(R.drawable.ic_password_hidden)
            } else {
                //show password
                _binding?.edConfirmPassword?.transformationMethod = null
                _binding?.imgConfirmPasswordVisible?.setImageResource(R.drawable.ic_password_visible)
            }
            _binding?.edConfirmPassword?.requestFocus()
            _binding?.edConfirmPassword?.setSelection(_binding?.edConfirmPassword?.text.toString().length)
        }
        _binding?.edNewPassword?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                _binding?.relativeNewPassword?.setBackgroundResource(R.drawable.drawable_view_selected)
            } else {
                _binding?.relativeNewPassword?.setBackgroundResource(R.drawable.drawable_view_unselected)
            }
        }
        _binding?.edConfirmPassword?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                _binding?.relativeConfirmPassword?.setBackgroundResource(R.drawable.drawable_view_selected)
            } else {
                _binding?.relativeConfirmPassword?.setBackgroundResource(R.drawable.drawable_view_unselected)
            }
        }
        _binding?.btnSaveChanges?.apply {
            // onThrottledClick is a member extension of AppUtils, so it can only be reached inside
            // this with block.
            with(AppUtils) {
                onThrottledClick {
                    if (validate()) {
                        val currentPassword = _binding?.edCurrentPassword?.text.toString()
                        // Only the current and new passwords are sent, because the confirm field
                        // is used only by the local check in validate.
                        val newPassword = _binding?.edNewPassword?.text.toString()
                        _profileViewModel.changePassword(currentPassword, newPassword)
                    }
                }
            }
        }
    }

    private fun showLoading() {
        _binding?.progressBar?.visible()
        // Hiding the form also hides the save button, so it cannot be tapped again while the
        // request is loading.
        _binding?.constraintChangePassword?.gone()
    }

    private fun hideLoading() {
        _binding?.constraintChangePassword?.visible()
        _binding?.progressBar?.gone()
    }

    private fun initObserver() {
        // changePassword is nullable, so if it is null no observer is attached and results never
        // update the screen.
        _profileViewModel.changePassword?.observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe
            // The update goes ahead only when contentIfNotHandled yields a value; a null return
            // skips this emission.
            val data = resource.contentIfNotHandled ?: return@observe
            when (data.status) {
                Result.Status.LOADING -> showLoading()
                Result.Status.SUCCESS -> {
                    hideLoading()
                    // If the fragment is detached, the loading state is still cleared but no
                    // message is shown.
                    val activity = activity ?: return@observe
                    // The activity's root content view is the parent for the message view.
                    val parentView: ViewGroup = activity.findViewById(android.R.id.content)
                    // Falls back to an empty message when data is missing or has no message.
                    AppUtils.showSuccess(activity, parentView, data.data?.message ?: "")
                }
                Result.Status.ERROR -> {
                    hideLoading()
                    val activity = activity ?: return@observe
                    val parentView: ViewGroup = activity.findViewById(android.R.id.content)
                    // As with success, a missing error or message falls back to an empty string.
                    AppUtils.showError(activity, parentView, data.error?.message ?: "")
                }
                else -> {}
            }
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first one that fails, moving focus to the
     * field at fault. For example, current "abc", new "x1" and confirm "x2" pass the three empty
     * checks, then fail the match check with focus on the confirm field.
     */
    private fun validate(): Boolean {
        // With no activity, null == false is false, so the network check is skipped rather than
        // failing.
        if (activity?.isNetworkAvailable() == false) {
            activity?.showError(getString(R.string.str_no_internet))
            return false
        }
        if (_binding?.edCurrentPassword?.text.toString().isEmpty()) {
            _binding?.edCurrentPassword?.requestFocus()
            // If the activity is null no message appears, but false is still returned.
            activity?.apply {
                val parentView: ViewGroup = findViewById(android.R.id.content)
                AppUtils.showError(
                    this, parentView, getString(R.string.str_enter_current_password)
                )
            }
            return false
        }
        if (_binding?.edNewPassword?.text.toString().isEmpty()) {
            _binding?.edNewPassword?.requestFocus()
            activity?.apply {
                val parentView: ViewGroup = findViewById(android.R.id.content)
                AppUtils.showError(
                    this, parentView, getString(R.string.str_please_enter_new_password)
                )
            }
            return false
        }
        if (_binding?.edConfirmPassword?.text.toString().isEmpty()) {
            _binding?.edConfirmPassword?.requestFocus()
            activity?.apply {
                val parentView: ViewGroup = findViewById(android.R.id.content)
                AppUtils.showError(
                    this, parentView, getString(R.string.str_enter_confirm_password)
                )
            }
            return false
        }
        // The comparison is exact and case-sensitive, with no trimming, so "abc " and "abc" do not
        // match.
        if (_binding?.edConfirmPassword?.text.toString() != _binding?.edNewPassword?.text.toString()) {
            activity?.apply {
                _binding?.edConfirmPassword?.requestFocus()
                val parentView: ViewGroup = findViewById(android.R.id.content)
                AppUtils.showError(
                    this,
                    parentView,
                    getString(R.string.str_confirm_and_new_should_be_the_same)
                )
            }
            return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed; the observer tied to
        // viewLifecycleOwner stops at the same point.
        _binding = null
    }
}
