/*
 * Fills the form from the user stored by SharedPreferencesHelper when the view is created. Save
 * validates the names and sends them with the stored id through ProfileViewModel.updateProfile.
 * The photo dialog starts the camera or gallery, and onActivityResult turns either result into a
 * File. uploadImage then compresses the file on the view's lifecycle scope, previews it, and sends
 * it to updateImage. The updateProfile LiveData observer maps LOADING, SUCCESS and ERROR to the
 * progress bar and messages on the activity's content view.
 */
package com.main.rogerthat.ui.profile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.main.rogerthat.R
import com.main.rogerthat.databinding.FragmentProfileBinding
import com.main.rogerthat.databinding.LayoutImageChooserDialogBinding
import com.main.rogerthat.databinding.LayoutLogoutConfirmationDialogBinding
import com.main.rogerthat.model.Result
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.util.AppUtils
import com.main.rogerthat.util.AppUtils.loadImage
import com.main.rogerthat.util.AppUtils.onThrottledClick
import com.main.rogerthat.util.gone
import com.main.rogerthat.util.isNetworkAvailable
import com.main.rogerthat.util.logout
import com.main.rogerthat.util.showError
import com.main.rogerthat.util.visible
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

/**
 * The stored user's names, email and photo. Saving sends the names; a photo taken with the camera
 * or picked from the gallery is compressed and uploaded as base64. Logout asks first.
 */
class ProfileFragment : Fragment(R.layout.fragment_profile) {

    private var _binding: FragmentProfileBinding? = null
    private val _profileViewModel: ProfileViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentProfileBinding.bind(view)
        setUserData()
        initClickListener()
        initObserver()
    }

    private fun setUserData() {
        // With no stored user info the fields stay empty and the image is not loaded.
        val userData = SharedPreferencesHelper.getInstance().init().userInfo?.userData ?: return
        _binding?.edFirstName?.setText(userData.firstName)
        _binding?.edLastName?.setText(userData.lastName)
        _binding?.edEmail?.setText(userData.email)
        _binding?.imgUserImage?.loadImage(userData.profile)
    }

    private fun showLoading() {
        _binding?.progressBar?.visible()
    }

    private fun hideLoading() {
        _binding?.progressBar?.gone()
    }

    private fun initClickListener() {
        _binding?.btnSave?.onThrottledClick {
            if (validate()) {
                // With no stored id an empty string is sent; the view model receives it unchanged.
                val id = SharedPreferencesHelper.getInstance().init().userInfo?.userData?.id ?: ""
                _profileViewModel.updateProfile(
                    id,
                    _binding?.edFirstName?.text.toString(),
                    _binding?.edLastName?.text.toString()
                )
            }
        }
        _binding?.tvChangeProfile?.onThrottledClick {
            showImageChooserDialog()
        }
        _binding?.constraintChangePassword?.onThrottledClick {
            findNavController().navigate(ProfileFragmentDirections.profileToChangePassword())
        }
        _binding?.constraintInviteUser?.onThrottledClick {
            findNavController().navigate(R.id.inviteUserFragment)
        }
        _binding?.constraintLogout?.onThrottledClick {
            showLogoutDialog()
        }
    }

    /**
     * Same order as the login check: network first, then first name, then last name, stopping at
     * the first failure; whitespace-only names pass.
     */
    private fun validate(): Boolean {
        if (activity?.isNetworkAvailable() == false) {
            activity?.showError(getString(R.string.str_no_internet))
            return false
        }
        if (_binding?.edFirstName?.text.toString().isEmpty()) {
            _binding?.edFirstName?.requestFocus()
            activity?.showError(getString(R.string.str_registration_enter_fname))
            return false
        }
        if (_binding?.edLastName?.text.toString().isEmpty()) {
            _binding?.edLastName?.requestFocus()
            activity?.showError(getString(R.string.str_registration_enter_lname))
            return false
        }
        return true
    }

    /**
     * The transparent window background lets the dialog layout's own shape show, and the window
     * spans the screen width while its height wraps the content.
     */
    private fun newDialog(content: View): Dialog = Dialog(requireContext()).apply {
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun showImageChooserDialog() {
        val dialogBinding = LayoutImageChooserDialogBinding.inflate(layoutInflater)
        val dialog = newDialog(dialogBinding.root)
        dialogBinding.frameTakeImage.setOnClickListener {
            dialog.dismiss()
            // No output uri is supplied, so the camera returns its image in the result extras,
            // which onActivityResult reads under CAMERA_REQUEST.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST)
        }
        dialogBinding.frameFromGallery.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                GALLERY_REQUEST
            )
        }
        dialogBinding.frameRemovePicture.setOnClickListener { dialog.dismiss() }
        dialogBinding.frameCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showLogoutDialog() {
        val dialogBinding = LayoutLogoutConfirmationDialogBinding.inflate(layoutInflater)
        val dialog = newDialog(dialogBinding.root)
        dialogBinding.btnYes.setOnClickListener {
            dialog.dismiss()
            // The session is cleared through the activity's logout before the login screen opens.
            activity?.logout()
            findNavController().navigate(ProfileFragmentDirections.profileToLoginFragment())
        }
        dialogBinding.btnNo.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled camera or gallery actions leave the current photo unchanged.
        if (resultCode != Activity.RESULT_OK) return
        // A result arriving while the fragment is detached is ignored.
        val context = context ?: return
        when (requestCode) {
            CAMERA_REQUEST -> {
                // Without an output uri the camera hands back a small bitmap, kept in a file of
                // our own.
                val bitmap = data?.extras?.get("data") as? Bitmap ?: return
                val file = AppUtils.createImageFile(context)
                // PNG is lossless, so the quality value of 100 has no effect; use closes the
                // stream even if compress throws.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                uploadImage(file)
            }
            GALLERY_REQUEST -> {
                val uri = data?.data ?: return
                // The gallery returns a content uri, which AppUtils.getRealPath resolves to a file
                // path before upload.
                uploadImage(File(AppUtils.getRealPath(context, uri)))
            }
        }
    }

    private fun uploadImage(file: File) {
        // Launched in the view's lifecycle scope, so the compression and upload are cancelled if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val compressed = AppUtils.getCompressedImage(requireContext(), file)
            _binding?.imgUserImage?.loadImage(compressed.absolutePath)
            // The compressed file serves as both the preview and the upload, sent both as base64
            // and as its path.
            _profileViewModel.updateImage(AppUtils.convertToBase64(compressed.absolutePath), compressed.absolutePath)
        }
    }

    private fun initObserver() {
        _profileViewModel.updateProfile.observe(viewLifecycleOwner) { resource ->
            val data = resource?.contentIfNotHandled ?: return@observe
            val activity = activity ?: return@observe
            // android.R.id.content is the activity's root content view; it serves as the parent
            // for the success or error message.
            val parentView: ViewGroup = activity.findViewById(android.R.id.content)
            when (data.status) {
                Result.Status.LOADING -> showLoading()
                Result.Status.SUCCESS -> {
                    hideLoading()
                    AppUtils.showSuccess(activity, parentView, data.data?.message ?: "")
                }
                Result.Status.ERROR -> {
                    hideLoading()
                    AppUtils.showError(activity, parentView, data.error?.message ?: "")
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/**
 * Distinct codes tell camera results apart from gallery results.
 */
private const val CAMERA_REQUEST = 101
/**
 * Shares the value 102 with nothing else in this file; onActivityResult branches on the two codes.
 */
private const val GALLERY_REQUEST = 102
private const val TAG="ProfileFragment"
