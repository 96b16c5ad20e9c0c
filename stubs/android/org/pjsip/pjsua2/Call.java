// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 native SIP engine: a call. The application subclasses it and overrides
 * the callbacks, which come on the engine thread.
 *
 * An outgoing call reports EARLY (180) then CONFIRMED (200) and its audio through
 * {@link #onCallMediaState}; an offered call that is answered with 2xx reports CONFIRMED and its
 * audio. A hang-up, local or remote, reports DISCONNECTED: 200 after CONFIRMED, 487 before.
 */
public class Call {
    private final AudioMedia audioMedia = new AudioMedia();
    private Endpoint endpoint;
    private int id = -1;
    private String remoteUri = "";
    private int state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    private int lastStatusCode;
    private boolean answered;
    private boolean ending;

    public Call(Account account) {
        this(account, -1);
    }

    /** With the id of a call offered through Account.onIncomingCall, this object takes it over. */
    public Call(Account account, int callId) {
        Endpoint current = Endpoint.current();
        if (callId >= 0 && current != null) {
            String offeredFrom = current.takeOfferedCall(callId);
            if (offeredFrom != null) {
                endpoint = current;
                id = callId;
                remoteUri = offeredFrom;
                state = pjsip_inv_state.PJSIP_INV_STATE_INCOMING;
                endpoint.addCall(this);
            }
        }
    }

    public void makeCall(String dstUri, CallOpParam prm) throws Exception {
        if (id >= 0) {
            throw new Exception("pjsua2: call object already in use");
        }
        endpoint = Endpoint.running();
        id = endpoint.nextCallId();
        remoteUri = "<" + dstUri + ">";
        state = pjsip_inv_state.PJSIP_INV_STATE_CALLING;
        endpoint.addCall(this);
        report(pjsip_inv_state.PJSIP_INV_STATE_EARLY, pjsip_status_code.PJSIP_SC_RINGING, false);
        report(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, pjsip_status_code.PJSIP_SC_OK, true);
    }

    public void answer(CallOpParam prm) throws Exception {
        if (state != pjsip_inv_state.PJSIP_INV_STATE_INCOMING || answered || ending) {
            throw new Exception("pjsua2: call " + id + " cannot be answered");
        }
        int code = prm.getStatusCode() == 0 ? pjsip_status_code.PJSIP_SC_OK : prm.getStatusCode();
        if (code < 200) {
            report(pjsip_inv_state.PJSIP_INV_STATE_EARLY, code, false);
        } else if (code < 300) {
            answered = true;
            report(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, code, true);
        } else {
            ending = true;
            reportDisconnected(code);
        }
    }

    public void hangup(CallOpParam prm) throws Exception {
        if (id < 0 || state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            throw new Exception("pjsua2: no such call");
        }
        end();
    }

    public void dialDtmf(String digits) throws Exception {
        if (!isAudioActive()) {
            throw new Exception("pjsua2: call " + id + " has no active audio");
        }
    }

    /** The call's audio port; -1 picks the first audio stream. */
    public AudioMedia getAudioMedia(int mediaIndex) throws Exception {
        if (!isAudioActive()) {
            throw new Exception("pjsua2: call " + id + " has no active audio");
        }
        return audioMedia;
    }

    public CallInfo getInfo() throws Exception {
        CallInfo info = new CallInfo();
        info.setId(id);
        info.setState(state);
        info.setLastStatusCode(lastStatusCode);
        info.setRemoteUri(remoteUri);
        return info;
    }

    public int getId() {
        return id;
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    /** The remote party hangs up. */
    boolean endByNetwork() {
        if (id < 0 || ending || state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            return false;
        }
        end();
        return true;
    }

    private void end() {
        if (ending) {
            return;
        }
        ending = true;
        reportDisconnected(state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED
                ? pjsip_status_code.PJSIP_SC_OK
                : pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED);
    }

    private boolean isAudioActive() {
        return state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED && !ending;
    }

    private void report(final int newState, final int statusCode, final boolean audioActive) {
        endpoint.post(() -> {
            if (ending) {
                return;
            }
            state = newState;
            lastStatusCode = statusCode;
            onCallState(new OnCallStateParam());
            if (audioActive && !ending) {
                onCallMediaState(new OnCallMediaStateParam());
            }
        });
    }

    private void reportDisconnected(final int statusCode) {
        endpoint.post(() -> {
            state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
            lastStatusCode = statusCode;
            endpoint.removeCall(this);
            onCallState(new OnCallStateParam());
        });
    }
}
