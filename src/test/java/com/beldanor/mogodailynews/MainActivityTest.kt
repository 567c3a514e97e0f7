/*
 * Robolectric tests that run MainActivity against the local news stub. Each test writes its JSON
 * to a temp file that the stub rereads on every request, so a test can change the server's answer
 * in the middle of a run. The tests drive the UI through Compose semantics and wait for texts,
 * because news loads off the main thread. They cover the theme switch, checked by pixel luminance,
 * listing and opening an article, and errors with Refresh for top news and for one category.
 */
package com.beldanor.mogodailynews

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.startNewsStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * JUnit builds a new instance for each test, so each test gets its own file and its own stub
     * on the same fixed port.
     */
    private val file = File.createTempFile("news", ".json")
    private val stub = startNewsStub(file)

    /**
     * Frees the port with no delay, so the next test's stub can bind it.
     */
    @After
    fun stop() = stub.stop(0)

    private fun item(id: Int, category: String) =
        """{"id":"$id","title":"Title $id","time":"9:0$id","link":"https://news.test/$id","blog":"Blog $id","category":"$category","createdAt":"2026"}"""

    private fun start(vararg items: String): ActivityScenario<MainActivity> {
        // With no items this writes [], an empty list.
        file.writeText(items.joinToString(",", "[", "]"))
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Fails the test if no node with that exact text shows within 5000 ms.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Depth-first search of the view tree for the first WebView.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { webView(it) }

    /**
     * Luminance of the centre pixel, from 0 for black to 1 for white.
     */
    private fun background(app: ActivityScenario<MainActivity>) =
        screenshot(app).let { Color.luminance(it.getPixel(it.width / 2, it.height / 2)) }

    @Test
    fun settingsSwitchTurnsTheAppLight() {
        val app = start()
        rule.onNodeWithContentDescription("Settings").performClick()
        assertTrue(background(app) < 0.2f)
        rule.onNode(isToggleable()).assertIsOn().performClick().assertIsOff()
        assertTrue(background(app) > 0.8f)
    }

    @Test
    fun listsTopNewsAndOpensAnArticle() {
        val app = start(item(1, "World"), item(2, "Sports"))
        waitFor("Title 2")
        rule.onNodeWithText("Blog 1 · 9:01").assertExists()
        rule.onAllNodesWithText("Read More")[1].performClick()
        val back = rule.onNodeWithContentDescription("go back").assertExists()
        app.onActivity { assertEquals("https://news.test/2", shadowOf(webView(it.window.decorView)).lastLoadedUrl) }
        back.performClick()
        waitFor("Title 1")
    }

    @Test
    fun showsTheErrorAndRefreshes() {
        // The item lacks most keys, so decoding fails and the error's message is expected to name
        // the blog field.
        start("""{"category":"World"}""")
        waitFor("Refresh")
        rule.onNodeWithText("blog", substring = true).assertExists()
        file.writeText("[${item(1, "World")}]")
        rule.onNodeWithText("Refresh").performClick()
        waitFor("Title 1")
    }

    private fun choose(category: String) {
        rule.onNodeWithContentDescription("News Categories").performClick()
        // Only the drawer item is clickable, which excludes the top bar title showing the same
        // name.
        rule.onNode(hasText(category) and hasClickAction()).performClick()
    }

    @Test
    fun listsOnlyTheChosenCategoryAndRefreshesItsError() {
        start("""{"category":"World"}""")
        choose("World")
        waitFor("Refresh")
        // World's view model holds the error, and the refreshed answer has both categories, but
        // the stub returns only World's item.
        file.writeText("[${item(1, "World")},${item(2, "Sports")}]")
        rule.onNodeWithText("Refresh").performClick()
        waitFor("Title 1")
        rule.onNodeWithText("Title 2").assertDoesNotExist()
        // Sports gets its own view model and fetches its own list.
        choose("Sports")
        waitFor("Title 2")
        rule.onNodeWithText("Title 1").assertDoesNotExist()
    }
}
