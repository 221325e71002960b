/*
 * Each test opens MainActivity through the base class with radio 439 and triggers one hand-off
 * action. It then checks that MainActivity finished and that the last intent it started targets
 * the expected screen with the radio as an extra, and builds that screen from the intent to drive
 * it. TV live must play the radio's video URL in an ExoPlayer view without controls. The videos
 * screen must list the panel's videos and load a tapped one in the YouTube view. The message form
 * must post name, text, image and recorded audio to the server as multipart parts, and the last
 * test follows its error path.
 */
package com.gallerio.radvidnuevencris.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.mensaje.MensajeActivity
import com.gallerio.radvidnuevencris.videos.VideosActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * MainActivity hands the radio to TV live, the videos and the message form and closes; each
 * screen then does its job against the panel stand-in.
 */
class HandOffScreensTest : MainScreenBase() {

    /** Opens MainActivity with radio 439, leaves it the given way, returns the screen it started. */
    private fun handOff(leave: (MainActivity) -> Unit): Intent {
        val main = launch()
        leave(main)
        assertTrue(main.isFinishing)
        // generateSequence calls nextStartedActivity until it returns null, draining every started
        // intent; last() keeps the most recent one and throws if none was started.
        return generateSequence { shadowOf(main).nextStartedActivity }.last()
    }

    @Test
    fun tvLivePlaysTheRadioVideoAndTheButtonPausesAndResumes() {
        val intent = handOff { it.tvvivo() }
        assertEquals(TvActivity::class.java.name, intent.component!!.className)
        // TV live reads the radio under the key RADIO_REM, while the other screens use
        // RADIO_REMOTE.
        val video = intent.getParcelableExtra<RadioModel>("RADIO_REM")!!.radio_video
        assertTrue(video, video.endsWith("/video"))

        val tv = Robolectric.buildActivity(TvActivity::class.java, intent).setup().get()
        // No built-in controls: playback is toggled only through image_play_tv.
        assertFalse(tv.findViewById<PlayerView>(R.id.player_tv).useController)
        val player = tv.findViewById<PlayerView>(R.id.player_tv).player!!
        // The player's current item must be the radio_video address itself.
        assertEquals(video, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Waits until the player is ready, has ended or has failed, then requires that there was
        // no error.
        until { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED || player.playerError != null }
        assertNull(player.playerError)

        val button = tv.findViewById<View>(R.id.image_play_tv)
        // Each click flips playWhenReady: the first pauses and the second resumes.
        button.performClick()
        assertFalse(player.playWhenReady)
        button.performClick()
        assertTrue(player.playWhenReady)
    }

    /**
     * Depth-first search that returns v if it is a WebView, otherwise the first WebView among its
     * descendants, or null.
     */
    private fun webViewIn(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewIn(g.getChildAt(it)) } }

    @Test
    fun videosListedAndATapPlaysOneInTheYouTubeView() {
        val intent = handOff { it.videosclips() }
        assertEquals(VideosActivity::class.java.name, intent.component!!.className)
        assertEquals("Radio de Prueba 439", intent.getParcelableExtra<RadioModel>(VideosActivity.RADIO_REMOTE)!!.radio_default)

        val videos = Robolectric.buildActivity(VideosActivity::class.java, intent).setup().get()
        val list = videos.findViewById<RecyclerView>(R.id.recyclerVideos)
        // The server lists three videos; waits until the coroutine has set an adapter holding all
        // of them.
        until { list.adapter?.itemCount == 3 }
        // Layout makes the rows, so findViewHolderForAdapterPosition(0) is not null.
        layout(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Concierto de aniversario", row.findViewById<TextView>(R.id.textTitleVideos).text.toString())

        // The network is up, the player page loads and its script reports the player ready.
        val cm = videos.applicationContext.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cm.activeNetwork!!) }
        idle()
        val web = webViewIn(videos.findViewById(R.id.youtubeVideos))!!
        // The player page reaches the app through this JavaScript interface, so calling it plays
        // the part of the page's script.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // API ready comes first and player ready second, with an idle after each so the posted
        // work runs before the next call.
        bridge.sendYouTubeIFrameAPIReady()
        idle()
        bridge.sendReady()
        idle()

        // Tapped after the player is ready, so play's callback runs at once.
        row.performClick()
        idle()
        // The player loads a video by running a javascript: URL, which must call loadVideo with
        // the first row's id.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:loadVideo('Xq3kV9pL2mA'"))
    }

    @Test
    fun messageWithImageAndRecordedAudioReachesThePanelAndBackCloses() {
        val intent = handOff { it.changeMensaje() }
        assertEquals(MensajeActivity::class.java.name, intent.component!!.className)
        assertEquals("Radio de Prueba 439", intent.getParcelableExtra<RadioModel>("RADIO_REMOTE")!!.radio_default)
        // Granted before the form is built, so recording starts without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val form = Robolectric.buildActivity(MensajeActivity::class.java, intent).setup().get()
        form.findViewById<EditText>(R.id.editNomMensaje).setText("Ana")
        form.findViewById<EditText>(R.id.editMessMensaje).setText("Saludos a la radio")
        // "Saludos a la radio" is 18 characters against a limit of 250.
        assertEquals("18/250", form.findViewById<TextView>(R.id.txtLimitMessage).text.toString())
        val card = form.findViewById<View>(R.id.cardImageMensaje)
        // The image card stays hidden until an image is picked.
        assertEquals(View.GONE, card.visibility)

        // Its content FOTO is what must appear in the request body.
        val foto = File(form.cacheDir, "foto.jpg").apply { writeText("FOTO") }
        form.findViewById<View>(R.id.edtImage).performClick()
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Returns the picker's result with a file Uri, which makes the card show.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(foto)))
        assertEquals(View.VISIBLE, card.visibility)

        val record = form.findViewById<View>(R.id.edtAudio)
        // The first click starts recording and the second stops it.
        record.performClick()
        record.performClick()
        // What the microphone recorded (Robolectric's MediaRecorder writes nothing).
        val audio = File(form.cacheDir, "mensaje.m4a").apply { writeText("AUDIO") }
        // Registers a 3000 ms duration (with no preparation delay) for that path, which the
        // playback seek bar must take as its max.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        form.findViewById<View>(R.id.imagePlayMensaje).performClick()
        assertEquals(3000, form.findViewById<SeekBar>(R.id.seekMensaje).max)

        form.findViewById<View>(R.id.buttonEnviarMensaje).performClick()
        // Waits for the success toast, stepping the looper while the upload runs on OkHttp's
        // threads.
        until { ShadowToast.getTextOfLatestToast() == "Mensaje enviado" }
        // single() requires that the server recorded exactly one message request.
        val body = server.mensajes.single().body.readUtf8()
        // The station id, both fields, each multipart part name and each file's content must all
        // be in the body.
        listOf("439", "Ana", "Saludos a la radio", "name=\"imagen\"", "FOTO", "name=\"audio\"", "AUDIO")
            .forEach { assertTrue(it, body.contains(it)) }
        // The progress bar is hidden again after success.
        assertEquals(View.GONE, form.findViewById<View>(R.id.progressMensaje).visibility)

        form.findViewById<View>(R.id.imageBackMensaje).performClick()
        assertTrue(form.isFinishing)
    }

    @Test
    fun failedSendShowsAnError() {
        server.fail = true
        // Built without an intent extra; the send still goes out and meets the failing server.
        val form = Robolectric.buildActivity(MensajeActivity::class.java).setup().get()
        form.findViewById<View>(R.id.buttonEnviarMensaje).performClick()
        // The progress bar shows while the request is under way.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.progressMensaje).visibility)

        until { ShadowToast.getTextOfLatestToast() == "No se pudo enviar el mensaje" }
        // After the failure toast, the progress bar is hidden again.
        assertEquals(View.GONE, form.findViewById<View>(R.id.progressMensaje).visibility)
    }
}
