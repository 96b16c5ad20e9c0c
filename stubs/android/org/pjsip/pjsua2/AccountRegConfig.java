// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 native SIP engine: where and how an account registers.
 */
public class AccountRegConfig {
    private String registrarUri = "";

    public String getRegistrarUri() {
        return registrarUri;
    }

    public void setRegistrarUri(String registrarUri) {
        this.registrarUri = registrarUri;
    }
}
