/*
 * Runs ActivitySplash against a local PanelServer whose address reaches the app through the
 * panel.url system property. The tests check both outcomes of the radio request: on success,
 * MainActivity starts exactly once with the parsed radio under RADIO_RE and the splash finishes;
 * on failure, a toast shows, the splash finishes and nothing starts. The HTTP reply arrives on
 * other threads, so the tests wait with until, which advances the paused main looper in small
 * steps. Each test gets its own server, started before the test and shut down after it.
 */
package com.gallerio.radvidnuevencris.activities

import android.content.Intent
import android.os.Looper.getMainLooper
import android.widget.ImageView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import panel.PanelServer
import java.time.Duration

/** The splash loads radio 439 from the panel and opens MainActivity with it. */
@RunWith(RobolectricTestRunner::class)
class ActivitySplashTest {
    private val server = PanelServer()

    @Before
    fun setUp() {
        // Set before any activity is built, so the splash's request goes to this server.
        System.setProperty("panel.url", server.start() + "api/")
    }

    @After
    fun tearDown() {
        // The property is cleared and the server stopped after each test, so nothing carries into
        // the next one.
        System.clearProperty("panel.url")
        server.shutdown()
    }

    /** OkHttp answers on its own threads: step the main looper's clock until done or 20 s pass. */
    private fun until(done: () -> Boolean) {
        // Wall-clock deadline. On timeout the loop just returns, and the assertions that follow
        // fail instead.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // Idling 10 ms of looper time runs posted tasks and any delayed ones that fall due;
            // the 2 ms sleep gives OkHttp's threads time to deliver.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }

    @Test
    fun opensMainWithRadio439() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda keeps it in next for
        // use after the loop.
        until { next = shadowOf(splash).nextStartedActivity; next != null }

        val intent = next!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val radio = intent.getParcelableExtra("RADIO_RE", RadioModel::class.java)!!
        assertTrue(radio.radio_url, radio.radio_url.endsWith("stream"))
        assertEquals(2, radio.multiradio.size)
        assertTrue(splash.isFinishing)
        assertNotNull(splash.findViewById<ImageView>(R.id.imageFondoSplash).drawable)
        // Only the loaded image starts the countdown, so MainActivity opens once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4))
        // A second start within these 4 s of looper time would show up here as another intent.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun panelErrorShowsToastAndCloses() {
        // Set before the activity is built, so its first request already gets a failing answer.
        server.fail = true
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        until { splash.isFinishing }

        assertEquals("No se pudo cargar la radio", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
