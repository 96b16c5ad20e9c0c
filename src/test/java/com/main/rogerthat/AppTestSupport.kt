package com.main.rogerthat

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import backendstub.BackendStub
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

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
