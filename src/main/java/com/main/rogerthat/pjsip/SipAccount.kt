package com.main.rogerthat.pjsip

import android.content.Context
import org.pjsip.pjsua2.Account
import org.pjsip.pjsua2.OnIncomingCallParam
import org.pjsip.pjsua2.OnRegStateParam

/**
 * The user's SIP account. The engine calls back on its own thread; the answers go out as
 * broadcasts (REGISTRATION, INCOMING_CALL), an incoming call also as a notification.
 */
class SipAccount(val context: Context, var accountId: String) : Account() {

    /** The account's calls in progress, by call id. */
    val calls = mutableMapOf<Int, SipCall>()

    val emitter = BroadcastEventEmitter(context)

    override fun onRegState(prm: OnRegStateParam) {
        Logger.debug(TAG, "onRegState: ${prm.code} ${prm.reason}")
        emitter.registrationState(accountId, prm.code)
    }

    override fun onIncomingCall(prm: OnIncomingCallParam) {
        val call = SipCall(this, prm.callId)
        val info = try {
            call.info
        } catch (e: Exception) {
            null
        }
        if (info == null || call.id != prm.callId) {
            Logger.debug(TAG, "onIncomingCall: call ${prm.callId} is gone")
            return
        }
        calls[prm.callId] = call

        // The remote URI carries the caller as "name@extension@image" <sip:extension@host>
        val caller = CallerInfo(info)
        val isVideo = info.remVideoCount > 0

        emitter.incomingCall(
            accountId,
            prm.callId,
            caller.displayName,
            caller.remoteUri,
            caller.callerImage,
            caller.callerExtension,
            isVideo
        )
        IncomingCallNotification.show(context, accountId, prm.callId, caller, isVideo)
    }

    companion object {
        private const val TAG = "SipAccount"
    }
}
