/*
 * Names three local media states: hold, mute and video mute.
 */
package com.main.rogerthat.pjsip;

public enum MediaState {
    LOCAL_HOLD, LOCAL_MUTE, LOCAL_VIDEO_MUTE
}
