/*
 * Static app-wide helpers: the SIP server URL from the build config, a media player field shared
 * by the push-to-talk screen, and fonts loaded from assets and then cached for the whole process.
 */
package com.main.rogerthat.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;

import com.main.rogerthat.BuildConfig;

public class Utils {
    /**
     * The player of the push-to-talk screen's sounds.
     */
    public static MediaPlayer mp;

    private static Typeface regularFont;
    private static Typeface boldFont;

    public static String getPjSipServerURL() {
        return BuildConfig.PJSIP_URL;
    }

    public static Typeface getRegularFont(Context context) {
        // Loaded on the first call only; later calls ignore their context.
        if (regularFont == null) {
            regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/arial.ttf");
        }
        return regularFont;
    }

    public static Typeface getBoldFont(Context context) {
        if (boldFont == null) {
            boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/arial_bold.ttf");
        }
        return boldFont;
    }
}
