package com.main.rogerthat

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host (README: `mvn -B test -Dtest=AppRun`): the backend stand-in, then
 * MainActivity; once it has settled, saves target/app-screen.png (when the host can draw) and
 * prints the texts on screen. Not part of the test suite (its name is outside Surefire's
 * patterns).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    @Test
    fun run() = withBackend {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val activity = scenario.get()
            idleUntil(5_000) { activity.destinationId() == R.id.loginFragment }
            advance(2_000)
            val root = activity.window.decorView
            try {
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: target/app-screen.png")
            } catch (e: Throwable) {
                println("no screenshot: ${e.message}")
            }
            println("on screen:")
            root.texts().filter { it.isNotBlank() }.forEach { println("  $it") }
        }
    }
}
