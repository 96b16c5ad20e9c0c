// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 native SIP engine: an account's settings.
 */
public class AccountConfig {
    private String idUri = "";
    private final AccountRegConfig regConfig = new AccountRegConfig();
    private final AccountSipConfig sipConfig = new AccountSipConfig();

    public String getIdUri() {
        return idUri;
    }

    public void setIdUri(String idUri) {
        this.idUri = idUri;
    }

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }
}
