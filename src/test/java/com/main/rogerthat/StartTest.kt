/*
 * Launches MainActivity and checks where the splash screen's version check leads: the login screen
 * when the backend reports the app's version and no user is stored, and the update button
 * otherwise. The update button opens the store listing through a market URI while the app stays on
 * the splash screen. The third test runs without withBackend and expects the update button as
 * well.
 */
package com.main.rogerthat

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app starts, checks its version with the backend and moves on. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun latestVersionWithoutStoredUserOpensLogin() = withBackend {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val activity = scenario.get()
            idleUntil { activity.destinationId() == R.id.loginFragment }
            assertEquals(R.id.loginFragment, activity.destinationId())
        }
    }

    @Test
    fun otherVersionOffersTheUpdate() = withBackend { backend ->
        backend.setVersion("1.0.15")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val activity = scenario.get()
            val button = activity.findViewById<View>(R.id.btnUpdateNow)
            idleUntil { button.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lblUpdateApp).visibility)
            button.performClick()
            // The tap starts a VIEW intent for the app's store listing, and navigation stays on
            // the splash screen.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("market://details?id=com.main.rogerthat", intent.dataString)
            assertEquals(R.id.splashFragment, activity.destinationId())
        }
    }

    @Test
    fun backendDownShowsTheUpdateButton() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val activity = scenario.get()
            val button = activity.findViewById<View>(R.id.btnUpdateNow)
            idleUntil { button.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, button.visibility)
            assertEquals(R.id.splashFragment, activity.destinationId())
        }
    }
}
