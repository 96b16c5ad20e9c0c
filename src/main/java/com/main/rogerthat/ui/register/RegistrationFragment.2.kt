package com.main.rogerthat.ui.register

/**
 * Request code identifying the overlay permission request when its result returns.
 */
private const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 101
