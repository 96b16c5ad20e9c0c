package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's account: the chosen account and its ID token.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String givenName;
    private final String familyName;
    private final String idToken;

    GoogleSignInAccount(String email, String givenName, String familyName, String idToken) {
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getIdToken() {
        return idToken;
    }
}
