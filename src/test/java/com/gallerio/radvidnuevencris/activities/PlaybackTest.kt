/*
 * Runs MainActivity against a PanelServer whose radio 439 plays a live ICY stream. Robolectric
 * creates RadioService, and its binder is handed to bindService so real playback runs through
 * RadioManager. setUp starts the server, points the panel.url property at its api/ path and
 * fetches the radio before any activity exists. tearDown takes the activity through its lifecycle
 * end, stops services, clears the property and shuts the server down. Because the player and
 * network work on their own threads, until() advances the main looper in 10 ms steps alongside
 * real time until a condition holds or 15 s pass.
 */
package com.gallerio.radvidnuevencris.activities

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Looper.getMainLooper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.Remote.RetrofitClient
import com.gallerio.radvidnuevencris.services.RadioManager
import com.gallerio.radvidnuevencris.services.RadioService
import com.gallerio.radvidnuevencris.utilities.SharedPref
import com.gallerio.radvidnuevencris.utilities.SleepTimeReceiver
import com.gallerio.radvidnuevencris.utilities.Tools
import com.warkiz.widget.IndicatorSeekBar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import panel.IcyStream
import panel.PanelServer
import java.time.Duration

/**
 * Playback, sleep timer, volume, music and podcasts, and quitting: MainActivity with radio 439
 * from the panel stand-in, playing its ICY stream through RadioManager and a RadioService that Robolectric binds for real.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * A fresh server per test, started in setUp and shut down in tearDown.
     */
    private val server = PanelServer()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var radio: RadioModel
    private lateinit var service: RadioService
    /**
     * Stays null until launchPlaying runs, so tearDown has nothing to destroy in tests that never
     * launched.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        val api = server.start() + "api/"
        // Set before the first panel call below and cleared in tearDown, so no test sees another
        // test's server.
        System.setProperty("panel.url", api)
        radio = runBlocking { RetrofitClient.api.getRadio(439) }
        // Robolectric runs no services itself: hand bindService this service's binder.
        service = Robolectric.setupService(RadioService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RadioService::class.java), service.onBind(null))
    }

    @After
    fun tearDown() {
        // The calls follow the lifecycle order pause, stop, destroy, and the null-aware chain
        // skips them when nothing was launched.
        controller?.pause()?.stop()?.destroy()
        // Stops any playback the test left running.
        RadioManager.with(app).stopServices()
        System.clearProperty("panel.url")
        server.shutdown()
    }

    /** Steps the main looper's clock with the wall clock (the player and OkHttp run on their own threads). */
    private fun until(ms: Long = 15_000, done: () -> Boolean) {
        // Deadline in wall-clock time. When it passes, check throws IllegalStateException with
        // "timed out".
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The real sleep lets the player and network threads move on, and idleFor then runs
            // main-looper tasks due within the same 10 ms of shadow time.
            Thread.sleep(10)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** Opens MainActivity as the splash does and waits until the stream really plays. */
    private fun launchPlaying(): MainActivity {
        // setup() drives the activity through create, start and resume, so playback starts on its
        // own.
        controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("RADIO_RE", radio)).setup()
        // Waits for both a playing state and a position past zero.
        until { service.isPlaying() && service.position() > 0 }
        return controller!!.get()
    }

    /**
     * Returns the newest dialog, cast to AlertDialog; each caller uses it right after the action
     * that shows the alert.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun autoStartsFirstChannelAndPlayPauseToggles() {
        val main = launchPlaying()
        // At start the service streams the URL of the first multiradio channel.
        assertEquals(radio.multiradio[0].multiradio_url, RadioManager.getService().streamUrl)
        // The live card shows the station image that the panel stand-in served.
        val card = main.newRadio!!.requireView().findViewById<ImageView>(R.id.imageOnliveNewRadio)
        // Waits until the card's drawable is something other than the BACKGROUND_IMAGE_ID
        // resource, which means an image from the server replaced it.
        until { shadowOf(card.drawable).createdFromResId != Tools.BACKGROUND_IMAGE_ID }

        val fab = main.findViewById<ImageView>(R.id.btn_play_pause)
        fab.performClick()
        // Pausing is checked after a single idle. Resuming below is waited for with until().
        shadowOf(getMainLooper()).idle()
        assertFalse(service.isPlaying())
        // The button shows play_round while paused and pause_round while playing.
        assertEquals(R.drawable.play_round, shadowOf(fab.drawable).createdFromResId)

        fab.performClick()
        until { service.isPlaying() }
        assertEquals(R.drawable.pause_round, shadowOf(fab.drawable).createdFromResId)
        assertEquals(radio.multiradio[0].multiradio_url, service.streamUrl)
    }

    @Test
    fun icyTitleReachesTheFourTexts() {
        val main = launchPlaying()
        // Expects IcyStream.TITLE to contain " - ". Destructuring throws if the split gives fewer
        // than two parts.
        val (artist, song) = IcyStream.TITLE.split(" - ")
        val text = { id: Int -> main.findViewById<TextView>(id).text.toString() }
        // Metadata arrives from the stream thread, so the test waits for the first text, and the
        // other three must already match by then.
        until { text(R.id.text_artista_radio) == artist }
        assertEquals(song, text(R.id.text_cancion_radio))
        assertEquals(artist, text(R.id.now_playing))
        assertEquals(song, text(R.id.now_playing_title))
    }

    @Test
    fun timeTextsEverySecondAndReleaseSeeks() {
        val main = launchPlaying()
        val bottom = main.binding.layoutBottom
        // 180 s of stream: 3 minutes and "0" + 0 seconds.
        val total = main.getString(R.string.txt_time_with_zero, 3L, "00")
        // The total time appears once the player knows the stream's length.
        until { bottom.txtMaxTime.text.toString() == total }
        // Playback must pass 3 s so that the seek to 1 s below is a real move backwards.
        until { RadioManager.with(main).currentSongTime > 3000 }
        // One more second of main-looper time lets the per-second text update run at least once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Current time must look like m:ss with two-digit seconds. The text itself is the failure
        // message.
        assertTrue(bottom.txtCurrentTime.text.toString(), bottom.txtCurrentTime.text.matches(Regex("\\d+:\\d\\d")))

        val bar = bottom.simpleSeekBar
        // The listener is taken from the shadow and called in the order a drag would call it:
        // start tracking, move, stop tracking.
        val listener = shadowOf(bar).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        bar.progress = 1000
        // The seek happens on release. With progress 1000, the song time drops below 2000 at once,
        // and the service then resumes at or past 1000 ms.
        listener.onStopTrackingTouch(bar)
        assertTrue(RadioManager.with(main).currentSongTime < 2000)
        until { service.isPlaying() && service.position() >= 1000 }
    }

    @Test
    fun sleepTimerSetFiresStopsAndClears() {
        val main = launchPlaying()
        main.findViewById<ImageView>(R.id.img_timer).performClick()
        val select = latestAlert()
        // The alert's frameLayout holds an IndicatorSeekBar as its first child, and its progress
        // counts minutes: 5 shows "5 …" and stores 300 000 ms.
        val bar = select.findViewById<FrameLayout>(R.id.frameLayout)!!.getChildAt(0) as IndicatorSeekBar
        bar.progress = 5
        assertTrue(select.findViewById<TextView>(R.id.txt_minutes)!!.text.startsWith("5 "))
        // Taken before confirming so the stored end time can be bounded: now plus 300 000 ms, with
        // up to 2 000 ms slack for the tap and idle.
        val before = System.currentTimeMillis()
        select.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()

        val pref = SharedPref(main)
        assertTrue(pref.isSleepTimeOn)
        assertTrue(pref.sleepTime - before in 300_000L..302_000L)
        // The next alarm fires exactly at the stored end, and its PendingIntent targets
        // SleepTimeReceiver.
        val alarm = shadowOf(main.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        assertEquals(pref.sleepTime, alarm.triggerAtTime)
        val fired = shadowOf(alarm.operation!!).savedIntent
        assertEquals(SleepTimeReceiver::class.java.name, fired.component!!.className)

        // Instead of waiting five minutes, the saved intent is delivered to the receiver directly.
        // It must stop playback and clear the timer flag.
        SleepTimeReceiver().onReceive(app, fired)
        shadowOf(getMainLooper()).idle()
        assertFalse(service.isPlaying())
        assertFalse(pref.isSleepTimeOn)
    }

    @Test
    fun passedTimerIsClearedAtStart() {
        // An end time one second in the past at launch counts as expired and is cleared.
        SharedPref(app).setSleepTime(true, System.currentTimeMillis() - 1000, 4)
        val main = launchPlaying()
        assertFalse(SharedPref(main).isSleepTimeOn)
    }

    @Test
    fun runningTimerShowsCountdownAndStopCancels() {
        val main = launchPlaying()
        // 25 h 1 min 1 s (+ a margin) left: hours are not reduced modulo a day.
        SharedPref(main).setSleepTime(true, System.currentTimeMillis() + 90_061_500, 7)
        main.findViewById<ImageView>(R.id.img_timer).performClick()
        val dialog = latestAlert()
        assertEquals("25:01:01", dialog.findViewById<TextView>(R.id.txt_time)!!.text.toString())
        // In the countdown dialog the positive button cancels the timer, while playback goes on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertFalse(SharedPref(main).isSleepTimeOn)
        assertTrue(service.isPlaying())
    }

    @Test
    fun volumeBarSetsMusicVolume() {
        val main = launchPlaying()
        main.findViewById<ImageView>(R.id.img_volume).performClick()
        // Volume opens a PopupWindow, which is read back through the application's shadow.
        val popup = shadowOf(app).latestPopupWindow
        val bar = popup.contentView.findViewById<SeekBar>(R.id.seek_bar_volume)
        val am = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.max)
        // Setting progress fires the bar's listener, which must write the same value to
        // STREAM_MUSIC.
        bar.progress = bar.max / 2 + 1
        assertEquals(bar.max / 2 + 1, am.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun musicThenPodcastThenBackToLive() {
        val main = launchPlaying()
        // The first track from the panel. playMusica switches the same service to the track's URL.
        val musica = runBlocking { RetrofitClient.api.getMusica(439) }[0]
        main.playMusica(musica)
        until { service.isPlaying() && service.streamUrl == musica.musica_url }
        // A track carries no ICY title: a few seconds in, the player still shows the track's.
        until { service.position() > 3000 }
        assertEquals(musica.musica_titulo, main.binding.layoutBottom.nowPlayingTitle.text.toString())

        val podcast = runBlocking { RetrofitClient.api.getPodcasts(439) }[0]
        main.playPodcast(podcast)
        until { service.isPlaying() && service.streamUrl == podcast.pod_url }

        // textTvRadio returns to live, and the service then streams radio_url.
        main.binding.layoutBottom.textTvRadio.performClick()
        until { service.isPlaying() && service.position() > 0 }
        assertEquals(radio.radio_url, service.streamUrl)
    }

    @Test
    fun quitStopsPlaybackAndCloses() {
        val main = launchPlaying()
        // Back with nothing open shows the quit alert. Its positive button must stop the service,
        // clear its stream URL and finish the activity.
        main.onBackPressed()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertFalse(service.isPlaying())
        assertNull(service.streamUrl)
        assertTrue(main.isFinishing)
    }
}
