// Stand-in for Google Sign-In (a sign-in service, not rebuilt here); see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's options: the chooser answers every request alike, so they hold
 * nothing.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
