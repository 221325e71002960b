package com.gallerio.radvidnuevencris.activities

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.dialogs.MenuDialog
import com.gallerio.radvidnuevencris.fragments.FragmentWeb
import com.gallerio.radvidnuevencris.noticias.NoticiaFragment
import com.gallerio.radvidnuevencris.podcast.PodcastFragment
import com.gallerio.radvidnuevencris.programa.ProgramaAllFragment
import com.gallerio.radvidnuevencris.services.RadioManager
import com.gallerio.radvidnuevencris.tipo_musica.TipoMusicaFragment
import com.gallerio.radvidnuevencris.utilities.SharedPref
import com.gallerio.radvidnuevencris.utilities.SleepTimeReceiver
import com.gallerio.radvidnuevencris.utilities.Tools
import com.gallerio.radvidnuevencris.videos.VideosActivity
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    Tools.EventListener,
    MenuDialog.OnMenuListener {
    private var fragmentWebNoticias: FragmentWeb? = null
    private var fragmentWebMess: FragmentWeb? = null
    private var fragmentWebProgram: FragmentWeb? = null
    private var radioModel: RadioModel? = null
    private var constraintChatMain: ConstraintLayout? = null
    private var coordinatorNewRadio: CoordinatorLayout? = null
    private var bottomSheetBehaviorChat: BottomSheetBehavior<*>? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var sharedPref: SharedPref? = null
    private var isCollapsed = false
    private var toolbar: Toolbar? = null
    private var handler: Handler? = null
    private var isTv = false
    private var isChat = false
    fun openClock() {
        // A missing SharedPref counts as "timer off", so the selection dialog opens instead of the
        // running-timer dialog.
        if (sharedPref?.isSleepTimeOn ?: false) {
            openTimeDialog()
        } else {
            openTimeSelectDialog()
        }
    }

    fun openTimeDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(getString(R.string.sleep_time))
        val layoutInflater = layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.lyt_dialog_time, null)
        dialog.setView(dialogView)
        val txtTime = dialogView.findViewById<TextView>(R.id.txt_time)
        dialog.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, which ->
        }
        dialog.setPositiveButton(
            getString(R.string.stop)
        ) { dialog, which ->
            val intent = Intent(this, SleepTimeReceiver::class.java)
            // The request code and intent must match the ones used when the alarm was set,
            // otherwise this builds a different PendingIntent and the scheduled alarm stays armed.
            val sleepIntent = PendingIntent.getBroadcast(
                this,
                sharedPref!!.sleepID, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val sleepAlarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            // The PendingIntent is cancelled and also removed from the AlarmManager, so the
            // broadcast cannot fire from either route.
            sleepIntent.cancel()
            sleepAlarmManager.cancel(sleepIntent)
            // The stored state is cleared only after the alarm is cancelled, so the flag never
            // reads off while an alarm is still pending.
            sharedPref!!.setSleepTime(false, 0, 0)
        }
        // The countdown starts before the dialog is shown and keeps posting even after the dialog
        // is dismissed, for as long as the timer stays on.
        updateTimer(txtTime, sharedPref!!.sleepTime)
        dialog.show()
    }

    private fun updateTimer(textView: TextView, time: Long) {
        // Remaining time comes from an absolute wall-clock deadline, so a changed device clock
        // shifts the countdown. At or past the deadline nothing is written and no further refresh
        // is posted, which ends the loop.
        val leftTimeInMilliseconds = time - System.currentTimeMillis()
        if (leftTimeInMilliseconds > 0) {
            // Hours are not reduced modulo a day, so a 90,061,000 ms remainder shows as
            // "25:01:01". Minutes and seconds wrap at 60.
            val hms = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(leftTimeInMilliseconds),
                TimeUnit.MILLISECONDS.toMinutes(leftTimeInMilliseconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(leftTimeInMilliseconds) % TimeUnit.MINUTES.toSeconds(1)
            )
            textView.text = hms
            // Refresh the countdown every second while the sleep timer is on
            handler!!.postDelayed({
                // The flag is checked again on each tick, so turning the timer off stops the
                // refresh chain after at most one more post. Each tick rereads the stored deadline
                // rather than reusing the first value.
                if (sharedPref!!.isSleepTimeOn) {
                    updateTimer(textView, sharedPref!!.getSleepTime())
                }
            }, 1000)
        }
    }

    fun isPlaying(): Boolean {
        // The service is checked on every call instead of being cached, so a stopped service reads
        // as not playing.
        return radioManager != null && RadioManager.getService() != null && RadioManager.getService()
            .isPlaying()
    }

    var radioManager: RadioManager? = null

    companion object {
        // Index of the selected menu entry
        private var selectedIndex = 0
    }

    private fun hideNewRadio() {
        coordinatorNewRadio?.visibility = View.GONE
    }

    private fun showNewRadio() {
        coordinatorNewRadio?.visibility = View.VISIBLE
    }

    /**
     * Each tab switch hides the chat sheet and makes it non-draggable, so the user cannot pull it
     * back over a web page. The fragments used here are created elsewhere and must be non-null
     * when this runs.
     */
    private fun changeWebMess() {
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        if (toolbar != null) {
            toolbar!!.title = "Ranking"
        }
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.visibility = View.GONE
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragmentWebMess!!)
            .commit()
    }

    private fun changeWebVideoClips() {
        isChat = false
        isTv = false
        // Playback stops before the other activity starts, and this activity finishes, so going
        // back does not return here.
        stopService()

        val listIntent = Intent(this, VideosActivity::class.java).putExtra(VideosActivity.RADIO_REMOTE, radioModel)
        startActivity(listIntent)
        finish()
    }

    private fun changeProgM() {
        isChat = false
        isTv = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        if (toolbar != null) {
            toolbar!!.title = "Contactos"
        }
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.visibility = View.GONE
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragmentWebProgram!!)
            .commit()
    }

    /**
     * Unlike the other switches, this one does not reset isTv.
     */
    private fun changeWebProg() {
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.visibility = View.GONE
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        onProgramas()
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
    }

    private fun changeNot() {
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        if (toolbar != null) {
            toolbar!!.title = "NOTICIAS"
        }
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        constraintChatMain?.visibility = View.GONE
        // A null RSS URL is passed on unchanged when no radio model is loaded.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                NoticiaFragment.newInstance(radioModel?.radio_url_rss)
            )
            .commit()
    }

    private fun changePodcast() {
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        if (toolbar != null) {
            toolbar!!.title = "RANKING"
        }
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.visibility = View.GONE
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, PodcastFragment())
            .commit()
    }

    private fun changeTipoRadios() {
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        if (toolbar != null) {
            toolbar!!.title = "PODCAST"
        }
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.visibility = View.GONE
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, TipoMusicaFragment())
            .commit()
    }

    private fun changeWebNot() {
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        if (toolbar != null) {
            toolbar!!.title = "NOTICIAS"
        }
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.visibility = View.GONE
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragmentWebNoticias!!)
            .commit()
    }

    /**
     * Same hand-off as the video clips: the service stops, the current radio model is passed on
     * under the "RADIO_REM" key, and this activity finishes.
     */
    fun changeVideo() {
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.visibility = View.GONE
        stopService()
        val intent = Intent(this, TvActivity::class.java).putExtra("RADIO_REM", radioModel)
        startActivity(intent)
        finish()
    }

    /**
     * Only the home view shows the new-radio panel. Every other switch hides it.
     */
    private fun changeInit() {
        showNewRadio()
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.visibility = View.GONE
        isChat = false
        bottomSheetBehaviorChat?.setDraggable(false)
    }

    private fun onProgramas() {
        if (toolbar != null) {
            toolbar!!.title = "PROGRAMACION"
        }
        isCollapsed = true
        hideNewRadio()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ProgramaAllFragment())
            .commit()
    }

    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The index lives in the companion object, so it survives recreation of the activity even
        // without this bundle entry. The bundle only adds persistence across process death.
        outState.putInt("selected_index", selectedIndex)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        val id = item.itemId
        if (id == R.id.share) {
            val sendIntent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // trimIndent drops the common indentation, so the share text and the store link arrive
            // on two separate lines.
            val sAux = """
                    ${getString(R.string.share_text)}
                    https://play.google.com/store/apps/details?id=$packageName
                    """.trimIndent()
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux)
            sendIntent.setType("text/plain")
            startActivity(Intent.createChooser(sendIntent, "Share"))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This code must equal the literal 1 matched in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST = 1
    private fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            ), PERMISSION_REQUEST
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The grant check relies on the order in which the permissions were requested. It
            // reads index 1 after only checking that the result array is not empty.
            1 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openFragment()
            }
        }
    }

    /**
     * The toast is shown before finish, so it stays visible after the activity closes.
     */
    private fun permissionsNotGranted() {
        Toast.makeText(this, R.string.toast_permissions_not_granted, Toast.LENGTH_SHORT).show()
        finish()
    }
}
