/*
 * Kotlin extensions used across the screens: view visibility with an optional fade, errors shown
 * through AppUtils on the activity's content root, network and keyboard helpers, logout,
 * speakerphone control, haptics and scaled progress animation. Several come in pairs, an extension
 * plus a plain function taking the receiver as a parameter. Each pair member carries @JvmName
 * because both would otherwise compile to the same static signature.
 */
package com.main.rogerthat.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.pjsip.SipServiceCommand

/** Steps per unit of a progress indicator, so that animateTo moves smoothly. */
private const val PROGRESS_STEPS = 1000

fun View.gone() {
    visibility = View.GONE
}

/** Fades the view in. */
fun View.visible() {
    // Alpha drops to 0 only when the view was not already visible, so calling visible() on a shown
    // view does not make it flicker.
    if (visibility != View.VISIBLE) alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f)
}

fun View.visibleWithoutAnimation() {
    // Alpha is set directly because visible() starts from 0, and a view hidden in the middle of a
    // fade keeps a partial alpha.
    alpha = 1f
    visibility = View.VISIBLE
}

fun Activity.showError(message: String) {
    AppUtils.showError(this, findViewById(android.R.id.content), message)
}

fun showError(context: Context, message: String) {
    (context as? Activity)?.showError(message)
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network counts as not connected.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

@JvmName("isNetworkAvailableFor")
fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

fun Activity.showKeyboard() {
    // With no focused view the keyboard is not requested.
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardFor")
fun showKeyboard(activity: Activity) = activity.showKeyboard()

/**
 * Forgets what AppUtils.saveLoginDataToSharedPreferences stored and removes the SIP account.
 */
fun Activity.logout() {
    SipServiceCommand.removeAccount(this)
    SharedPreferencesHelper.getInstance().init().clear()
}

private fun Context.audioManager() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

fun Context.setSpeakerOn() {
    audioManager().isSpeakerphoneOn = true
}

fun Context.setSpeakerOff() {
    audioManager().isSpeakerphoneOn = false
}

@JvmName("setSpeakerOffFor")
fun setSpeakerOff(context: Context) = context.setSpeakerOff()

fun Context.isSpeakerOn(): Boolean = audioManager().isSpeakerphoneOn

fun Activity.performHapticFeedback() {
    window.decorView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
}

fun CircularProgressIndicator.setBigMax(max: Int) {
    // Scales max by the step count, for example setBigMax(30) gives 30000.
    this.max = max * PROGRESS_STEPS
}

fun CircularProgressIndicator.animateTo(progress: Int, duration: Long) {
    // animateTo(10, 500) animates from the current raw progress to 10000 over 500 ms, so the bar
    // moves in fine steps rather than whole units.
    ObjectAnimator.ofInt(this, "progress", this.progress, progress * PROGRESS_STEPS).apply {
        this.duration = duration
        start()
    }
}
