package com.main.rogerthat.ui.home.user_contacts

/**
 * Private to this file; used as the log tag for the view model.
 */
private const val TAG = "UserContactsViewModel"
