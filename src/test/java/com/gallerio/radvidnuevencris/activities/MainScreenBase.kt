package com.gallerio.radvidnuevencris.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.Remote.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import panel.PanelServer
import java.time.Duration

/**
 * MainActivity opened as the splash opens it, with radio 439 read from the panel stand-in
 * (no service is bound, so nothing plays).
 */
@RunWith(RobolectricTestRunner::class)
abstract class MainScreenBase {
    /**
     * JUnit makes a new instance per test, so each test gets its own server.
     */
    protected val server = PanelServer()
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startPanel() {
        // Set before launch() fetches or builds anything.
        System.setProperty("panel.url", server.start() + "api/")
    }

    @After
    fun stopPanel() {
        System.clearProperty("panel.url")
        server.shutdown()
    }

    /** Radio 439 as a single station without a background image, with the given fields changed. */
    protected fun radio(vararg change: Pair<String, String?>): RadioModel {
        // Starting from the panel's own radio keeps every field the panel sends.
        val json = Gson().toJsonTree(runBlocking { RetrofitClient.api.getRadio(439) }).asJsonObject
        // An empty multiradio makes it a single station.
        json.add("multiradio", JsonArray())
        (listOf("radio_fondo" to "") + change).forEach { (field, value) -> json.addProperty(field, value) }
        // radio_fondo is cleared first and the changes come after, so a change can set it again. A
        // null value is written as JSON null.
        return Gson().fromJson(json, RadioModel::class.java)
    }

    protected fun launch(radio: RadioModel = radio()): MainActivity {
        controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("RADIO_RE", radio)
        ).setup()
        // Lets work posted during setup run before the test looks at the screen.
        idle()
        return controller.get()
    }

    protected fun idle() = shadowOf(getMainLooper()).idle()

    /** Steps the main looper while OkHttp works on its own threads. */
    protected fun until(done: () -> Boolean) {
        // Unlike the splash test's wait, a timeout here fails the test.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The sleep gives OkHttp's threads time, then 5 ms of looper clock delivers their
            // results.
            Thread.sleep(5)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5))
        }
    }

    /**
     * The result is declared non-null, so this fails at once when nothing was started.
     */
    protected fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

    /** Taps a link row: a MaterialRippleLayout hands its click listener to its child. */
    protected fun tapRow(a: Activity, row: Int) {
        a.findViewById<ViewGroup>(row).getChildAt(0).performClick()
    }

    /** The text an ACTION_SEND chooser shares. */
    protected fun shared(chooser: Intent): String =
        chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    /**
     * Fails when the container holds no fragment.
     */
    protected fun shown(a: MainActivity, container: Int = R.id.fragment_container): Fragment =
        a.supportFragmentManager.findFragmentById(container)!!

    /** The URL the web page in a container loaded. */
    protected fun page(a: MainActivity, container: Int = R.id.fragment_container): String? =
        shadowOf(shown(a, container).requireView().findViewById<WebView>(R.id.webview1)).lastLoadedUrl

    /** Lays a view out on a phone-sized screen, so that lists and pagers make their rows. */
    protected fun layout(v: View) {
        // 1080x1920 px, so lists and pagers make the rows a phone would show.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }
}
