// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 native SIP engine: an account's SIP settings (its credentials).
 */
public class AccountSipConfig {
    private final AuthCredInfoVector authCreds = new AuthCredInfoVector();

    public AuthCredInfoVector getAuthCreds() {
        return authCreds;
    }
}
