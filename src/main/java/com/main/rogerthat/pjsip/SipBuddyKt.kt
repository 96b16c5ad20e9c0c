@file:JvmName("SipBuddyKt")

package com.main.rogerthat.pjsip

/**
 * Internal, so the whole module shares it, not just SipBuddy.
 */
internal const val TAG = "SipBuddy"
