// Stand-in for Google Sign-In (a sign-in service, not rebuilt here): the account chooser is a
// screen of the test or run that answers the sign-in intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt here). The sign-in screen is the
 * account chooser that answers the sign-in intent: its result carries the chosen account as the
 * extras EXTRA_EMAIL, EXTRA_GIVEN_NAME and EXTRA_FAMILY_NAME. The ID token made from them is an
 * unsigned JWT whose payload holds email, given_name and family_name, which the backend stand-in
 * reads.
 */
public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_GIVEN_NAME = "given_name";
    public static final String EXTRA_FAMILY_NAME = "family_name";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        String givenName = data.getStringExtra(EXTRA_GIVEN_NAME);
        String familyName = data.getStringExtra(EXTRA_FAMILY_NAME);
        return Tasks.forResult(new GoogleSignInAccount(idToken(email, givenName, familyName)));
    }

    private static String idToken(String email, String givenName, String familyName) {
        try {
            JSONObject payload = new JSONObject()
                    .put("email", email)
                    .put("given_name", givenName == null ? "" : givenName)
                    .put("family_name", familyName == null ? "" : familyName);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                    + Base64.encodeToString(payload.toString().getBytes(), flags) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
