// Stand-in for Google Sign-In (a sign-in service, not rebuilt here); see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Google Sign-In's client: the intent that opens the account chooser.
 */
public class GoogleSignInClient {

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
