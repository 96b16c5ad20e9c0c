/*
 * Tests the profile screen and changing the password from it, against the backend stub. onProfile
 * creates a user, starts the app logged in and opens the profile from the toolbar image;
 * onChangePassword goes one screen further. Results are checked twice: in the state
 * SharedPreferencesHelper has stored, and on the server through a fresh logIn. Images reach the
 * app as a real PNG file from the picker or as an in-memory Bitmap from the camera, both delivered
 * with receiveResult.
 */
package com.main.rogerthat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import backendstub.BackendStub
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The profile screen, and changing the password from it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** A stored user, then the app started and the profile opened from the toolbar image; [block] runs there. */
    private fun onProfile(backend: BackendStub, email: String, password: String, block: (MainActivity) -> Unit) {
        // The overlay permission is on, so start-up and login do not stop at the settings screen,
        // as they do in the login tests when it is off.
        ShadowSettings.setCanDrawOverlays(true)
        atHome(email, backend.newUser(email, password = password), password = password) { activity ->
            advance(1000)
            activity.findViewById<View>(R.id.imgUserImage).performClick()
            idleUntil { activity.destinationId() == R.id.profileFragment }
            assertEquals(R.id.profileFragment, activity.destinationId())
            block(activity)
        }
    }

    /**
     * Looks the id up in the current fragment's view rather than the whole activity, so ids shared
     * with other screens resolve on the screen being shown.
     */
    private fun MainActivity.field(id: Int) = currentFragment()!!.requireView().findViewById<EditText>(id)

    /**
     * Every call logs in again and takes the data object from the response body, the second of the
     * pair; the first is the status code. So it always reflects the server's current state.
     */
    private fun serverUser(email: String, password: String) = logIn(email, password).second.getAsJsonObject("data")

    @Test
    fun editNamesPhotoAndLogout() = withBackend { backend ->
        val email = "ann@mail.example"
        onProfile(backend, email, "pw1") { activity ->
            val view = activity.currentFragment()!!.requireView()
            assertEquals("Ann", activity.field(R.id.edFirstName).text.toString())
            assertEquals(email, activity.field(R.id.edEmail).text.toString())

            activity.field(R.id.edFirstName).setText("Anna")
            activity.field(R.id.edLastName).setText("Lind")
            view.findViewById<View>(R.id.btnSave).performClick()
            // The wait is on the locally stored name; the server is checked afterwards, where the
            // save must already be visible.
            idleUntil { SharedPreferencesHelper.getInstance().init().userInfo.userData.firstName == "Anna" }
            assertEquals("Anna", serverUser(email, "pw1")["first_name"].asString)
            assertEquals("Lind", serverUser(email, "pw1")["last_name"].asString)

            // gallery: a picked file is compressed and uploaded
            val png = File(activity.cacheDir, "picked.png")
            ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png)
            view.findViewById<View>(R.id.tvChangeProfile).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.frameFromGallery).performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
            // The stub returns profile URLs under /files/profiles/ once an upload has been stored.
            idleUntil { serverUser(email, "pw1")["profile"].asString.contains("/files/profiles/") }
            val first = serverUser(email, "pw1")["profile"].asString
            assertTrue(first, first.contains("/files/profiles/"))

            // camera: the returned bitmap is kept, compressed and uploaded
            view.findViewById<View>(R.id.tvChangeProfile).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.frameTakeImage).performClick()
            val capture = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
            // The camera result carries its bitmap in the "data" extra, which is how
            // ACTION_IMAGE_CAPTURE returns a thumbnail when no output URI is given.
            val photo = Intent().putExtra("data", Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888))
            shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, photo)
            // A URL different from the gallery upload's shows that a new file was stored, not the
            // old one kept.
            idleUntil { serverUser(email, "pw1")["profile"].asString != first }
            assertTrue(serverUser(email, "pw1")["profile"].asString != first)

            // logout asks first: "no" stays, "yes" clears the user and goes to login
            view.findViewById<View>(R.id.constraintLogout).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
            // Time is advanced after "no" so that any navigation it might start would have
            // finished before the destination is checked.
            advance(600)
            assertEquals(R.id.profileFragment, activity.destinationId())
            view.findViewById<View>(R.id.constraintLogout).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
            settle { activity.destinationId() == R.id.loginFragment }
            assertEquals(R.id.loginFragment, activity.destinationId())
            // After "yes" the stored user info is gone, not just the screen changed.
            assertNull(SharedPreferencesHelper.getInstance().init().userInfo)
        }
    }

    /**
     * Fills all three fields and saves; advance(600) lets the click's work and any snackbar start
     * before the caller checks.
     */
    private fun changePassword(activity: MainActivity, current: String, new: String, confirm: String) {
        val fragment = activity.currentFragment()!!.requireView()
        fragment.findViewById<EditText>(R.id.edCurrentPassword).setText(current)
        fragment.findViewById<EditText>(R.id.edNewPassword).setText(new)
        fragment.findViewById<EditText>(R.id.edConfirmPassword).setText(confirm)
        fragment.findViewById<View>(R.id.btnSaveChanges).performClick()
        advance(600)
    }

    /**
     * The user is always created with password "old1", which both password tests rely on.
     */
    private fun onChangePassword(backend: BackendStub, email: String, block: (MainActivity) -> Unit) =
        onProfile(backend, email, "old1") { activity ->
            activity.currentFragment()!!.requireView().findViewById<View>(R.id.constraintChangePassword).performClick()
            idleUntil { activity.destinationId() == R.id.changePassword }
            assertEquals(R.id.changePassword, activity.destinationId())
            block(activity)
        }

    @Test
    fun changePasswordThenLoginWithTheNewOne() = withBackend { backend ->
        val email = "bo@mail.example"
        onChangePassword(backend, email) { activity ->
            val before = backend.tokenFor(email)
            changePassword(activity, "old1", "new2", "new2")
            // the fresh login with the new password is stored
            idleUntil { SharedPreferencesHelper.getInstance().init().run { password == "new2" && token != before } }
            assertEquals(backend.tokenFor(email), SharedPreferencesHelper.getInstance().init().token)
            assertEquals("new2", SharedPreferencesHelper.getInstance().init().password)
            assertEquals(200, logIn(email, "new2").first)
            // The old password must now be refused with a client or server error status.
            assertTrue(logIn(email, "old1").first >= 400)
        }
    }

    @Test
    fun changePasswordChecksItsFields() = withBackend { backend ->
        val email = "cy@mail.example"
        onChangePassword(backend, email) { activity ->
            val content = activity.findViewById<View>(android.R.id.content)
            // Each row gives the current, new and confirm fields and the message expected. Empty
            // fields are checked in that order, then a confirm that differs from the new password.
            val cases = listOf(
                listOf("", "n", "n") to R.string.str_enter_current_password,
                listOf("old1", "", "n") to R.string.str_please_enter_new_password,
                listOf("old1", "n", "") to R.string.str_enter_confirm_password,
                listOf("old1", "n", "m") to R.string.str_confirm_and_new_should_be_the_same,
            )
            for ((fields, message) in cases) {
                changePassword(activity, fields[0], fields[1], fields[2])
                // a new snackbar shows once the previous one has gone
                idleUntil(3_000) { activity.getString(message) in content.texts() }
                assertTrue(content.texts().toString(), activity.getString(message) in content.texts())
            }
            // After all the local refusals, the old password still logs in, so none of them
            // reached the server.
            assertEquals(200, logIn(email, "old1").first)
            // a wrong current password: the backend's refusal is shown, nothing changes
            changePassword(activity, "bad", "n", "n")
            idleUntil { "The current password is wrong" in content.texts() }
            assertTrue(content.texts().toString(), "The current password is wrong" in content.texts())
            assertEquals("old1", SharedPreferencesHelper.getInstance().init().password)
        }
    }
}
