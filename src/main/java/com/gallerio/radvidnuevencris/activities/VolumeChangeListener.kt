/*
 * Sets the music stream volume directly from the seek bar's progress on every change, whether the
 * user or code made it.
 */
package com.gallerio.radvidnuevencris.activities

import android.media.AudioManager
import android.widget.SeekBar

class VolumeChangeListener(private val am: AudioManager) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The progress is used as the volume index itself, so a bar with max 15 maps one to one
        // onto a stream whose highest index is 15.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.ADJUST_SAME)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
