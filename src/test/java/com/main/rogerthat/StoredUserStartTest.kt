/*
 * With a login already stored, launching MainActivity must register the SIP account and then open
 * home; a refused registration must instead clear the stored user and open login. forgetUser runs
 * after each test so a stored login does not carry into the next one.
 */
package com.main.rogerthat

import androidx.test.core.app.ActivityScenario
import com.main.rogerthat.pjsip.SharedPreferencesHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start with a stored user: the SIP account registers before home opens. */
@RunWith(RobolectricTestRunner::class)
class StoredUserStartTest {

    /**
     * Clears the stored login after every test, so neither test depends on the order they run in.
     */
    @After
    fun logout() = forgetUser()

    @Test
    fun storedUserRegistersAndOpensHome() = withBackend { backend ->
        storeLogin("ann@mail.example", backend.newUser("ann@mail.example"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val activity = scenario.get()
            // settle waits on the destination, since home opens only after the registration.
            settle { activity.destinationId() == R.id.homeFragment }
            assertEquals(R.id.homeFragment, activity.destinationId())
        }
    }

    @Test
    fun refusedRegistrationLogsOutToLogin() = withBackend { backend ->
        // no SIP password stored: the registrar answers 401
        storeLogin("ann@mail.example", backend.newUser("ann@mail.example"), password = "")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val activity = scenario.get()
            // After the refused registration the app leaves home for login.
            settle { activity.destinationId() == R.id.loginFragment }
            assertEquals(R.id.loginFragment, activity.destinationId())
            // Reading the stored preferences again shows that the user was removed, not just
            // navigated away from.
            assertNull(SharedPreferencesHelper.getInstance().init().userInfo)
        }
    }
}
