// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 SIP engine (a native library no registry serves): a contact whose
 * presence the engine follows.
 */
public class Buddy {
    private final BuddyInfo info = new BuddyInfo();

    public BuddyInfo getInfo() {
        return info;
    }

    public void onBuddyState() {
    }
}
