package com.gallerio.radvidnuevencris.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.databinding.ActivityTvBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/**
 * Live TV: plays the radio's radio_video, handed over by MainActivity under "RADIO_REM". The play
 * button pauses and resumes.
 */
class TvActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTvBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val radio: RadioModel = intent.getParcelableExtra("RADIO_REM")!!

        binding = ActivityTvBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val exo = ExoPlayer.Builder(this).build()
        player = exo
        binding.playerTv.player = exo
        exo.setMediaItem(MediaItem.fromUri(radio.radio_video))
        exo.playWhenReady = true
        exo.prepare()

        binding.imagePlayTv.setImageResource(R.drawable.pause_round)
        binding.imagePlayTv.setOnClickListener {
            exo.playWhenReady = !exo.playWhenReady
            binding.imagePlayTv.setImageResource(if (exo.playWhenReady) R.drawable.pause_round else R.drawable.play_round)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }
}
