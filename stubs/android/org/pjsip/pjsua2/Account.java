// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 native SIP engine: a SIP account. The application subclasses it and
 * overrides the callbacks.
 *
 * Registration is answered through {@link #onRegState} on the engine thread: 200 when the
 * account has an id URI, a registrar and credentials (user name and secret), 400 without an id
 * URI or registrar, 401 without credentials. Calls reach a registered account through
 * {@link #onIncomingCall} (see {@link Endpoint#deliverIncomingCall(String)}).
 */
public class Account {
    private Endpoint endpoint;
    private AccountConfig config;
    private boolean registered;
    // Counts registrations, so an answer meant for an older one is dropped.
    private int registration;

    public void create(AccountConfig config, boolean makeDefault) throws Exception {
        if (endpoint != null) {
            throw new Exception("pjsua2: account already created");
        }
        endpoint = Endpoint.running();
        this.config = config;
        endpoint.addAccount(this);
        register();
    }

    /** New settings; the account registers again with them. */
    public void modify(AccountConfig config) throws Exception {
        if (endpoint == null) {
            throw new Exception("pjsua2: account not created");
        }
        this.config = config;
        register();
    }

    /** Removes the account from the engine; no callback follows. */
    public void delete() {
        if (endpoint != null) {
            endpoint.removeAccount(this);
            endpoint = null;
        }
        registered = false;
        registration++;
    }

    public void onRegState(OnRegStateParam prm) {
    }

    public void onIncomingCall(OnIncomingCallParam prm) {
    }

    boolean isRegistered() {
        return registered;
    }

    private void register() {
        final int attempt = ++registration;
        final int code;
        final String reason;
        if (isEmpty(config.getIdUri()) || isEmpty(config.getRegConfig().getRegistrarUri())) {
            code = pjsip_status_code.PJSIP_SC_BAD_REQUEST;
            reason = "Bad Request";
        } else if (!hasCredentials()) {
            code = pjsip_status_code.PJSIP_SC_UNAUTHORIZED;
            reason = "Unauthorized";
        } else {
            code = pjsip_status_code.PJSIP_SC_OK;
            reason = "OK";
        }
        registered = false;
        endpoint.post(() -> {
            if (attempt != registration || endpoint == null) {
                return;
            }
            registered = code == pjsip_status_code.PJSIP_SC_OK;
            onRegState(new OnRegStateParam(code, reason));
        });
    }

    private boolean hasCredentials() {
        for (AuthCredInfo cred : config.getSipConfig().getAuthCreds()) {
            if (!isEmpty(cred.getUsername()) && !isEmpty(cred.getData())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
