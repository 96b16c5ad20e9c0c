// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 native SIP engine: an audio port of the engine's conference bridge (a
 * call's audio, the microphone or the speaker). No audio flows here.
 */
public class AudioMedia {

    public void startTransmit(AudioMedia sink) throws Exception {
        if (sink == null) {
            throw new Exception("pjsua2: no sink");
        }
    }
}
