package com.main.rogerthat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import backendstub.BackendStub
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.pjsip.SipService
import com.main.rogerthat.pjsip.SipServiceCommand
import com.main.rogerthat.services.RefreshRecentCallsService
import com.main.rogerthat.services.RefreshUserContactsService
import com.main.rogerthat.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** Jobs 12 and 13: the profile screen, and changing the password from it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
        /** Sends [body] to the backend stand-in; returns the HTTP code and the JSON reply. */
        fun call(method: String, path: String, body: JsonObject?, token: String? = null): Pair<Int, JsonObject> {
            val c = URL("http://api.example:3000$path").openConnection() as HttpURLConnection
            c.requestMethod = method
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                c.doOutput = true
                c.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
            return c.responseCode to Gson().fromJson(stream.reader().readText(), JsonObject::class.java)
        }

        fun json(vararg pairs: Pair<String, String>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

        fun login(email: String, password: String) =
            call("POST", "/api/users/login", json("email" to email, "password" to password, "deviceToken" to "t"))

        /** Registers and verifies an account; returns its login reply. */
        fun signUp(backend: BackendStub, email: String, first: String, last: String, password: String): LoginResponse {
            call("POST", "/api/users/register", json("first_name" to first, "last_name" to last, "email" to email, "password" to password))
            call("POST", "/api/users/verify-account", json("email" to email, "otp" to backend.otpFor(email)))
            return Gson().fromJson(login(email, password).second, LoginResponse::class.java)
        }

        /** Runs the services the app started (SIP and the refreshes), then idles. */
        fun pumpServices() {
            val app: Application = RuntimeEnvironment.getApplication()
            val sip = Robolectric.buildService(SipService::class.java).create()
            while (true) {
                val i = shadowOf(app).nextStartedService ?: break
                when (i.component?.className) {
                    SipService::class.java.name -> sip.withIntent(i).startCommand(0, 1)
                    RefreshUserContactsService::class.java.name ->
                        Robolectric.buildService(RefreshUserContactsService::class.java, i).create().startCommand(0, 1)
                    RefreshRecentCallsService::class.java.name ->
                        Robolectric.buildService(RefreshRecentCallsService::class.java, i).create().startCommand(0, 1)
                }
            }
            advance(100)
        }

        /** A stored user, then the app started and the profile opened from the toolbar image. */
        fun openProfile(backend: BackendStub, email: String, password: String): ActivityScenario<MainActivity> {
            ShadowSettings.setCanDrawOverlays(true)
            AppUtils.saveLoginDataToSharedPreferences(email, password, signUp(backend, email, "Ann", "Lee", password))
            val scenario = ActivityScenario.launch(MainActivity::class.java)
            val activity = scenario.get()
            idleUntil { pumpServices(); activity.destinationId() == R.id.homeFragment }
            advance(1000)
            activity.findViewById<View>(R.id.imgUserImage).performClick()
            idleUntil { activity.destinationId() == R.id.profileFragment }
            assertEquals(R.id.profileFragment, activity.destinationId())
            return scenario
        }

        fun MainActivity.shown(): List<String> = findViewById<View>(android.R.id.content).texts()
    }

    @After
    fun dropSipAccount() {
        SipServiceCommand.removeAccount(RuntimeEnvironment.getApplication())
        pumpServices()
    }

    private fun MainActivity.field(id: Int) = currentFragment()!!.requireView().findViewById<EditText>(id)

    private fun serverUser(email: String, password: String) = login(email, password).second.getAsJsonObject("data")

    @Test
    fun editNamesPhotoAndLogout() = withBackend { backend ->
        val email = "ann@mail.example"
        openProfile(backend, email, "pw1").use { scenario ->
            val activity = scenario.get()
            val view = activity.currentFragment()!!.requireView()
            assertEquals("Ann", activity.field(R.id.edFirstName).text.toString())
            assertEquals(email, activity.field(R.id.edEmail).text.toString())

            activity.field(R.id.edFirstName).setText("Anna")
            activity.field(R.id.edLastName).setText("Lind")
            view.findViewById<View>(R.id.btnSave).performClick()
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
            idleUntil { serverUser(email, "pw1")["profile"].asString.contains("/files/profiles/") }
            val first = serverUser(email, "pw1")["profile"].asString
            assertTrue(first, first.contains("/files/profiles/"))

            // camera: the returned bitmap is kept, compressed and uploaded
            view.findViewById<View>(R.id.tvChangeProfile).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.frameTakeImage).performClick()
            val capture = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
            val photo = Intent().putExtra("data", Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888))
            shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, photo)
            idleUntil { serverUser(email, "pw1")["profile"].asString != first }
            assertTrue(serverUser(email, "pw1")["profile"].asString != first)

            // logout asks first: "no" stays, "yes" clears the user and goes to login
            view.findViewById<View>(R.id.constraintLogout).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
            advance(600)
            assertEquals(R.id.profileFragment, activity.destinationId())
            view.findViewById<View>(R.id.constraintLogout).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
            pumpServices()
            idleUntil { activity.destinationId() == R.id.loginFragment }
            assertEquals(R.id.loginFragment, activity.destinationId())
            assertNull(SharedPreferencesHelper.getInstance().init().userInfo)
        }
    }

    private fun changePassword(activity: MainActivity, current: String, new: String, confirm: String) {
        val fragment = activity.currentFragment()!!.requireView()
        fragment.findViewById<EditText>(R.id.edCurrentPassword).setText(current)
        fragment.findViewById<EditText>(R.id.edNewPassword).setText(new)
        fragment.findViewById<EditText>(R.id.edConfirmPassword).setText(confirm)
        fragment.findViewById<View>(R.id.btnSaveChanges).performClick()
        advance(600)
    }

    private fun openChangePassword(backend: BackendStub, email: String): ActivityScenario<MainActivity> {
        val scenario = openProfile(backend, email, "old1")
        val activity = scenario.get()
        activity.currentFragment()!!.requireView().findViewById<View>(R.id.constraintChangePassword).performClick()
        idleUntil { activity.destinationId() == R.id.changePassword }
        assertEquals(R.id.changePassword, activity.destinationId())
        return scenario
    }

    @Test
    fun changePasswordThenLoginWithTheNewOne() = withBackend { backend ->
        val email = "bo@mail.example"
        openChangePassword(backend, email).use { scenario ->
            val before = backend.tokenFor(email)
            changePassword(scenario.get(), "old1", "new2", "new2")
            // the fresh login with the new password is stored
            idleUntil { SharedPreferencesHelper.getInstance().init().run { password == "new2" && token != before } }
            assertEquals(backend.tokenFor(email), SharedPreferencesHelper.getInstance().init().token)
            assertEquals("new2", SharedPreferencesHelper.getInstance().init().password)
            assertEquals(200, login(email, "new2").first)
            assertTrue(login(email, "old1").first >= 400)
        }
    }

    @Test
    fun changePasswordChecksItsFields() = withBackend { backend ->
        val email = "cy@mail.example"
        openChangePassword(backend, email).use { scenario ->
            val activity = scenario.get()
            val cases = listOf(
                listOf("", "n", "n") to R.string.str_enter_current_password,
                listOf("old1", "", "n") to R.string.str_please_enter_new_password,
                listOf("old1", "n", "") to R.string.str_enter_confirm_password,
                listOf("old1", "n", "m") to R.string.str_confirm_and_new_should_be_the_same,
            )
            for ((fields, message) in cases) {
                changePassword(activity, fields[0], fields[1], fields[2])
                assertTrue(activity.shown().toString(), activity.getString(message) in activity.shown())
            }
            assertEquals(200, login(email, "old1").first)
            // a wrong current password: the backend's refusal is shown, nothing changes
            changePassword(activity, "bad", "n", "n")
            idleUntil { "The current password is wrong" in activity.shown() }
            assertTrue(activity.shown().toString(), "The current password is wrong" in activity.shown())
            assertEquals("old1", SharedPreferencesHelper.getInstance().init().password)
        }
    }
}
