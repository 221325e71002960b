/*
 * While the user drags the seek bar, tvMin shows its current progress as a number of minutes. The
 * touch start and stop callbacks do nothing.
 */
package com.gallerio.radvidnuevencris.activities

import android.widget.TextView
import com.gallerio.radvidnuevencris.R
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SeekTimeListener(private val tvMin: TextView, private val activity: MainActivity) :
    OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {
        // For example, a progress of 15 gives "15 " followed by the R.string.min text.
        tvMin.text =
            seekParams.progress.toString() + " " + activity.getString(R.string.min)
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
}
