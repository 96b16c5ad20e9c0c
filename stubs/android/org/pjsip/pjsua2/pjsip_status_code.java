// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 native SIP engine: the SIP status codes it reports.
 */
public final class pjsip_status_code {
    public static final int PJSIP_SC_RINGING = 180;
    public static final int PJSIP_SC_OK = 200;
    public static final int PJSIP_SC_BAD_REQUEST = 400;
    public static final int PJSIP_SC_UNAUTHORIZED = 401;
    public static final int PJSIP_SC_CALL_TSX_DOES_NOT_EXIST = 481;
    public static final int PJSIP_SC_REQUEST_TERMINATED = 487;
    public static final int PJSIP_SC_SERVICE_UNAVAILABLE = 503;

    private pjsip_status_code() {
    }
}
