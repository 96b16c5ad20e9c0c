package com.main.rogerthat.ui.invite_user

/**
 * Tag string matching the fragment's class name, for log output.
 */
private const val TAG = "InviteUserFragment"
