// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the pjsua2 native SIP engine: the engine itself, one per process.
 *
 * Like the real engine it never calls back from inside the method that caused an event: every
 * callback (registration, call state, call media, incoming call) is posted to the engine's
 * thread, which here is the main looper. It also plays the network's part for a run:
 * {@link #deliverIncomingCall(String)} and {@link #deliverRemoteHangup(int)}.
 */
public class Endpoint {
    private static Endpoint instance;

    private final Handler engineThread = new Handler(Looper.getMainLooper());
    private final AudDevManager audDevManager = new AudDevManager();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<Integer, Call> calls = new HashMap<>();
    // Calls the network has offered whose Call object the application has not created yet.
    private final Map<Integer, String> offeredCalls = new HashMap<>();
    private boolean initialized;
    private boolean started;

    public static Endpoint instance() throws Exception {
        if (instance == null) {
            throw new Exception("pjsua2: library not created");
        }
        return instance;
    }

    public void libCreate() throws Exception {
        if (instance != null) {
            throw new Exception("pjsua2: library already created");
        }
        instance = this;
    }

    public void libInit(EpConfig config) throws Exception {
        checkCreated();
        initialized = true;
    }

    public void transportCreate(int type, TransportConfig config) throws Exception {
        if (!initialized) {
            throw new Exception("pjsua2: library not initialized");
        }
    }

    public void libStart() throws Exception {
        if (!initialized) {
            throw new Exception("pjsua2: library not initialized");
        }
        started = true;
    }

    /** Drops every account and call without further callbacks, and pending callbacks too. */
    public void libDestroy() {
        engineThread.removeCallbacksAndMessages(null);
        accounts.clear();
        calls.clear();
        offeredCalls.clear();
        started = false;
        initialized = false;
        if (instance == this) {
            instance = null;
        }
    }

    public AudDevManager audDevManager() {
        return audDevManager;
    }

    /**
     * The network offers a call from {@code remoteUri} (for example
     * {@code "Ann@102@http://host/a.png" <sip:102@host>}) to the registered account: its
     * onIncomingCall runs later on the engine thread. Returns the call id, or -1 when the engine
     * is not running or no account is registered.
     */
    public static int deliverIncomingCall(final String remoteUri) {
        final Endpoint endpoint = instance;
        if (endpoint == null || !endpoint.started) {
            return -1;
        }
        Account target = null;
        for (Account account : endpoint.accounts) {
            if (account.isRegistered()) {
                target = account;
            }
        }
        if (target == null) {
            return -1;
        }
        final int callId = endpoint.nextCallId();
        endpoint.offeredCalls.put(callId, remoteUri);
        final Account account = target;
        endpoint.engineThread.post(new Runnable() {
            @Override
            public void run() {
                account.onIncomingCall(new OnIncomingCallParam(callId));
            }
        });
        return callId;
    }

    /**
     * The remote party ends call {@code callId}: DISCONNECTED follows on the engine thread.
     * Returns false when there is no such call or it is already ending.
     */
    public static boolean deliverRemoteHangup(int callId) {
        final Endpoint endpoint = instance;
        if (endpoint == null) {
            return false;
        }
        Call call = endpoint.calls.get(callId);
        return call != null && call.endByNetwork();
    }

    // ---- engine internals shared with Account and Call ----

    static Endpoint current() {
        return instance;
    }

    static Endpoint running() throws Exception {
        Endpoint endpoint = instance();
        if (!endpoint.started) {
            throw new Exception("pjsua2: library not started");
        }
        return endpoint;
    }

    void post(Runnable callback) {
        engineThread.post(callback);
    }

    void addAccount(Account account) {
        accounts.add(account);
    }

    void removeAccount(Account account) {
        accounts.remove(account);
    }

    int nextCallId() {
        int id = 0;
        while (calls.containsKey(id) || offeredCalls.containsKey(id)) {
            id++;
        }
        return id;
    }

    void addCall(Call call) {
        calls.put(call.getId(), call);
    }

    void removeCall(Call call) {
        if (calls.get(call.getId()) == call) {
            calls.remove(call.getId());
        }
    }

    /** Hands the remote URI of an offered call to the Call the application created for it. */
    String takeOfferedCall(int callId) {
        return offeredCalls.remove(callId);
    }

    private void checkCreated() throws Exception {
        if (instance != this) {
            throw new Exception("pjsua2: library not created");
        }
    }
}
