/*
 * Shows a toolbar titled with the radio from the intent, a YouTube player view and a list of the
 * radio's videos fetched from the panel. onCreate inflates the activity layout, inflates the
 * videos layout into its container, ties the player view to this activity's lifecycle and starts a
 * coroutine that loads the list. Each row's tap goes to play, which waits for the player before
 * loading the chosen video. A failed fetch leaves the list without an adapter and shows a toast.
 */
package com.gallerio.radvidnuevencris.videos

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.Remote.RetrofitClient
import com.gallerio.radvidnuevencris.databinding.ActivityVideosBinding
import com.gallerio.radvidnuevencris.databinding.FragmentVideosBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import kotlinx.coroutines.launch

/**
 * The radio's videos from the panel, listed under a YouTube player; a tap plays that video. The
 * radio comes under RADIO_REMOTE.
 */
class VideosActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key for the RadioModel; if it is absent, the toolbar title is set to null.
         */
        const val RADIO_REMOTE = "RADIO_REMOTE"
    }

    private lateinit var binding: ActivityVideosBinding
    private lateinit var videosBinding: FragmentVideosBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // attachToParent is true, so the videos views join containerVideos at once and exist
        // before the player and list are set up below.
        videosBinding = FragmentVideosBinding.inflate(layoutInflater, binding.containerVideos, true)

        binding.toolbarVideo.title = intent.getParcelableExtra<RadioModel>(RADIO_REMOTE)?.radio_default
        lifecycle.addObserver(videosBinding.youtubeVideos)
        videosBinding.recyclerVideos.layoutManager = LinearLayoutManager(this)

        // Any exception from getVideos, such as a network or parse error, ends in the toast
        // instead of an adapter.
        lifecycleScope.launch {
            try {
                // 439 is the station, as in ActivitySplash.
                videosBinding.recyclerVideos.adapter = VideosAdapter(RetrofitClient.api.getVideos(439)) { play(it) }
            } catch (e: Exception) {
                Toast.makeText(this@VideosActivity, "No se pudieron cargar los videos", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun play(video: VideoModel) {
        // The callback runs once the player is ready, so a tap made earlier is served when it is.
        videosBinding.youtubeVideos.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                // video_url holds the YouTube video id, which loadVideo plays from 0 seconds.
                youTubePlayer.loadVideo(video.video_url, 0f)
            }
        })
    }
}
