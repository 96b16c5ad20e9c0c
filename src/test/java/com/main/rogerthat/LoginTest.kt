/*
 * Exercises the sign-in flows of MainActivity against the backend stub: password login, Google
 * sign-in, registration, OTP validation and password reset. Each test starts at the login
 * destination through onLoginScreen, enters text with type or login, and waits for the nav
 * destination, the visible text or the stub's state to change. ShadowSettings toggles the overlay
 * permission; when it is off, login and registration start the overlay settings activity first.
 * That activity's result, like Google's, is handed back with receiveResult.
 */
package com.main.rogerthat

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.EditText
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Log in, Google sign-in, register, verify by OTP, forgot password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * JUnit runs this after every test, including failing ones, so a login stored by one test does
     * not carry into the next.
     */
    @After
    fun logOut() = forgetUser()

    /**
     * Bob is unverified and goes to the OTP screen with his credentials as arguments. A wrong
     * password keeps ann on login. With the overlay permission off, the settings screen comes
     * first; once it returns, login completes and stores the credentials, token and SIP account.
     */
    @Test
    fun passwordLoginHandlesUnverifiedWrongPasswordThenRegistersSipAndOpensHome() = withBackend { backend ->
        backend.newUser("ann@test.example")
        // verify = false leaves bob unverified, which is what routes his login to the OTP screen.
        backend.newUser("bob@test.example", password = "secret2", verify = false)
        onLoginScreen { activity ->
            // not verified: on to the OTP screen with email and password
            activity.login("bob@test.example", "secret2")
            idleUntil { activity.destinationId() == R.id.validateOTPFragment }
            val args = activity.currentFragment()!!.requireArguments()
            assertEquals("bob@test.example" to "secret2", args.getString("email") to args.getString("password"))
            // Back from the OTP screen must land on login again, so the next attempts start from
            // the login form.
            activity.onBackPressed()
            idleUntil { activity.destinationId() == R.id.loginFragment }

            activity.login("ann@test.example", "wrong")
            idleUntil { "Wrong email or password" in activity.window.decorView.texts() }
            assertEquals(R.id.loginFragment, activity.destinationId())

            // without the overlay permission, its settings screen comes first
            ShadowSettings.setCanDrawOverlays(false)
            activity.login("ann@test.example", "secret1")
            val settings = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
            // The permission is granted before the result is delivered, like a user who enabled it
            // on the settings screen and came back.
            ShadowSettings.setCanDrawOverlays(true)
            shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
            reachHome(activity)
            val stored = SharedPreferencesHelper.getInstance().init()
            assertEquals("ann@test.example", stored.username)
            assertEquals("secret1", stored.password)
            assertEquals(backend.tokenFor("ann@test.example"), stored.token)
            // Only the scheme and the stub's extension are checked; the part after "@" is not
            // pinned.
            assertTrue(stored.accountId.startsWith("sip:${backend.extensionFor("ann@test.example")}@"))
        }
    }

    @Test
    fun emptyFieldsAreRefusedBeforeAnyRequest() = withBackend { _ ->
        onLoginScreen { activity ->
            ShadowSettings.setCanDrawOverlays(false)
            activity.login("", "x")
            idleUntil { activity.getString(R.string.str_registration_enter_email) in activity.window.decorView.texts() }
            assertTrue(activity.getString(R.string.str_registration_enter_email) in activity.window.decorView.texts())
            activity.login("ann@test.example", "")
            idleUntil { activity.getString(R.string.str_registration_enter_password) in activity.window.decorView.texts() }
            assertTrue(activity.getString(R.string.str_registration_enter_password) in activity.window.decorView.texts())
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals(R.id.loginFragment, activity.destinationId())
        }
    }

    @Test
    fun googleSignInLogsInWithTheAccountFromTheIdToken() = withBackend { backend ->
        onLoginScreen { activity ->
            activity.findViewById<android.view.View>(R.id.btnGoogleSignIn).performClick()
            // The click must start Google's sign-in activity; its result then carries the
            // account's email and names as extras, as the token would.
            val signIn = shadowOf(activity).nextStartedActivity
            assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.action)
            shadowOf(activity).receiveResult(
                signIn, Activity.RESULT_OK,
                Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "gina@test.example")
                    .putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, "Gina")
                    .putExtra(GoogleSignIn.EXTRA_FAMILY_NAME, "Van Dyke")
            )
            reachHome(activity)
            val user = SharedPreferencesHelper.getInstance().init().userInfo.userData
            // The stored user must match the extras, with loginWith set to "google", and the token
            // must be the one the stub issued for that email.
            assertEquals(listOf("gina@test.example", "Gina", "Van Dyke", "google"),
                listOf(user.email, user.firstName, user.lastName, user.loginWith))
            assertEquals(backend.tokenFor("gina@test.example"), SharedPreferencesHelper.getInstance().init().token)
        }
    }

    /**
     * A missing last name is refused with its message. With the runtime permissions granted but no
     * overlay permission, a cancelled return from settings keeps the form and shows an error. A
     * second attempt starts settings again, and only after it returns with the permission does the
     * stub get the user and the OTP screen open.
     */
    @Test
    fun registrationChecksFieldsAsksPermissionsAndOpensOtpScreen() = withBackend { backend ->
        onLoginScreen { activity ->
            activity.findViewById<android.view.View>(R.id.btnRegisterNow).performClick()
            idleUntil { activity.destinationId() == R.id.registrationFragment }
            activity.type(R.id.edFirstName, "Cara")
            activity.type(R.id.edEmail, "cara@test.example")
            activity.type(R.id.edPassword, "pw3")
            activity.findViewById<android.view.View>(R.id.btnRegisterNow).performClick()
            idleUntil { activity.getString(R.string.str_registration_enter_lname) in activity.window.decorView.texts() }
            assertTrue(activity.getString(R.string.str_registration_enter_lname) in activity.window.decorView.texts())
            activity.type(R.id.edLastName, "Diaz")

            // The runtime permissions are granted up front, so the overlay permission is the only
            // one left to request.
            shadowOf(app).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            ShadowSettings.setCanDrawOverlays(false)
            activity.findViewById<android.view.View>(R.id.btnRegisterNow).performClick()
            idleUntil()
            // back without the permission: the form stays, with the error
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
            idleUntil()
            assertNull(shadowOf(activity).nextStartedActivity)
            assertTrue(activity.getString(R.string.str_permission_required) in activity.window.decorView.texts())
            activity.findViewById<android.view.View>(R.id.btnRegisterNow).performClick()
            idleUntil()
            val settings = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
            // No user exists on the stub yet: the registration request is only sent after the
            // overlay permission is granted.
            assertNull(backend.userIdFor("cara@test.example"))
            ShadowSettings.setCanDrawOverlays(true)
            shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
            idleUntil { activity.destinationId() == R.id.validateOTPFragment }
            assertEquals(R.id.validateOTPFragment, activity.destinationId())
            val args = activity.currentFragment()!!.requireArguments()
            assertEquals("cara@test.example" to "pw3", args.getString("email") to args.getString("password"))
            assertTrue(backend.userIdFor("cara@test.example") != null)
        }
    }

    @Test
    fun otpScreenSendsCodeOnOpenAndResendThenVerifiesAndLogsIn() = withBackend { backend ->
        backend.newUser("dan@test.example", password = "pw4", verify = false)
        // The code issued at registration; opening the screen must replace it, so the later waits
        // compare against it.
        val registered = backend.otpFor("dan@test.example")
        onLoginScreen { activity ->
            val bundle = android.os.Bundle().apply {
                putString("email", "dan@test.example"); putString("password", "pw4")
            }
            // The arguments use the keys email and password, the same ones the login and
            // registration flows pass to this screen.
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.loginToValidateOTP, bundle)
            idleUntil { backend.otpFor("dan@test.example") != registered }
            val onOpen = backend.otpFor("dan@test.example")
            assertNotEquals(registered, onOpen)
            activity.findViewById<android.view.View>(R.id.tvResendNow).performClick()
            idleUntil { backend.otpFor("dan@test.example") != onOpen }
            val resent = backend.otpFor("dan@test.example")
            assertNotEquals(onOpen, resent)

            // The code sent on open was superseded by the resend, so the backend must refuse it
            // and the screen must stay.
            activity.type(R.id.edOTP, onOpen)
            activity.findViewById<android.view.View>(R.id.btnValidateOTP).performClick()
            idleUntil { "The code is wrong or has expired" in activity.window.decorView.texts() }
            assertEquals(R.id.validateOTPFragment, activity.destinationId())

            activity.type(R.id.edOTP, resent)
            activity.findViewById<android.view.View>(R.id.btnValidateOTP).performClick()
            reachHome(activity)
            assertEquals(backend.tokenFor("dan@test.example"), SharedPreferencesHelper.getInstance().init().token)
        }
    }

    /**
     * The reset starts from the link on login. The send-OTP screen passes the email on to the
     * reset screen, and submitting the code with a new password returns to login, where the new
     * password must work.
     */
    @Test
    fun forgotPasswordSetsANewPasswordThatLogsIn() = withBackend { backend ->
        backend.newUser("eve@test.example", password = "old")
        onLoginScreen { activity ->
            activity.findViewById<android.view.View>(R.id.lblForgotPassword).performClick()
            idleUntil { activity.destinationId() == R.id.sendForgotPasswordOTP }
            activity.type(R.id.edEmail, "eve@test.example")
            activity.findViewById<android.view.View>(R.id.btnSendOTP).performClick()
            idleUntil { activity.destinationId() == R.id.forgotPassword }
            assertEquals("eve@test.example", activity.findViewById<EditText>(R.id.edEmail).text.toString())
            activity.type(R.id.edOTP, backend.otpFor("eve@test.example"))
            activity.type(R.id.edPassword, "new")
            // The reset screen reuses the btnSendOTP id for its submit button; this click sends
            // the code and the new password.
            activity.findViewById<android.view.View>(R.id.btnSendOTP).performClick()
            idleUntil { activity.destinationId() == R.id.loginFragment }
            assertEquals(R.id.loginFragment, activity.destinationId())

            activity.login("eve@test.example", "new")
            reachHome(activity)
        }
    }

    // ------------------------------------------------------------------ helpers

    private fun onLoginScreen(block: (MainActivity) -> Unit) {
        // The permission is on by default, so a test meets the settings screen only when it turns
        // the permission off itself.
        ShadowSettings.setCanDrawOverlays(true)
        // use closes the scenario after the block, even when an assertion inside it throws.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val activity = scenario.get()
            idleUntil { activity.destinationId() == R.id.loginFragment }
            assertEquals(R.id.loginFragment, activity.destinationId())
            block(activity)
        }
    }

    private fun reachHome(activity: MainActivity) {
        settle(15_000) { activity.destinationId() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destinationId())
    }

    /**
     * setText writes the field directly without key events, replacing whatever a previous step
     * left there.
     */
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Both fields are overwritten on every call, so text from an earlier attempt never leaks into
     * the next one.
     */
    private fun MainActivity.login(email: String, password: String) {
        type(R.id.edUsername, email)
        type(R.id.edPassword, password)
        findViewById<android.view.View>(R.id.btnLogin).performClick()
    }
}
