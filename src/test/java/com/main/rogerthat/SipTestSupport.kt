package com.main.rogerthat

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.pjsip.SipService
import com.main.rogerthat.pjsip.SipServiceCommand
import com.main.rogerthat.util.AppUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

const val PASSWORD = "secret1"

val app: Application get() = ApplicationProvider.getApplicationContext()

/** One request to the backend stand-in's REST port; the reply body. */
fun api(method: String, path: String, body: String? = null, token: String? = null): String {
    val connection = URL("http://api.example:${BackendStub.API_PORT}$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Content-Type", "application/json")
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    if (body != null) {
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return stream.bufferedReader().use { it.readText() }
}

/** A verified user who has logged in (so is online); the login reply. */
fun BackendStub.newUser(email: String, firstName: String): LoginResponse {
    api("POST", "/api/users/register",
        """{"first_name":"$firstName","last_name":"Lee","email":"$email","password":"$PASSWORD"}""")
    api("POST", "/api/users/verify-account", """{"email":"$email","otp":"${otpFor(email)}"}""")
    val login = api("POST", "/api/users/login", """{"email":"$email","password":"$PASSWORD","deviceToken":""}""")
    return Gson().fromJson(login, LoginResponse::class.java)
}

/** [from] invites [to], who accepts: they are contacts. */
fun BackendStub.makeContacts(from: String, to: String) {
    api("POST", "/api/invite", """{"email":"$to"}""", tokenFor(from))
    val invitations = JsonParser().parse(api("GET", "/api/invite", token = tokenFor(to))).asJsonObject["data"]
    val invitationId = invitations.asJsonArray.last().asJsonObject["_id"].asString
    api("POST", "/api/invite/action", """{"invitationId":"$invitationId","status":"accepted"}""", tokenFor(to))
}

/** Stores the user as the login screen does. */
fun storeLogin(email: String, login: LoginResponse, password: String = PASSWORD) =
    AppUtils.saveLoginDataToSharedPreferences(email, password, login)

/**
 * Runs the services the app started (under Robolectric startService only records them); the
 * SIP commands among them, by action.
 */
@Suppress("UNCHECKED_CAST")
fun runStartedServices(): List<Intent> {
    val sipCommands = mutableListOf<Intent>()
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: break
        val service = Class.forName(intent.component!!.className) as Class<Service>
        if (service == SipService::class.java) sipCommands += intent
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
    }
    return sipCommands
}

/** Registers the stored user's SIP account. */
fun registerSip() {
    SipServiceCommand.setAccount(app)
    runStartedServices()
    idleUntil()
}

/** Logout: SIP account and stored user go, so the next test starts clean (both are process-wide). */
fun forgetUser() {
    SipServiceCommand.removeAccount(app)
    runStartedServices()
    SharedPreferencesHelper.getInstance().init().clear()
}

/** A finger on the view, held past the long-press timeout. */
fun View.holdDown() {
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width / 2f, height / 2f, 0))
    advance(1000)
}

fun View.release() {
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width / 2f, height / 2f, 0))
}

