@file:JvmName("RefreshUserContactsServiceKt")

package com.main.rogerthat.services

/**
 * Log tag named after the service; private to this file.
 */
private const val TAG = "RefreshUserContactsService"
