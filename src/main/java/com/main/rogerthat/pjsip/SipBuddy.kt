/*
 * Subclass of the pjsua2 Buddy that logs the buddy's presence status text each time pjsua2 reports
 * a state change.
 */
package com.main.rogerthat.pjsip

import android.util.Log

import org.pjsip.pjsua2.Buddy

class SipBuddy : Buddy() {

    override fun onBuddyState() {
        val buddyInfo = info

        Log.d(TAG, "onBuddyState: ${buddyInfo.presStatus.statusText}")
    }
}

internal const val TAG = "SipBuddy"
