package com.main.rogerthat.ui.login

/**
 * Only needs to differ from the other request code in this file.
 */
private const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 101
/**
 * Only needs to differ from the other request code in this file.
 */
private const val ACTION_GOOGLE_SIGN_IN = 102
private const val TAG:String="LoginFragment"
