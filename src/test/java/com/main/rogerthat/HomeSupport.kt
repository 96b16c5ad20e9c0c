package com.main.rogerthat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import backendstub.BackendStub
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.pjsip.SipService
import com.main.rogerthat.pjsip.SipServiceCommand
import com.main.rogerthat.services.RefreshRecentCallsService
import com.main.rogerthat.services.RefreshUserContactsService
import com.main.rogerthat.util.AppUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** One request to the backend stand-in; the reply body as JSON. */
fun http(method: String, path: String, body: Map<String, String>? = null, token: String? = null): JsonObject {
    val c = URL("http://api.example:3000$path").openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Content-Type", "application/json")
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    if (body != null) {
        c.doOutput = true
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
    }
    val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
    return JsonParser().parse(stream.bufferedReader().readText()).asJsonObject
}

/** Registers, verifies and logs in a user; the login reply. */
fun newUser(backend: BackendStub, email: String, first: String, last: String): LoginResponse {
    http("POST", "/api/users/register", mapOf("first_name" to first, "last_name" to last, "email" to email, "password" to PASSWORD))
    http("POST", "/api/users/verify-account", mapOf("email" to email, "otp" to backend.otpFor(email)))
    val reply = http("POST", "/api/users/login", mapOf("email" to email, "password" to PASSWORD, "deviceToken" to ""))
    return Gson().fromJson(reply, LoginResponse::class.java)
}

/** [from] invites [to]; [to] answers when [status] is given. */
fun invite(backend: BackendStub, from: String, to: String, status: String? = null) {
    http("POST", "/api/invite", mapOf("email" to to), backend.tokenFor(from))
    if (status != null) {
        val id = pendingInvitations(backend, to).first { it.asJsonObject["fromUser"].asJsonObject["email"].asString == from }
            .asJsonObject["_id"].asString
        http("POST", "/api/invite/action", mapOf("invitationId" to id, "status" to status), backend.tokenFor(to))
    }
}

fun pendingInvitations(backend: BackendStub, email: String) =
    http("GET", "/api/invite", token = backend.tokenFor(email))["data"].asJsonArray

fun friendsOf(backend: BackendStub, email: String) =
    http("GET", "/api/friends", token = backend.tokenFor(email))["data"].asJsonArray.map { it.asJsonObject["email"].asString }

private val startedServices = HashMap<String, Int>()

/** Runs the services the app started (SIP, contacts and recents refresh); counts them by class. */
fun pumpServices() {
    val app = RuntimeEnvironment.getApplication()
    while (true) {
        val i = shadowOf(app).nextStartedService ?: break
        val name = i.component?.className ?: continue
        startedServices[name] = (startedServices[name] ?: 0) + 1
        when (name) {
            SipService::class.java.name -> Robolectric.buildService(SipService::class.java, i).create().startCommand(0, 1)
            RefreshUserContactsService::class.java.name ->
                Robolectric.buildService(RefreshUserContactsService::class.java, i).create().startCommand(0, 1)
            RefreshRecentCallsService::class.java.name ->
                Robolectric.buildService(RefreshRecentCallsService::class.java, i).create().startCommand(0, 1)
        }
    }
}

fun startedCount(service: Class<*>) = startedServices[service.name] ?: 0

/** Idles with the started services running until [done] holds. */
fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) = idleUntil(timeoutMs) { pumpServices(); done() }

/**
 * Stores [email]'s login as the app does and launches MainActivity, which goes from splash through
 * SIP registration to home; [block] runs there.
 */
fun atHome(email: String, login: LoginResponse, intent: android.content.Intent? = null, block: (MainActivity) -> Unit) {
    AppUtils.saveLoginDataToSharedPreferences(email, PASSWORD, login)
    val scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java)
    else ActivityScenario.launch<MainActivity>(intent)
    try {
        scenario.use {
            val activity = it.get()
            settle { activity.destinationId() == R.id.homeFragment }
            block(activity)
        }
    } finally {
        SipServiceCommand.removeAccount(RuntimeEnvironment.getApplication())
        pumpServices()
    }
}

/** The home pager's page fragment of [type], its view laid out. */
fun <T> MainActivity.page(index: Int, type: Class<T>): T {
    findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = index
    settle { true }
    val home = currentFragment()!!
    return home.childFragmentManager.fragments.filterIsInstance(type).first()
}

fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 4000)
    return (0 until childCount).map { getChildAt(it) }
}
