// Replacement for Firebase Dynamic Links, whose service is shut down.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Replacement for Firebase Dynamic Links' result: the deep link.
 */
public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
