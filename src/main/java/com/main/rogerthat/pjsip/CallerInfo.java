/*
 * Turns a pjsua2 CallInfo's remote URI into a SIP address plus a display name, extension and image
 * string, all fixed at construction and read through getters. A quoted prefix such as "name@42"
 * before the sip: address is taken as the caller info; without one, the address itself is used.
 * The caller info is then split on @ into name, extension and image.
 */
package com.main.rogerthat.pjsip;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.pjsip.pjsua2.CallInfo;

public class CallerInfo {
    private static final String UNKNOWN = "Unknown";
    private final String remoteUri, callerInfo;
    private final String displayName;
    private final String callerExtension;
    private final String callerImage;

    public CallerInfo(final CallInfo callInfo) {
        String rUri = callInfo.getRemoteUri();

        // A null or empty URI sets every field to a placeholder and returns early, so no pattern
        // is tried.
        if (rUri == null || rUri.isEmpty()) {
            displayName = UNKNOWN;
            remoteUri = UNKNOWN;
            callerExtension = "0000";
            callerImage = "";
            callerInfo = "";
            return;
        }

        // Example: "name@42" <sip:100@host> gives remoteUri 100@host and callerInfo name@42, since
        // the first group stops at the closing quote.
        Pattern p = Pattern.compile("^\"([^\"]+).*?sip:(.*?)>$");
        Matcher m = p.matcher(rUri);
        if (m.matches()) {
            remoteUri = m.group(2);
            callerInfo = m.group(1);
        } else {
            // For <sip:100@host> both fields become 100@host, which later splits into name 100 and
            // extension host.
            p = Pattern.compile("^.*?sip:(.*?)>$");
            m = p.matcher(rUri);
            if (m.matches()) {
                remoteUri = callerInfo = m.group(1);
            } else {
                remoteUri = UNKNOWN;
                callerInfo = UNKNOWN;
            }
        }

        String displayName = null;
        String callerExtension = null;
        String callerImage = null;

        // Caller info is "name", "name@extension" or "name@extension@image"
        if (callerInfo != null) {
            if (callerInfo.contains("@")) {
                String[] parts = callerInfo.split("@");
                if (parts.length == 2) {
                    displayName = parts[0];
                    callerExtension = parts[1];
                    callerImage = "";
                } else if (parts.length == 3) {
                    displayName = parts[0];
                    callerExtension = parts[1];
                    callerImage = parts[2];
                } else {
                    // Reached for four or more parts, and for name@ because split drops trailing
                    // empty strings; the extension is then empty rather than 0000.
                    displayName = parts[0];
                    callerExtension = "";
                    callerImage = "";
                }
            } else {
                displayName = callerInfo;
                callerExtension = "0000";
                callerImage = "";
            }
        } else {
            displayName = UNKNOWN;
            callerExtension = "0000";
            callerImage = "";
        }

        this.displayName = displayName;
        this.callerExtension = callerExtension;
        this.callerImage = callerImage;
    }

    public String getCallerImage() {
        return callerImage;
    }

    public String getCallerExtension() {
        return callerExtension;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getRemoteUri() {
        return remoteUri;
    }
}
