@file:JvmName("RefreshRecentCallsServiceKt")

package com.main.rogerthat.services

/**
 * Log tag named after the service; private to this file.
 */
private const val TAG = "RefreshRecentCallsService"
