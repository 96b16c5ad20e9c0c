// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

import java.util.ArrayList;

/**
 * Stand-in for the pjsua2 native SIP engine: an account's credentials.
 */
public class AuthCredInfoVector extends ArrayList<AuthCredInfo> {
}
