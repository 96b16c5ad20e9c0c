package com.main.rogerthat.pjsip

import org.pjsip.pjsua2.Call
import org.pjsip.pjsua2.Endpoint
import org.pjsip.pjsua2.OnCallMediaStateParam
import org.pjsip.pjsua2.OnCallStateParam
import org.pjsip.pjsua2.pjsip_inv_state

/**
 * A call of [SipAccount], outgoing (no call id yet) or incoming (the id the engine offered).
 * Every state the engine reports goes out as a CALL_STATE broadcast.
 */
class SipCall(private val account: SipAccount, callId: Int = -1) : Call(account, callId) {

    private val incoming = callId >= 0

    override fun onCallState(prm: OnCallStateParam) {
        val callInfo = try {
            info
        } catch (e: Exception) {
            return
        }
        Logger.debug(
            TAG,
            "onCallState: call ${callInfo.id} state ${callInfo.state} status ${callInfo.lastStatusCode}"
        )

        if (callInfo.state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            account.calls.remove(callInfo.id)
            if (incoming) {
                IncomingCallNotification.cancel(account.context)
            }
        }
        account.emitter.callState(account.accountId, callInfo.id, callInfo.state, callInfo.lastStatusCode)
    }

    /**
     * The call's audio is up: the speaker plays it and the microphone feeds it.
     */
    override fun onCallMediaState(prm: OnCallMediaStateParam) {
        try {
            val callAudio = getAudioMedia(-1)
            val soundDevice = Endpoint.instance().audDevManager()
            callAudio.startTransmit(soundDevice.playbackDevMedia)
            soundDevice.captureDevMedia.startTransmit(callAudio)
        } catch (e: Exception) {
            Logger.debug(TAG, "onCallMediaState: ${e.message}")
        }
    }

    /** Broadcasts the call's current state again. */
    fun reportState() {
        try {
            val callInfo = info
            account.emitter.callState(account.accountId, callInfo.id, callInfo.state, callInfo.lastStatusCode)
        } catch (e: Exception) {
            Logger.debug(TAG, "reportState: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "SipCall"
    }
}
