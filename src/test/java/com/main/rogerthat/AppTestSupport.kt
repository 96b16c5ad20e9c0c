package com.main.rogerthat

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.main.rogerthat.model.LoginResponse
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import com.main.rogerthat.pjsip.SipService
import com.main.rogerthat.pjsip.SipServiceCommand
import com.main.rogerthat.util.AppUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

const val PASSWORD = "secret1"

val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * Runs the main looper, its clock moving on in small steps, until [done] holds; IO threads (OkHttp)
 * run meanwhile.
 */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        advance(100)
        if (done() || System.currentTimeMillis() > end) break
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Advances the main looper's clock, for delays the screens wait on. */
fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

fun MainActivity.currentFragment(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

fun MainActivity.destinationId(): Int? =
    androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id

/** All texts shown in the view tree. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun <T> withBackend(block: (BackendStub) -> T): T {
    val backend = BackendStub.start()
    try {
        return block(backend)
    } finally {
        backend.stop()
    }
}

fun <A : android.app.Activity> ActivityScenario<A>.get(): A {
    var activity: A? = null
    onActivity { activity = it }
    return activity!!
}

/** One request to the backend stand-in's REST port; the HTTP code and the reply body as JSON. */
fun backendRequest(method: String, path: String, body: Map<String, String>? = null, token: String? = null): Pair<Int, JsonObject> {
    val connection = URL("https://api.example:${BackendStub.API_PORT}$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Content-Type", "application/json")
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    if (body != null) {
        connection.doOutput = true
        connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
    }
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return connection.responseCode to JsonParser().parse(stream.bufferedReader().use { it.readText() }).asJsonObject
}

/** Logs in over the backend's REST port (not through the app); the HTTP code and the reply. */
fun logIn(email: String, password: String) =
    backendRequest("POST", "/api/users/login", mapOf("email" to email, "password" to password, "deviceToken" to ""))

/**
 * Registers a user through the backend's endpoints, then (when [verify]) verifies the account by its
 * OTP and logs in, so the user is online; the login reply (for an unverified user, the registration's).
 */
fun BackendStub.newUser(
    email: String, firstName: String = "Ann", lastName: String = "Lee", password: String = PASSWORD, verify: Boolean = true
): LoginResponse {
    fun succeeded(reply: Pair<Int, JsonObject>) = reply.second.also { assertTrue(it.toString(), reply.first < 300) }
    var reply = succeeded(backendRequest("POST", "/api/users/register",
        mapOf("first_name" to firstName, "last_name" to lastName, "email" to email, "password" to password)))
    if (verify) {
        succeeded(backendRequest("POST", "/api/users/verify-account", mapOf("email" to email, "otp" to otpFor(email))))
        reply = succeeded(logIn(email, password))
    }
    return Gson().fromJson(reply, LoginResponse::class.java)
}

/** [from] invites [to]; [to] answers when [status] is given. */
fun BackendStub.invite(from: String, to: String, status: String? = null) {
    backendRequest("POST", "/api/invite", mapOf("email" to to), tokenFor(from))
    if (status != null) {
        val id = pendingInvitations(to).first { it.asJsonObject["fromUser"].asJsonObject["email"].asString == from }
            .asJsonObject["_id"].asString
        backendRequest("POST", "/api/invite/action", mapOf("invitationId" to id, "status" to status), tokenFor(to))
    }
}

fun BackendStub.pendingInvitations(email: String) =
    backendRequest("GET", "/api/invite", token = tokenFor(email)).second["data"].asJsonArray

fun BackendStub.friendsOf(email: String) =
    backendRequest("GET", "/api/friends", token = tokenFor(email)).second["data"].asJsonArray.map { it.asJsonObject["email"].asString }

/** Stores the user as the login screen does. */
fun storeLogin(email: String, login: LoginResponse, password: String = PASSWORD) =
    AppUtils.saveLoginDataToSharedPreferences(email, password, login)

private val startedServices = HashMap<String, Int>()

/**
 * Runs the services the app started (under Robolectric startService only records them), counting
 * them by class; the SIP commands among them.
 */
@Suppress("UNCHECKED_CAST")
fun runStartedServices(): List<Intent> {
    val sipCommands = mutableListOf<Intent>()
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: break
        val name = intent.component?.className ?: continue
        startedServices[name] = (startedServices[name] ?: 0) + 1
        if (name == SipService::class.java.name) sipCommands += intent
        Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().startCommand(0, 1)
    }
    return sipCommands
}

fun startedCount(service: Class<*>) = startedServices[service.name] ?: 0

/** Idles with the started services running until [done] holds. */
fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) = idleUntil(timeoutMs) { runStartedServices(); done() }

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

/**
 * Stores [email]'s login as the app does and launches MainActivity, which goes from splash through
 * SIP registration to home; [block] runs there; then the user is forgotten.
 */
fun atHome(email: String, login: LoginResponse, intent: Intent? = null, password: String = PASSWORD, block: (MainActivity) -> Unit) {
    storeLogin(email, login, password)
    val scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java)
    else ActivityScenario.launch<MainActivity>(intent)
    try {
        scenario.use {
            val activity = it.get()
            settle { activity.destinationId() == R.id.homeFragment }
            block(activity)
        }
    } finally {
        forgetUser()
    }
}

/** The home pager's page fragment of [type], its view laid out. */
fun <T> MainActivity.page(index: Int, type: Class<T>): T {
    findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = index
    settle { true }
    val home = currentFragment()!!
    return home.childFragmentManager.fragments.filterIsInstance(type).first()
}

/** A pull to refresh: the layout's refresh listener runs. */
fun SwipeRefreshLayout.pull() {
    val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (f.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/** A finger on the view, held past the long-press timeout. */
fun View.holdDown() {
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width / 2f, height / 2f, 0))
    advance(1000)
}

/** The finger lifted, or with ACTION_CANCEL the gesture taken away by the system. */
fun View.release(action: Int = MotionEvent.ACTION_UP) {
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, action, width / 2f, height / 2f, 0))
}
