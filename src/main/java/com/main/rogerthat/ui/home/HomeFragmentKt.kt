@file:JvmName("HomeFragmentKt")

package com.main.rogerthat.ui.home

/**
 * Log tag for this screen, visible only within this file.
 */
private const val TAG = "HomeFragment"
