// Stand-in for the pjsua2 native SIP and media engine (org.pjsip.pjsua2), which no registry serves.
package org.pjsip.pjsua2;

/**
 * Stand-in for the pjsua2 native SIP engine: the sound device, as the capture (microphone) and
 * playback (speaker) ports of the conference bridge.
 */
public class AudDevManager {
    private final AudioMedia captureDevMedia = new AudioMedia();
    private final AudioMedia playbackDevMedia = new AudioMedia();

    public AudioMedia getCaptureDevMedia() {
        return captureDevMedia;
    }

    public AudioMedia getPlaybackDevMedia() {
        return playbackDevMedia;
    }
}
