// Starts the app the way a user starts it, in its host: Robolectric stands for the Android device.
// It starts the panel stand-in (stubs/panel) on this machine, launches the manifest's MAIN/LAUNCHER
// activity, starts the playback service and each activity the app asks for until MainActivity is
// up, then prints the screen's visible texts and saves a picture of it as target/screen.png.
// Not a test.
package launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallerio.radvidnuevencris.activities.MainActivity
import com.gallerio.radvidnuevencris.services.RadioService
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import panel.PanelServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

fun main() {
    val panel = PanelServer()
    System.setProperty("panel.url", panel.start() + "api/")
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { println(it.trace) }
    panel.shutdown()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric runs no services itself: the host hands bindService the playback service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RadioService::class.java), Robolectric.setupService(RadioService::class.java).onBind(null))
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var activity = start(app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name, launch)
        val deadline = System.currentTimeMillis() + 60_000
        while (activity !is MainActivity && System.currentTimeMillis() < deadline) {
            run(10)
            val next = shadowOf(activity).nextStartedActivity ?: continue
            activity = start(next.component!!.className, next)
        }
        check(activity is MainActivity) { "MainActivity did not open" }
        run(300)
        println("Screen of ${activity.javaClass.simpleName}:")
        texts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(name: String, intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()

    /** Runs the main looper for about steps x 10 ms, in step with the wall clock. */
    private fun run(steps: Int) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
