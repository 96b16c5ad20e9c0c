// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 SIP engine (a native library no registry serves): a call's details.
 */
public class CallInfo {
    private int id = -1;
    private int state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    private int lastStatusCode;
    private String remoteUri = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    public void setLastStatusCode(int lastStatusCode) {
        this.lastStatusCode = lastStatusCode;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(String remoteUri) {
        this.remoteUri = remoteUri;
    }

    /** Video streams the remote party offers; the stand-in carries audio only. */
    public long getRemVideoCount() {
        return 0;
    }
}
