// Stand-in for Google Sign-In (a sign-in service, not rebuilt here); see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's account: the chosen account's ID token.
 */
public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
