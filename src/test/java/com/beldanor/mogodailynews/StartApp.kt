/*
 * screenshot draws the activity's decor view into a bitmap; MainActivityTest uses it for luminance
 * checks, and StartApp uses it to save a PNG after running the app against stubs/news.json.
 * StartApp is a single test that serves that file, launches the activity, waits for news or an
 * error, and writes the screen out.
 */
package com.beldanor.mogodailynews

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.startNewsStub
import java.io.File

fun screenshot(app: ActivityScenario<MainActivity>): Bitmap {
    // Set inside onActivity, which runs the block on the main thread and returns only after it has
    // finished.
    lateinit var bitmap: Bitmap
    app.onActivity { val view = it.window.decorView
        bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).apply { view.draw(Canvas(this)) } }
    return bitmap
}

/** Starts the news stub on stubs/news.json and the app, and writes its screen to target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        // Relative paths resolve against the working directory of the test run.
        val stub = startNewsStub(File("stubs/news.json"))
        println("News stub serving stubs/news.json on ${stub.address}")
        val app = ActivityScenario.launch(MainActivity::class.java)
        println("MainActivity started")
        // Waits up to 9000 ms for a news item or an error; runCatching swallows the timeout so a
        // screenshot is taken either way.
        runCatching { rule.waitUntil(9000) { rule.onAllNodes(hasText("Read More") or hasText("Refresh")).fetchSemanticsNodes().any() } }
        File("target/screen.png").outputStream().use { screenshot(app).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Its screen is in target/screen.png")
        // Stopping the server frees the port for other tests.
        stub.stop(0)
    }
}
