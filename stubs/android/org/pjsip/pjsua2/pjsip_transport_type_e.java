// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 native SIP engine: SIP transport types.
 */
public final class pjsip_transport_type_e {
    public static final int PJSIP_TRANSPORT_UDP = 1;

    private pjsip_transport_type_e() {
    }
}
