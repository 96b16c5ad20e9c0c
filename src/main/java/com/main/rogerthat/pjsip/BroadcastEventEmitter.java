package com.main.rogerthat.pjsip;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.main.rogerthat.BuildConfig;

/**
 * Sends the SIP service's and the push messages' events to the screens, as local broadcasts.
 */
public class BroadcastEventEmitter {

    public enum BroadcastAction {
        REGISTRATION,
        INCOMING_CALL,
        CALL_STATE,
        ACTION_REFRESH_INVITATIONS,
        ACTION_USER_INFO_UPDATED
    }

    private final Context context;

    public BroadcastEventEmitter(Context context) {
        this.context = context;
    }

    public static String getAction(BroadcastAction action) {
        return BuildConfig.APPLICATION_ID + "." + action.name();
    }

    /**
     * REGISTRATION: the SIP server's answer to the account's registration (200 when registered).
     */
    public void registrationState(String accountID, int registrationCode) {
        Intent intent = new Intent(getAction(BroadcastAction.REGISTRATION));
        intent.putExtra("accountID", accountID);
        intent.putExtra("registrationCode", registrationCode);
        send(intent);
    }

    /**
     * INCOMING_CALL: a call offered to the account, with the caller as CallerInfo parsed it.
     */
    public void incomingCall(String accountID, int callId, String displayName, String remoteUri,
                             String callerImage, String callExtension, boolean isVideo) {
        Intent intent = new Intent(getAction(BroadcastAction.INCOMING_CALL));
        intent.putExtra("accountID", accountID);
        intent.putExtra("callId", callId);
        intent.putExtra("displayName", displayName);
        intent.putExtra("remoteUri", remoteUri);
        intent.putExtra("callerImage", callerImage);
        intent.putExtra("callExtension", callExtension);
        intent.putExtra("isVideo", isVideo);
        send(intent);
    }

    /**
     * CALL_STATE: a call's state (pjsip_inv_state: 3 early, 5 confirmed, 6 disconnected, ...)
     * and its last SIP status code (486 busy, ...).
     */
    public void callState(String accountID, int callId, int callState, int callStatus) {
        Intent intent = new Intent(getAction(BroadcastAction.CALL_STATE));
        intent.putExtra("accountID", accountID);
        intent.putExtra("callId", callId);
        intent.putExtra("callState", callState);
        intent.putExtra("callStatus", callStatus);
        send(intent);
    }

    /**
     * ACTION_REFRESH_INVITATIONS or ACTION_USER_INFO_UPDATED: a push message's type and sender
     * (senderDetails JSON), under the keys the screens read.
     */
    public void pushMessage(BroadcastAction action, String type, String senderDetails) {
        Intent intent = new Intent(getAction(action));
        intent.putExtra("type", type);
        intent.putExtra("senderDetails", senderDetails);
        send(intent);
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
