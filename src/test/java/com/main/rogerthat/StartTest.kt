package com.main.rogerthat

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.main.rogerthat.ui.splash.SplashViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 1: the app starts, checks its version with the backend and moves on. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appWiresSplashViewModelThroughHilt() {
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationClass)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val activity = scenario.get()
            assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
            // the repository came from Hilt: a version check runs against the backend
            val viewModel = ViewModelProvider(activity).get(SplashViewModel::class.java)
            assertTrue(viewModel.checkVersionResult.value != null)
        }
    }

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
