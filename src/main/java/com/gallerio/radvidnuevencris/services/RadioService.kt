@file:Suppress("DEPRECATION")

package com.gallerio.radvidnuevencris.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.services.metadata.Metadata
import com.gallerio.radvidnuevencris.utilities.Tools
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.Metadata as StreamMetadata

/**
 * Plays one stream URL at a time with ExoPlayer, as a foreground service while it plays, and
 * hands its state ("loading", "playing", "paused", "stopped", "error") and the stream's ICY
 * titles to the listeners registered through Tools. Reached through RadioManager.
 */
class RadioService : Service(), Player.Listener {

    inner class LocalBinder : Binder() {
        fun getService(): RadioService = this@RadioService
    }

    private val binder = LocalBinder()
    private var player: ExoPlayer? = null

    /** The URL last given to play, until stop. */
    var streamUrl: String? = null
        private set

    override fun onBind(intent: Intent?): IBinder = binder

    /** True from play until pause or stop, while loading too, unless the stream failed or ended. */
    fun isPlaying(): Boolean {
        val p = player ?: return false
        // ExoPlayer's own isPlaying is false while buffering; this method counts loading as
        // playing.
        return p.playWhenReady && (p.playbackState == Player.STATE_BUFFERING || p.playbackState == Player.STATE_READY)
    }

    /** Resumes when url is the stream already loaded, otherwise loads url from its start. */
    fun play(url: String?) {
        val p = player ?: ExoPlayer.Builder(this).build().also { it.addListener(this); player = it }
        // The stream is loaded anew for another URL, or when the player is idle (as after an
        // error) or has ended. Otherwise play only resumes.
        if (url != streamUrl || p.playbackState == Player.STATE_IDLE || p.playbackState == Player.STATE_ENDED) {
            streamUrl = url
            p.setMediaItem(MediaItem.fromUri(url ?: ""))
            p.prepare()
        }
        p.play()
        // The service is started as well as bound, so it outlives its clients' unbinding while it
        // plays.
        startService(Intent(this, RadioService::class.java))
        startForeground(NOTIFICATION_ID, notification())
    }

    fun pause() {
        player?.pause()
    }

    fun seekTo(ms: Long) {
        player?.seekTo(ms)
    }

    /** Negative while unknown (a live stream). */
    fun duration(): Long = player?.duration ?: 0

    fun position(): Long = player?.currentPosition ?: 0

    fun stop() {
        player?.release()
        // Cleared so the next play builds a new player, since a released one cannot be used again.
        player = null
        streamUrl = null
        // true removes the notification as well.
        stopForeground(true)
        stopSelf()
        Tools.onEvent("stopped")
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only buffering is reported here; playing and paused come from onIsPlayingChanged.
        if (playbackState == Player.STATE_BUFFERING) Tools.onEvent("loading")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // isPlaying also turns false when playback stalls to buffer, so "paused" can come without
        // a pause.
        Tools.onEvent(if (isPlaying) "playing" else "paused")
    }

    override fun onPlayerError(error: PlaybackException) {
        Tools.onEvent("error")
    }

    override fun onMetadata(metadata: StreamMetadata) {
        for (i in 0 until metadata.length()) {
            val entry = metadata.get(i)
            // A blank title is passed on as null.
            if (entry is IcyInfo) Tools.onMetaDataReceived(Metadata.fromIcyTitle(entry.title), null)
        }
    }

    private fun notification(): Notification {
        // Channels exist only from Android O, and creating one again with the same id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "radio"
        /**
         * startForeground rejects an id of 0.
         */
        const val NOTIFICATION_ID = 1
    }
}
