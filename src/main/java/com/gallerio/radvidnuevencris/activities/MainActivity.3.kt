package com.gallerio.radvidnuevencris.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.labo.kaji.relativepopupwindow.RelativePopupWindow
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.databinding.ActivityMainBinding
import com.gallerio.radvidnuevencris.dialogs.MenuDialog
import com.gallerio.radvidnuevencris.mensaje.MensajeActivity
import com.gallerio.radvidnuevencris.services.RadioManager
import com.gallerio.radvidnuevencris.utilities.SharedPref
import com.gallerio.radvidnuevencris.utilities.SleepTimeReceiver
import com.gallerio.radvidnuevencris.utilities.Tools
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import eu.gsottbauer.equalizerview.EqualizerView
import java.util.Random
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, Tools.EventListener, MenuDialog.OnMenuListener {
    lateinit var binding: ActivityMainBinding

    private var coordinatorSingleRadio: CoordinatorLayout? = null
    private var equalizerView: EqualizerView? = null
    private var fabPlayPause: ImageView? = null
    private var imageArrowUp: RoundedImageView? = null
    private var imageNext: ImageButton? = null
    private var imageNextMini: ImageView? = null
    private var imagePrev: ImageButton? = null
    private var imagePrevMini: ImageView? = null
    private var imageTimer: ImageButton? = null
    private var imageVolumen: ImageButton? = null
    private var playPause: RoundedImageView? = null
    private var isChat = false
    private var isTv = false
    var radioManager: RadioManager? = null
    private var seekbarLoading = false
    private var textArtista: TextView? = null
    private var textArtistaFull: TextView? = null
    private var textCancion: TextView? = null
    private var textCancionFull: TextView? = null
    private var tools: Tools? = null
    private var viewPagerMultiradio: ViewPager2? = null
    private var urlToPlay = "none"
    private var sharedPref: SharedPref? = null
    private var isRadio = false
    private var radioModel: RadioModel? = null
    private var pos = 0



    /**
     * Stops the playback service before leaving, then hands the current radioModel to
     * MensajeActivity and finishes this activity.
     */
    fun changeMensaje() {
        isChat = false
        isTv = false
        stopService()
        startActivity(Intent(this@MainActivity, MensajeActivity::class.java).putExtra("RADIO_REMOTE", radioModel))
        finish()
    }
    private fun updateSeekBarValues() {
        // Runs once, one second after being called; it clears seekbarLoading so that
        // executeSeekBar resumes writing the times and the seek bar position on its next tick.
        Handler(Looper.getMainLooper()).postDelayed({
            seekbarLoading = false
        }, 1000)
    }
    fun openMenu() {
        MenuDialog.newInstance(radioModel!!, this).show(
            supportFragmentManager,
            ""
        )
    }
    /**
     * Pauses before switching urlToPlay and then plays, so the new multiradio entry starts from
     * the given position; the position must lie inside radioModel.multiradio.
     */
    private fun resetRadio(position: Int) {
        pause()
        urlToPlay = radioModel!!.multiradio[position].multiradio_url
        play()
        val nomMulti = radioModel!!.multiradio[position].multiradio_nombre
        val desMulti = radioModel!!.multiradio[position].multiradio_descripcion
        if (textCancion != null) {
            textCancion!!.text = nomMulti
        }
        if (textArtista != null) {
            textArtista!!.text = desMulti
        }
        if (textCancionFull != null) {
            textCancionFull!!.text = nomMulti
        }
        if (textArtistaFull != null) {
            textArtistaFull!!.text = desMulti
        }
        changeImagesMulti()
    }
    /**
     * Reschedules itself every second on the main looper for as long as the activity's main thread
     * keeps running; nothing here cancels it, and when seekbarLoading is true a tick only skips
     * the update before posting the next one.
     */
    private fun executeSeekBar() {
        //SEEKBAR
        Handler(Looper.getMainLooper()).postDelayed({
            if (!seekbarLoading) {
                val millisecondsTotal = radioManager!!.durationSongTime
                var minutesTotal = TimeUnit.MILLISECONDS.toMinutes(millisecondsTotal)
                var secondsTotal = TimeUnit.MILLISECONDS.toSeconds(millisecondsTotal)
                val milliseconds = radioManager!!.currentSongTime
                var minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
                var seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
                val bottom = binding.layoutBottom
                // toSeconds gives the total seconds, not the remainder, so the loop subtracts 60
                // once per whole minute. Example: 185000 ms gives minutes 3, seconds 185, and
                // after three passes seconds is 5, shown with a leading zero as 3:05.
                if (seconds >= 60) {
                    var count: Long = 0
                    while (count < minutes) {
                        count += 1
                        seconds -= 60
                    }
                    // Values below ten are padded with a "0" prefix and passed as a string to the
                    // with-zero format, so 2 minutes and 7 seconds reads 2:07.
                    if (seconds < 10) {
                        bottom.txtCurrentTime.text = getString(R.string.txt_time_with_zero, minutes, "0$seconds")
                    } else {
                        bottom.txtCurrentTime.text = getString(R.string.txt_time, minutes, seconds)
                    }
                } else {
                    if (seconds < 10) {
                        bottom.txtCurrentTime.text = getString(R.string.txt_time_with_zero, minutes, "0$seconds")
                    } else {
                        bottom.txtCurrentTime.text = getString(R.string.txt_time, minutes, seconds)
                    }
                }
                // A negative total duration hides the maximum time label instead of printing a
                // negative value.
                if (secondsTotal < 0) {
                    bottom.txtMaxTime.visibility = View.INVISIBLE
                } else {
                    bottom.txtMaxTime.visibility = View.VISIBLE
                    if (secondsTotal >= 60) {
                        var count: Long = 0
                        while (count < minutesTotal) {
                            count += 1
                            secondsTotal -= 60
                        }
                        if (secondsTotal < 10) {
                            bottom.txtMaxTime.text = getString(R.string.txt_time_with_zero, minutesTotal, "0$secondsTotal")
                        } else {
                            bottom.txtMaxTime.text = getString(R.string.txt_time, minutesTotal, secondsTotal)
                        }
                    } else {
                        if (secondsTotal < 10) {
                            bottom.txtMaxTime.text = getString(R.string.txt_time_with_zero, minutesTotal, "0$secondsTotal")
                        } else {
                            bottom.txtMaxTime.text = getString(R.string.txt_time, minutesTotal, secondsTotal)
                        }
                    }
                }
                // The seek bar's max and progress are the raw millisecond values narrowed to Int,
                // so the bar's position follows the same scale as the player times.
                bottom.simpleSeekBar.max = radioManager!!.durationSongTime.toInt()
                bottom.simpleSeekBar.progress = radioManager!!.currentSongTime.toInt()
            }
            executeSeekBar()
        }, 1000)
    }
    private fun changeSingleRadio() {
        if (viewPagerMultiradio != null) {
            viewPagerMultiradio!!.visibility = View.GONE
        }
        if (imagePrev != null) {
            imagePrev!!.visibility = View.GONE
        }
        if (imagePrevMini != null) {
            imagePrevMini!!.visibility = View.GONE
        }
        if (imageNextMini != null) {
            imageNextMini!!.visibility = View.GONE
        }
        if (imageNext != null) {
            imageNext!!.visibility = View.GONE
        }
        if (coordinatorSingleRadio != null) {
            coordinatorSingleRadio!!.visibility = View.VISIBLE
        }
        if (imageVolumen != null) {
            imageVolumen!!.visibility = View.VISIBLE
        }
        if (imageTimer != null) {
            imageTimer!!.visibility = View.VISIBLE
        }
    }
    /**
     * Multiradio mode shows the pager and previous and next controls and hides the single radio
     * layout, the volume button, the timer button and the arrow; changeSingleRadio reverses this
     * except for the arrow, which it leaves as it is.
     */
    private fun changeMultiradio() {
        if (viewPagerMultiradio != null) {
            viewPagerMultiradio!!.visibility = View.VISIBLE
        }
        if (imagePrev != null) {
            imagePrev!!.visibility = View.VISIBLE
        }
        if (imagePrevMini != null) {
            imagePrevMini!!.visibility = View.VISIBLE
        }
        if (imageNextMini != null) {
            imageNextMini!!.visibility = View.VISIBLE
        }
        if (imageNext != null) {
            imageNext!!.visibility = View.VISIBLE
        }
        if (imageArrowUp != null) {
            imageArrowUp!!.visibility = View.GONE
        }
        if (coordinatorSingleRadio != null) {
            coordinatorSingleRadio!!.visibility = View.GONE
        }
        if (imageVolumen != null) {
            imageVolumen!!.visibility = View.GONE
        }
        if (imageTimer != null) {
            imageTimer!!.visibility = View.GONE
        }
    }
    /**
     * Wraps forward to the first entry after the last one. With three entries, pos goes 0, 1, 2,
     * 0.
     */
    private fun nextRadio() {
        if (pos < radioModel!!.multiradio.size - 1) {
            pos++
        } else {
            pos = 0
        }
        // The pager is moved before resetRadio so the visible page matches the entry that starts
        // playing.
        if (viewPagerMultiradio != null) {
            viewPagerMultiradio!!.setCurrentItem(pos, true)
        }
        resetRadio(pos)
    }
    /**
     * Wraps backward to the last entry from the first. With three entries, pos 0 becomes 2.
     */
    private fun prevRadio() {
        if (pos > 0) {
            pos--
        } else {
            pos = radioModel!!.multiradio.size - 1
        }
        if (viewPagerMultiradio != null) {
            viewPagerMultiradio!!.setCurrentItem(pos, true)
        }
        resetRadio(pos)
    }
    private fun playPauseClick() {
        // Any play or pause tap marks the session as radio playback, whichever branch follows.
        isRadio = true
        // Icons and equalizer bars are switched together with play or pause so the controls always
        // show the action the next tap will perform.
        if (!isPlaying()) {
            if (playPause != null) {
                playPause!!.setImageResource(R.drawable.btn_pausa)
            }
            if (fabPlayPause != null) {
                fabPlayPause!!.setImageResource(R.drawable.pause_round)
            }
            play()
            if (equalizerView != null) {
                equalizerView!!.animateBars()
            }
        } else {
            if (playPause != null) {
                playPause!!.setImageResource(R.drawable.btn_play)
            }
            if (fabPlayPause != null) {
                fabPlayPause!!.setImageResource(R.drawable.play_round)
            }
            pause()
            if (equalizerView != null) {
                equalizerView!!.stopBars()
            }
        }
    }
    private fun changeVolume() {
        val popupWindow = RelativePopupWindow(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.lyt_volume, null)
        val imageView1 = view.findViewById<ImageView>(R.id.img_volume_max)
        val imageView2 = view.findViewById<ImageView>(R.id.img_volume_min)
        imageView1.setColorFilter(Color.BLACK)
        imageView2.setColorFilter(Color.BLACK)
        val seekBar = view.findViewById<VerticalSeekBar>(R.id.seek_bar_volume)
        val thumb: Drawable = seekBar.thumb
        thumb.setColorFilter(sharedPref!!.firstColor, PorterDuff.Mode.SRC_IN)
        val progressDrawable: Drawable = seekBar.progressDrawable
        progressDrawable.setColorFilter(sharedPref!!.secondColor, PorterDuff.Mode.SRC_IN)
        val am = getSystemService(AUDIO_SERVICE) as AudioManager
        // The slider range is the device's own maximum for the music stream, so its progress maps
        // one to one onto volume steps.
        seekBar.max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volume_level = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        seekBar.progress = volume_level
        // Applies the chosen level to the music stream
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Flag 0 changes the volume without showing the system volume UI; it also fires
                // for programmatic progress changes, not only user drags.
                am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        // Focusable so that a tap outside dismisses the popup; the transparent background lets the
        // custom layout show through.
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.contentView = view
        // Requires imageVolumen to exist, which holds only in single radio mode where the button
        // is visible.
        popupWindow.showOnAnchor(imageVolumen!!, 1, 0)
    }
    fun openTimeSelectDialog() {
        val alt_bld = AlertDialog.Builder(this@MainActivity)
        alt_bld.setTitle(getString(R.string.sleep_time))
        // this is set the view from XML inside AlertDialog
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.lyt_dialog_select_time, null)
        alt_bld.setView(dialogView)
        val tv_min = dialogView.findViewById<TextView>(R.id.txt_minutes)
        tv_min.text = "1 " + getString(R.string.min)
        val frameLayout = dialogView.findViewById<FrameLayout>(R.id.frameLayout)
        // The sleep timer is chosen in whole minutes from 1 to 120.
        val seekbar = IndicatorSeekBar.with(this)
            .min(1f)
            .max(120f)
            .progress(1f)
            .thumbColor(sharedPref!!.secondColor)
            .indicatorColor(sharedPref!!.firstColor)
            .trackProgressColor(sharedPref!!.firstColor)
            .build()
        // Shows the selected number of minutes while seeking
        seekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                tv_min.text = "${seekParams.progress} ${getString(R.string.min)}"
            }

            override fun onStartTrackingTouch(bar: IndicatorSeekBar) {}

            override fun onStopTrackingTouch(bar: IndicatorSeekBar) {}
        })
        frameLayout.addView(seekbar)
        alt_bld.setPositiveButton(getString(R.string.set)) { dialog, which ->
            var hours = (seekbar.progress / 60).toString()
            var minute = (seekbar.progress % 60).toString()
            if (hours.length == 1) {
                hours = "0$hours"
            }
            if (minute.length == 1) {
                minute = "0$minute"
            }
            val totalTime = "$hours:$minute"
            // The duration is added to the current wall clock time because the alarm below uses
            // RTC_WAKEUP, which expects an absolute time.
            val total_timer = tools!!.convertToMilliSeconds(totalTime) + System.currentTimeMillis()
            // The random request code, from 0 to 99, is stored with the sleep time and keeps this
            // PendingIntent distinct from others; two timers may still draw the same code.
            val id = Random().nextInt(100)
            sharedPref!!.setSleepTime(true, total_timer, id)
            val intent = Intent(this@MainActivity, SleepTimeReceiver::class.java)
            // FLAG_ONE_SHOT lets the broadcast fire only once, and FLAG_IMMUTABLE keeps receivers
            // from altering the intent.
            val pendingIntent = PendingIntent.getBroadcast(this@MainActivity, id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            // setExact fires at the chosen time even if the device is asleep, which RTC_WAKEUP
            // demands.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, total_timer, pendingIntent)
        }
        alt_bld.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
        }
        val alert = alt_bld.create()
        alert.show()
    }
}
