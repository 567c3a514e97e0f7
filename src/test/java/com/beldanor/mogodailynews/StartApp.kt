package com.beldanor.mogodailynews

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.startNewsStub
import java.io.File

/** What the activity's window shows, drawn as on screen. */
fun screenshot(activity: Activity): Bitmap {
    val view = activity.window.decorView
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

/**
 * Starts the app as a user would here (`mvn test -Dtest=StartApp`, see the README): the news stub on
 * stubs/news.json, then MainActivity, and writes what its screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val stub = startNewsStub(File("stubs/news.json"))

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        println("News stub serving stubs/news.json on ${stub.address}; MainActivity started")
        runCatching { rule.waitUntil(10_000) { rule.onAllNodes(hasText("Read More").or(hasText("Refresh"))).fetchSemanticsNodes().isNotEmpty() } }
        File("target/screen.png").outputStream().use { screenshot(rule.activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png")
        stub.stop(0)
    }
}
