// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 SIP engine: a presence state.
 */
public class PresenceStatus {
    public String getStatusText() {
        return "";
    }
}
