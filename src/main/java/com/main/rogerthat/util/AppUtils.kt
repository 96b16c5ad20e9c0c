/*
 * Gathers app-wide helpers in one object: string keys for notification and invite types, storing a
 * login result in SharedPreferencesHelper, extensions for Glide image loading, click throttling
 * and null-skipping LiveData observation, creating, compressing and Base64-encoding image files,
 * colored snackbars, and call-duration formatting. The helpers keep no state of their own.
 * getAuthToken reads the token that saveLoginDataToSharedPreferences stores, so it reflects the
 * most recent saved login.
 */
package com.main.rogerthat.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.babylissprocustomfx.app.utils.RealPathUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.main.rogerthat.R
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.utils.Utils
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object AppUtils {
    const val TYPE_REQUEST_RECEIVED = "received_invite"
    const val TYPE_REQUEST_ACCEPTED = "accepted_invite"
    const val TYPE_USER_LIST = "user_list"
    const val STR_CALL_DIRECTION_INCOMING = "incoming"
    const val STR_CALL_DIRECTION_OUTGOING = "outgoing"
    const val INVITE_STATUS_ACCEPTED = "accepted"
    const val INVITE_STATUS_REJECTED = "declined"
    const val TYPE_USER_UPDATED = "user_updated"
    const val TYPE_INCOMING_CALL_MESSAGE = "incomingCallMessage"
    const val TYPE_URL_USER_INVITE = "user_invite"
    const val ERROR_EMAIL_NOT_VERIFIED = "email_not_verified"

    fun saveLoginDataToSharedPreferences(
        username: String?,
        password: String,
        loginResponse: LoginResponse
    ) {
        // A missing extension or token is stored as an empty string rather than null.
        val extension = loginResponse.userData?.extension ?: ""
        val token = loginResponse.token ?: ""

        SharedPreferencesHelper.getInstance().init().saveUsername(username)
        SharedPreferencesHelper.getInstance().init().savePassword(password)
        // The account id has the form sip:<extension>@<server>, with the server taken from
        // Utils.getPjSipServerURL().
        SharedPreferencesHelper.getInstance().init()
            .saveAccountId("sip:$extension@${Utils.getPjSipServerURL()}")
        SharedPreferencesHelper.getInstance().init().saveToken(token)
        SharedPreferencesHelper.getInstance().init().saveUserInfo(loginResponse)


    }

    /**
     * Reads the stored token on each call and adds the Bearer prefix, so a token saved by a later
     * login is picked up at once.
     */
    fun getAuthToken(): String = "Bearer " + SharedPreferencesHelper.getInstance().init().token

    fun ImageView.loadImage(url: String, placeholder: Int = R.drawable.placeholder) {
        // Skipping the memory cache while caching source data on disk means each load decodes
        // again from disk or the network; the placeholder shows until that finishes.
        Glide.with(this)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(true)
            .placeholder(placeholder)
            .into(this)
    }

    // Disables the view after a click and re-enables it once throttleDelay has passed
    fun View.onThrottledClick(throttleDelay: Long = 500L, onClick: (View) -> Unit) {
        setOnClickListener {
            onClick(this)
            // Because onClick runs first, an exception thrown from it leaves the view clickable;
            // the re-enable is posted only after a normal return.
            isClickable = false
            postDelayed({ isClickable = true }, throttleDelay)
        }
    }

    /**
     * Null emissions are dropped, so action only ever receives non-null values.
     */
    fun <T> LifecycleOwner.observe(liveData: LiveData<T?>, action: (t: T) -> Unit) {
        liveData.observe(this) {
            it?.let { t -> action(t) }
        }
    }

    /**
     * Same null filtering as the LiveData overload; Kotlin picks this one when the argument's
     * static type is MutableLiveData.
     */
    fun <T> LifecycleOwner.observe(liveData: MutableLiveData<T?>, action: (t: T) -> Unit) {
        liveData.observe(this) { data ->
            data?.let { t -> action(t) }
        }
    }


    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws NullPointerException rather than IOException.
        val storageDir: File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // createTempFile inserts random digits between prefix and suffix, so two calls in the same
        // second still get distinct names; the file is created empty.
        return File.createTempFile(
            imageFileName, /* prefix */
            ".png", /* suffix */
            storageDir /* directory */
        )
    }

    @Throws(IOException::class)
    suspend fun getCompressedImage(context: Context, inputFile: File): File {
        // Compressor scales the image down toward 100x100, applies quality 30, writes PNG and
        // returns the resulting file.
        return Compressor.compress(context, inputFile) {
            resolution(100, 100)
            quality(30)
            format(Bitmap.CompressFormat.PNG)
        }
    }

    fun convertToBase64(imagePath: String): String {
        // decodeFile returns null for a missing or undecodable path, and the compress call below
        // then throws NullPointerException.
        val bmp = BitmapFactory.decodeFile(imagePath)
        val bos = ByteArrayOutputStream()
        // Re-encodes as JPEG at full quality whatever the source format was, so the Base64 text
        // always holds JPEG bytes.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bb: ByteArray = bos.toByteArray()
        // Base64.DEFAULT inserts a line break every 76 characters and ends the output with a
        // newline.
        return Base64.encodeToString(bb, Base64.DEFAULT)
    }

    fun getRealPath(context: Context, selectedImageUri: Uri): String {
        // A null result from RealPathUtil makes !! throw NullPointerException.
        return RealPathUtil.getRealPathFromURI_API19(context, selectedImageUri)!!
    }

    /**
     * Differs from showError only in its green background; both show for a long duration, clear
     * the padding and color the text found through the snackbar_text id white.
     */
    fun showSuccess(context: Context, view: View, message: String) {
        val snack = Snackbar.make(
            view,
            message, Snackbar.LENGTH_LONG
        )
        val layout = snack.view
        layout.setBackgroundColor(
            ContextCompat.getColor(context, android.R.color.holo_green_dark)
        )
        layout.setPadding(0, 0, 0, 0)
        val textView = layout.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(context.resources.getColor(R.color.white))
        snack.show()
    }

    fun showError(context: Context, view: View, message: String) {
        val snack = Snackbar.make(
            view,
            message, Snackbar.LENGTH_LONG
        )

        val layout = snack.view
        layout.setBackgroundColor(
            ContextCompat.getColor(context, android.R.color.holo_red_dark)
        )

        layout.setPadding(0, 0, 0, 0)
        val textView = layout.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(context.resources.getColor(R.color.white))
        snack.show()
    }

    /**
     * Splits total seconds into hours, minutes and seconds, with no cap on hours; for 3725
     * seconds, sec is 5, min is 62, min2 is 2 and hour is 1, giving "1h 2m 5s".
     */
    fun getCallDuration(seconds: Int): String {
        val sec = seconds % 60
        val min = seconds / 60
        val min2 = min % 60
        val hour = min / 60
        return "$hour" + "h" + " $min2" + "m" + " $sec" + "s"
    }

    const val EXTRA_NOTIFICATION_TITLE = "notification_title"
    const val EXTRA_NOTIFICATION_TYPE = "type"
    const val EXTRA_NOTIFICATION_DATA = "senderDetails"
    const val TYPE_IN_APP_PTT_CALL = "inAppPTTCall"
    const val TYPE_PTT_CALL = "asterisk"
    const val CHANNEL_ID = "1"
    const val MUTE_NOTIFICATION_CHANNEL_ID = "2"


    /**
     * Each notification kind has its own id, since posting with an id that is already showing
     * replaces that notification.
     */
    const val SIP_NOTIFICATION_ID = 1
    const val MESSAGE_NOTIFICATION_ID = 2
    const val CALL_NOTIFICATION_ID = 3
    const val VOICE_MESSAGE_NOTIFICATION_ID = 4
}
