package com.main.rogerthat.ui.profile

/**
 * Distinct codes tell camera results apart from gallery results.
 */
private const val CAMERA_REQUEST = 101
private const val GALLERY_REQUEST = 102
private const val TAG="ProfileFragment"
