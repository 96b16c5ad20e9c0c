package com.main.rogerthat.pjsip

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.main.rogerthat.utils.Utils
import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.AuthCredInfo
import org.pjsip.pjsua2.CallOpParam
import org.pjsip.pjsua2.Endpoint
import org.pjsip.pjsua2.EpConfig
import org.pjsip.pjsua2.TransportConfig
import org.pjsip.pjsua2.pjsip_inv_state
import org.pjsip.pjsua2.pjsip_status_code
import org.pjsip.pjsua2.pjsip_transport_type_e

/**
 * Runs the [SipServiceCommand] intents on the pjsua2 engine, on the main thread. The engine
 * answers through [SipAccount] and [SipCall], which post the broadcasts.
 *
 * The engine, the account and its calls belong to the process, not to one service instance (the
 * engine exists once per process): they outlive a stopped or re-created service, so the account
 * keeps receiving calls, and go on logout (removeAccount).
 */
class SipService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            SipServiceCommand.ACTION_SET_ACCOUNT -> setAccount()

            SipServiceCommand.ACTION_REMOVE_ACCOUNT -> {
                removeAccount()
                stopSelf(startId)
            }

            SipServiceCommand.ACTION_MAKE_CALL ->
                makeCall(intent.getStringExtra(SipServiceCommand.EXTRA_EXTENSION).orEmpty())

            SipServiceCommand.ACTION_HANG_UP_ACTIVE_CALLS -> hangUpActiveCalls()

            SipServiceCommand.ACTION_SEND_DTMF -> sendDTMF(
                intent.getIntExtra(SipServiceCommand.EXTRA_CALL_ID, -1),
                intent.getStringExtra(SipServiceCommand.EXTRA_DTMF).orEmpty()
            )

            // The engine carries audio only, so the isVideo extra changes nothing.
            SipServiceCommand.ACTION_ACCEPT_INCOMING_CALL ->
                acceptIncomingCall(intent.getIntExtra(SipServiceCommand.EXTRA_CALL_ID, -1))
        }
        return START_NOT_STICKY
    }

    /**
     * Registers the stored account, or registers it again with the stored settings when it
     * exists (calls in progress go on). SipAccount.onRegState broadcasts the answer; when the
     * engine refuses, REGISTRATION 503 is broadcast here.
     */
    private fun setAccount() {
        val preferences = SharedPreferencesHelper.getInstance().init()
        val accountId = preferences.accountId

        val config = AccountConfig().apply {
            idUri = accountId
            regConfig.registrarUri = "sip:" + Utils.getPjSipServerURL()
            sipConfig.authCreds.add(
                AuthCredInfo("digest", "*", preferences.username, 0, preferences.password)
            )
        }

        try {
            startEngine()
            val current = account
            if (current == null) {
                val created = SipAccount(applicationContext, accountId)
                created.create(config, true)
                account = created
            } else {
                current.accountId = accountId
                current.modify(config)
            }
        } catch (e: Exception) {
            Logger.debug(TAG, "setAccount failed: ${e.message}")
            BroadcastEventEmitter(applicationContext).registrationState(
                accountId,
                pjsip_status_code.PJSIP_SC_SERVICE_UNAVAILABLE
            )
        }
    }

    /**
     * Logout: ends the calls, removes the account and stops the engine, without broadcasts.
     */
    private fun removeAccount() {
        account?.let {
            for (call in it.calls.values.toList()) {
                hangUp(call)
            }
            it.calls.clear()
            it.delete()
        }
        account = null

        endpoint?.libDestroy()
        endpoint = null

        IncomingCallNotification.cancel(applicationContext)
    }

    /**
     * Calls the extension on the SIP server. Without an account, or when the engine refuses,
     * CALL_STATE DISCONNECTED (503, call id -1) tells the screen the call did not start.
     */
    private fun makeCall(extension: String) {
        val current = account
        if (current == null || extension.isEmpty()) {
            Logger.debug(TAG, "makeCall: no account or no extension")
            notifyCallNotStarted()
            return
        }

        val call = SipCall(current)
        try {
            call.makeCall("sip:$extension@${Utils.getPjSipServerURL()}", CallOpParam(true))
            current.calls[call.id] = call
        } catch (e: Exception) {
            Logger.debug(TAG, "makeCall failed: ${e.message}")
            notifyCallNotStarted()
        }
    }

    private fun hangUpActiveCalls() {
        account?.calls?.values?.toList()?.forEach { hangUp(it) }
    }

    private fun sendDTMF(callId: Int, dtmf: String) {
        val call = account?.calls?.get(callId)
        if (call == null) {
            Logger.debug(TAG, "sendDTMF: no call $callId")
            return
        }
        try {
            call.dialDtmf(dtmf)
        } catch (e: Exception) {
            Logger.debug(TAG, "sendDTMF failed: ${e.message}")
        }
    }

    /**
     * Answers the call with 200. A call that is gone is reported DISCONNECTED (481); a call
     * that cannot be answered (already answered) has its current state reported again, so the
     * screen that asked follows it.
     */
    private fun acceptIncomingCall(callId: Int) {
        IncomingCallNotification.cancel(applicationContext)

        val current = account
        val call = current?.calls?.get(callId)
        if (call == null) {
            Logger.debug(TAG, "acceptIncomingCall: no call $callId")
            BroadcastEventEmitter(applicationContext).callState(
                current?.accountId.orEmpty(),
                callId,
                pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED,
                pjsip_status_code.PJSIP_SC_CALL_TSX_DOES_NOT_EXIST
            )
            return
        }

        try {
            call.answer(CallOpParam(true).apply { statusCode = pjsip_status_code.PJSIP_SC_OK })
        } catch (e: Exception) {
            Logger.debug(TAG, "acceptIncomingCall failed: ${e.message}")
            call.reportState()
        }
    }

    private fun hangUp(call: SipCall) {
        try {
            call.hangup(CallOpParam(true))
        } catch (e: Exception) {
            Logger.debug(TAG, "hangup failed: ${e.message}")
        }
    }

    private fun notifyCallNotStarted() {
        BroadcastEventEmitter(applicationContext).callState(
            account?.accountId.orEmpty(),
            -1,
            pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED,
            pjsip_status_code.PJSIP_SC_SERVICE_UNAVAILABLE
        )
    }

    private fun startEngine() {
        if (endpoint != null) return

        val created = Endpoint()
        try {
            created.libCreate()
            created.libInit(EpConfig())
            created.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, TransportConfig())
            created.libStart()
        } catch (e: Exception) {
            created.libDestroy()
            throw e
        }
        endpoint = created
    }

    companion object {
        private const val TAG = "SipService"

        private var endpoint: Endpoint? = null
        private var account: SipAccount? = null
    }
}
