package com.main.rogerthat.pjsip

import android.content.Context
import android.content.Intent

/**
 * What the screens ask of the SIP side. Each command is an intent to [SipService], which runs it
 * and answers through [BroadcastEventEmitter] (REGISTRATION, CALL_STATE, INCOMING_CALL).
 * A null context (the screen is already detached) drops the command.
 */
object SipServiceCommand {

    internal const val ACTION_SET_ACCOUNT = "setAccount"
    internal const val ACTION_REMOVE_ACCOUNT = "removeAccount"
    internal const val ACTION_MAKE_CALL = "makeCall"
    internal const val ACTION_HANG_UP_ACTIVE_CALLS = "hangUpActiveCalls"
    internal const val ACTION_SEND_DTMF = "sendDTMF"
    internal const val ACTION_ACCEPT_INCOMING_CALL = "acceptIncomingCall"

    internal const val EXTRA_EXTENSION = "extension"
    internal const val EXTRA_CALL_ID = "callId"
    internal const val EXTRA_DTMF = "dtmf"
    internal const val EXTRA_IS_VIDEO = "isVideo"

    /**
     * Registers the stored account (SharedPreferencesHelper: account id, user name, password);
     * the answer is a REGISTRATION broadcast with its registrationCode.
     */
    @JvmStatic
    fun setAccount(context: Context?) {
        send(context, ACTION_SET_ACCOUNT)
    }

    /**
     * Hangs up any call, removes the account and stops the SIP engine (logout). No broadcast
     * follows.
     */
    @JvmStatic
    fun removeAccount(context: Context?) {
        send(context, ACTION_REMOVE_ACCOUNT)
    }

    /**
     * Calls an extension on the SIP server; CALL_STATE broadcasts report the call.
     */
    @JvmStatic
    fun makeCall(context: Context?, extension: String) {
        send(context, ACTION_MAKE_CALL) {
            putExtra(EXTRA_EXTENSION, extension)
        }
    }

    @JvmStatic
    fun hangUpActiveCalls(context: Context?) {
        send(context, ACTION_HANG_UP_ACTIVE_CALLS)
    }

    @JvmStatic
    fun sendDTMF(context: Context?, callId: Int, dtmf: String) {
        send(context, ACTION_SEND_DTMF) {
            putExtra(EXTRA_CALL_ID, callId)
            putExtra(EXTRA_DTMF, dtmf)
        }
    }

    /**
     * Answers the call an INCOMING_CALL broadcast announced, by its callId.
     */
    @JvmStatic
    fun acceptIncomingCall(context: Context?, callId: Int, isVideo: Boolean) {
        send(context, ACTION_ACCEPT_INCOMING_CALL) {
            putExtra(EXTRA_CALL_ID, callId)
            putExtra(EXTRA_IS_VIDEO, isVideo)
        }
    }

    private fun send(context: Context?, action: String, extras: Intent.() -> Unit = {}) {
        context ?: return
        val intent = Intent(context, SipService::class.java).apply {
            this.action = action
            extras()
        }
        context.startService(intent)
    }
}
