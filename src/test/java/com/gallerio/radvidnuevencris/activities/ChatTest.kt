/*
 * Drives MainActivity's chat against the Firestore and Auth instances of the test environment.
 * Radio 439 is fetched once per class from a PanelServer and passed in the launch intent. Messages
 * are seeded into the Chat collection, and the results are read back from the chat RecyclerView
 * and through snapshot listeners. Every test starts signed out with persistence cleared, and the
 * helpers idle the main looper after each step so that tasks and listeners have delivered. The
 * tests cover sending, the empty-message guard, the login button against the input, paged loading
 * of older messages and the Contador count of connected users.
 */
package com.gallerio.radvidnuevencris.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.Remote.RetrofitClient
import com.gallerio.radvidnuevencris.models.Chat
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import panel.PanelServer

/** The live chat in MainActivity, against the in-memory Firestore and Auth stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Server and radio are shared by the class: startPanel fetches the radio once and every launch
     * reuses it.
     */
    companion object {
        private val server = PanelServer()
        private lateinit var radio: RadioModel

        @JvmStatic
        @BeforeClass
        fun startPanel() {
            System.setProperty("panel.url", server.start() + "api/")
            // runBlocking waits for the suspend call, so radio is set before any test runs.
            radio = runBlocking { RetrofitClient.api.getRadio(439) }
        }

        @JvmStatic
        @AfterClass
        fun stopPanel() {
            server.shutdown()
            System.clearProperty("panel.url")
        }
    }

    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Document whose vistas field is the connected count that the activity shows and changes.
     */
    private val contador get() = db.collection("Contador").document("contador")

    @Before
    fun signedOutAndEmpty() {
        // Tests rely on an empty Chat collection and no user; anEmptyMessageIsNotSent, for
        // example, expects 0 stored messages.
        db.clearPersistence()
        FirebaseAuth.getInstance().signOut()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("RADIO_RE", radio)
        // setup takes the activity through create, start and resume; the idle then lets its
        // Firestore listeners deliver.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
    }

    private fun signIn() {
        // Signs in to FirebaseAuth with a Facebook credential directly, without the Facebook
        // screen; the idle completes the task.
        FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential("fb-token"))
        idle()
    }

    /**
     * Message i gets text "m$i" and timestamp 1000+i, so timestamp order is index order and m0 is
     * the oldest.
     */
    private fun seed(n: Int) = repeat(n) { i ->
        db.collection("Chat").add(Chat().apply { nombre = "Ana"; mensaje = "m$i"; timestamp = 1000L + i })
    }

    private fun storedChats(): Int {
        var n = -1
        // A new listener's first snapshot lists each stored document as an added change, so the
        // count of changes is the count of documents; -1 means no snapshot came.
        val r = db.collection("Chat").addSnapshotListener { v, _ -> n = v.documentChanges.size }
        idle()
        r.remove()
        return n
    }

    private fun vistas(): Long? {
        var v: Long? = null
        // Stays null if no snapshot arrived or the field is absent.
        val r = contador.addSnapshotListener { s, _ -> v = s.getLong("vistas") }
        idle()
        r.remove()
        return v
    }

    private fun setVistas(n: Long) {
        // Overwrites the counter document with vistas n; the transaction returns null because
        // nothing is read from it.
        db.runTransaction { it.set(contador, mapOf("vistas" to n)); null }
        idle()
    }

    private fun recycler(a: MainActivity) = a.findViewById<RecyclerView>(R.id.recyclerChat)

    /** Lays the chat list out at 480x800 px and returns the messages of the rows it shows. */
    private fun rows(a: MainActivity): List<String> {
        val r = recycler(a)
        // Measuring and laying out makes the RecyclerView create rows for what fits in 800 px;
        // without it childCount stays 0.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 480, 800)
        return (0 until r.childCount).map {
            r.getChildAt(it).findViewById<TextView>(R.id.textMensajeItemChat).text.toString()
        }
    }

    private fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun signedInUserSendsAMessageThatShowsInTheChat() {
        signIn()
        seed(2)
        val a = launch().get()
        a.changeChat()
        a.findViewById<EditText>(R.id.editChat).setText("Hola radio")
        a.findViewById<View>(R.id.fabChat).performClick()
        idle()
        // After a send the input is cleared, and the new message comes last, after the seeded ones
        // in timestamp order.
        assertEquals("", text(a, R.id.editChat))
        assertEquals(listOf("m0", "m1", "Hola radio"), rows(a))
        assertEquals(3, storedChats())
        assertEquals("Ana", recycler(a).getChildAt(0).findViewById<TextView>(R.id.textNombreItemChat).text.toString())
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        signIn()
        val a = launch().get()
        a.findViewById<View>(R.id.fabChat).performClick()
        idle()
        // With an empty input, the tap adds nothing to the list and nothing to the store.
        assertEquals(0, a.adapter!!.itemCount)
        assertEquals(0, storedChats())
    }

    @Test
    fun theLoginButtonShowsSignedOutAndTheInputSignedIn() {
        val out = launch().get()
        // Signed out, the login button shows and the input is hidden; after signIn, a freshly
        // launched activity shows the reverse.
        assertEquals(View.VISIBLE, out.findViewById<View>(R.id.buttonLogin).visibility)
        assertEquals(View.GONE, out.findViewById<View>(R.id.editChat).visibility)
        signIn()
        val signedIn = launch().get()
        assertEquals(View.GONE, signedIn.findViewById<View>(R.id.buttonLogin).visibility)
        assertEquals(View.VISIBLE, signedIn.findViewById<View>(R.id.editChat).visibility)
    }

    @Test
    fun theLoginButtonHandsOverToFacebook() {
        // On a device the manifest's provider starts the Facebook SDK; Robolectric starts no provider itself.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val a = launch().get()
        a.findViewById<View>(R.id.buttonLogin).performClick()
        // The tap must start the Facebook SDK's login screen for a result.
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", started.intent.component?.className)
    }

    @Test
    fun theNewest20ShowFirstAndOlderPagesComeWhenScrolledToTheTop() {
        // 45 messages in pages of 20 load as 20, then 40, then the last 5 for 45.
        seed(45)
        val a = launch().get()
        a.changeChat()
        assertEquals(20, a.adapter!!.itemCount)
        // The first page holds the newest 20, with m44 at the bottom.
        assertEquals("m44", rows(a).last())
        // Scrolling to the top and laying out again asks for the next older page; the idle lets
        // its query result arrive.
        recycler(a).scrollToPosition(0)
        rows(a)
        idle()
        assertEquals(40, a.adapter!!.itemCount)
        recycler(a).scrollToPosition(0)
        rows(a)
        idle()
        assertEquals(45, a.adapter!!.itemCount)
        recycler(a).scrollToPosition(0)
        // Once all pages are in, the oldest message heads the list.
        assertEquals("m0", rows(a).first())
    }

    @Test
    fun theCounterGoesUpOnResumeAndDownOnPause() {
        // Two are counted before launch; the resume in launch adds one, giving 3.
        setVistas(2)
        val c = launch()
        assertEquals("3 Conectados", text(c.get(), R.id.textConectadoChat))
        // Pause takes one off (3 to 2) and resume adds it back (2 to 3).
        c.pause()
        idle()
        assertEquals(2L, vistas())
        c.resume()
        idle()
        assertEquals(3L, vistas())
        assertEquals("3 Conectados", text(c.get(), R.id.textConectadoChat))
    }

    @Test
    fun theCounterNeverGoesBelowZero() {
        val c = launch()
        // Set to 0 after launch has raised it, so the pause's decrement meets 0 and must leave it
        // there.
        setVistas(0)
        c.pause()
        idle()
        assertEquals(0L, vistas())
    }
}
