@file:JvmName("SendForgotPasswordOTPKt")

package com.main.rogerthat.ui.forgot_password

/**
 * Private to this file, so no other file can refer to it.
 */
private const val TAG = "SendForgotPasswordOTP"
