package com.gallerio.radvidnuevencris.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.PictureInPictureParams
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerio.radvidnuevencris.BuildConfig
import com.gallerio.radvidnuevencris.Config
import com.gallerio.radvidnuevencris.CustomTypefaceSpan
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.dialogs.MenuDialog
import com.gallerio.radvidnuevencris.fragments.FragmentWeb
import com.gallerio.radvidnuevencris.services.RadioManager
import com.gallerio.radvidnuevencris.utilities.Tools
import eu.gsottbauer.equalizerview.EqualizerView

/**
 * Main screen of the radio player. It keeps the play controls, the bottom sheets, the drawer and
 * the fullscreen or PIP layout consistent with the playback state kept by RadioManager.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, Tools.EventListener, MenuDialog.OnMenuListener {
    private var drawer: DrawerLayout? = null
    private var toolbar: Toolbar? = null
    private var linearLayout: LinearLayout? = null
    private var linearLayoutTools: LinearLayout? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetBehaviorChat: BottomSheetBehavior<*>? = null
    private var playPause: RoundedImageView? = null
    private var fabPlayPause: ImageView? = null
    private var equalizerView: EqualizerView? = null
    private var fabShare: ImageView? = null
    private var bottomNavigationView: BottomNavigationView? = null
    private var constraintChatMain: ConstraintLayout? = null
    private var isChat = false
    private var appBarLayout: AppBarLayout? = null
    private var isTv = false
    private var isPIP = false
    private var isFullScreen = false
    private var fragmentWebInit: FragmentWeb? = null
    @JvmField
    var radioManager: RadioManager? = null
    private var radioModel: RadioModel? = null
    private var urlToPlay = "none"
    private var progressBar: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        Config.onActivityCreateSetTheme(this)
        setContentView(R.layout.activity_main)



        isTv = Config.isRunningOnTV()
        // A TV always starts in fullscreen. On a phone, isFullScreen only changes in
        // onConfigurationChanged, so the checks below that test isFullScreen really depend on isTv
        // here.
        isFullScreen = isTv
        Log.e("isTV", "" + isTv)


        // The theme is set again after setContentView, so it does not restyle views that are
        // already inflated. It mainly affects views and dialogs created later.
        val appTheme = Config.getTheme()
        val isDarkTheme = Config.isDark()
        if (isDarkTheme) {
            // The theme enum's ordinal is used as an index into these arrays. Their order must
            // match the enum, and each array needs one entry per theme.
            setTheme(Config.TV_DARK_THEMES[appTheme.ordinal])
        } else {
            setTheme(Config.TV_THEMES[appTheme.ordinal])
        }



        if (isTv) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }



        radioManager = RadioManager.Companion.with(this as Context)

        // Only TV binds to the service when the screen is created. Elsewhere the binding is left
        // to RadioManager or to later calls.
        if (isTv || isFullScreen)
            radioManager!!.bind()

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.app_name)

        /**
         * Views
         */
        appBarLayout = findViewById(R.id.app_bar)

        playPause = findViewById(R.id.playPause)
        linearLayout = findViewById(R.id.lay_parent)
        linearLayoutTools = findViewById(R.id.tools_view)
        constraintChatMain = findViewById(R.id.constraint_chat_main)
        fabPlayPause = findViewById(R.id.fabPP)
        fabShare = findViewById(R.id.fabShare)
        equalizerView = findViewById(R.id.equalizer_view)

        bottomNavigationView = findViewById(R.id.bottom_navigation)




        /**
         * fabPLay + Equalizer
         */
        fabPlayPause!!.setOnClickListener {
            // Both play buttons and the equalizer are updated together. Any new playback control
            // has to be kept in step with these three views in this branch and in updateButtons.
            if (isPlaying) {
                stopRadio()
                fabPlayPause!!.setImageResource(R.drawable.play_round)
                playPause!!.setImageResource(R.drawable.btn_play)
                equalizerView!!.stopBars()
            } else {
                // playOrPause gets the fixed Config.RADIO_URL and not urlToPlay. As a result,
                // updateButtons may compare the service URL against a different value.
                radioManager!!.playOrPause(Config.RADIO_URL)
                animateFabPlayPause()
                playPause!!.setImageResource(R.drawable.btn_pausa)
                fabPlayPause!!.setImageResource(R.drawable.pause_round)
                equalizerView!!.animateBars()
            }
        }

        // The bars start stopped. updateButtons, called at the end of onCreate, switches them on
        // again if audio is already playing.
        equalizerView!!.stopBars()


        /**
         * Donate On Click
         */
        findViewById<View>(R.id.btnDonate).setOnClickListener {
            val dialog = MaterialAlertDialogBuilder(this@MainActivity)
            dialog.setIcon(R.mipmap.ic_launcher_round)
            dialog.setMessage(resources.getString(R.string.dialog_donate))
            dialog.setPositiveButton(resources.getString(R.string.donate)) { _, _ ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // If no app can open the link, startActivity throws. The catch turns that into
                    // a toast instead of a crash.
                    intent.data = Uri.parse("https://paypal.me/donations-example")
                    startActivity(intent)
                } catch (e: Exception) {
                    Log.e("MainActivity", "" + e)
                    Toast.makeText(this@MainActivity, this@MainActivity.resources.getString(R.string.on_device_error), Toast.LENGTH_SHORT).show()
                }
            }
            dialog.setNeutralButton(resources.getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
            dialog.show()
        }

        progressBar = findViewById(R.id.progress_overlay)
        /*
         * DrawerSlider + Navview
         */
        drawer = findViewById(R.id.drawer)
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, 0, 0)
        drawer?.addDrawerListener(toggle)
        toggle.syncState()
        val app_ver = findViewById<TextView>(R.id.app_version)
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        /**
         * Init NavViews
         */

        if (!BuildConfig.DEBUG) app_ver.visibility = View.GONE else app_ver.visibility = View.VISIBLE
        if (!isTv && !isFullScreen)
            // The TV menu group gets the drawer font only in the phone layout.
            applyFontToMenuItem(navigationView.menu.findItem(Config.MENU_GROUP_TV_SLIDER))
        if (BuildConfig.DEBUG) {
            applyFontToMenuItem(navigationView.menu.findItem(Config.MENU_GROUP_TEST_SLIDER))
        } else navigationView.menu.findItem(R.id.nav_general_test).isVisible = false






        initBottomSheets()
        updateButtons()
        // This needs radioModel to be set before this point. Nothing in onCreate assigns it, so
        // when it is null this line throws instead of showing default media info.
        updateMediaInfoFromBackground(radioModel!!.radio_default, radioModel!!.radio_title, null)
    }

    fun animateFabPlayPause() {
        val animSet = AnimatorSet()
        val scaleDown1 = ObjectAnimator.ofPropertyValuesHolder(
                fabPlayPause, PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f))
        // The repeat count takes its value from the Animation.ABSOLUTE constant and not a number
        // chosen for the animator.
        scaleDown1.repeatCount = Animation.ABSOLUTE
        val scaleDown2 = ObjectAnimator.ofPropertyValuesHolder(
                fabPlayPause, PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f))
        scaleDown2.repeatCount = Animation.ABSOLUTE
        // The two animators play one after the other. Both scale up to 1.2 and never back down, so
        // after the first press the button stays enlarged.
        animSet.play(scaleDown1).after(scaleDown2)
        // Setting the duration on the set overrides each child's duration, so each step lasts 200
        // ms.
        animSet.duration = 200
        animSet.start()
    }

    private fun initBottomSheets() {
        /**
         * Init Bottom Sheets
         */
        val bottomSheet2 = findViewById<LinearLayout>(R.id.bottom_sheet_chat)
        bottomSheetBehaviorChat = BottomSheetBehavior.from(bottomSheet2)
        // linearLayout has to be a child of a CoordinatorLayout with a bottom sheet behavior, or
        // from() throws.
        bottomSheetBehavior = BottomSheetBehavior.from(linearLayout)
        // The chat sheet can't be dragged. It only opens or closes through code, so the user can't
        // pull it into a state that isChat doesn't track.
        bottomSheetBehaviorChat!!.isDraggable = false
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehaviorChat!!.state = BottomSheetBehavior.STATE_HIDDEN
        constraintChatMain!!.visibility = View.GONE
    }

    private fun updateButtons() {
        if (isPlaying) {
            // Playback counts as this screen's only when the service is streaming urlToPlay.
            // Otherwise the controls show play even while the service is busy.
            if (RadioManager.getService() != null && urlToPlay != null && urlToPlay != RadioManager.getService()!!.streamUrl) {

                playPause?.setImageResource(R.drawable.btn_play)
                fabPlayPause?.setImageResource(R.drawable.play_round)
                equalizerView?.stopBars()
            } else {

                playPause?.setImageResource(R.drawable.btn_pausa)
                fabPlayPause?.setImageResource(R.drawable.pause_round)
                equalizerView?.animateBars()
            }
        } else {

            playPause?.setImageResource(R.drawable.btn_play)
            fabPlayPause?.setImageResource(R.drawable.play_round)
            equalizerView?.stopBars()
            // When nothing is playing, the media info is cleared.
            updateMediaInfoFromBackground(null, null, null)
        }
    }

    /**
     * This differs from stopRadio in that it also stops Tools events. It is used when the activity
     * is finishing.
     */
    fun stopService() {
        radioManager!!.stopServices()
        Tools.unregisterAsListener(this)
    }

    fun stopRadio() {
        radioManager!!.stopServices()
    }

    override fun onBackPressed() {

        // Back closes the topmost layer first, in this order: drawer, expanded player sheet, chat.
        // The exit dialog appears only when none of them is open.
        if (drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.closeDrawer(GravityCompat.START)
        } else if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            changeInit()
        } else if (isChat) {
            bottomSheetBehaviorChat?.state = BottomSheetBehavior.STATE_HIDDEN
            constraintChatMain?.visibility = View.GONE
            isChat = false
        } else
            exitDialog()
    }

    fun exitDialog() {
        val dialog = AlertDialog.Builder(this as Context)
        dialog.setIcon(R.mipmap.ic_launcher)
        dialog.setTitle(R.string.app_name)
        dialog.setMessage(resources.getString(R.string.message))
        dialog.setPositiveButton(resources.getString(R.string.quit)) { dialogInterface: DialogInterface?, i: Int ->
            stopService()
            finish()
        }
                .setNegativeButton(resources.getString(R.string.minimize)) { dialogInterface: DialogInterface?, i: Int -> minimizeApp() }
                .setNeutralButton(resources.getString(R.string.cancel)) { dialogInterface: DialogInterface?, i: Int -> }
        dialog.show()
    }

    fun minimizeApp() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK is set so the launcher comes up in its own task, and this one keeps running in
        // the background.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun enterPIPMode() {

        // PIP needs API 24 and the system feature. On other devices the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                        PackageManager.FEATURE_PICTURE_IN_PICTURE
                )) {
            // From API 26 the params overload is used. Default params leave the aspect ratio up to
            // the system.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val params = PictureInPictureParams.Builder()
                enterPictureInPictureMode(params.build())
            } else
                enterPictureInPictureMode()



        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        isPIP = isInPictureInPictureMode

        Log.e("ConfigP", "" + newConfig.orientation)
        Log.e("PIP", "" + isPIP)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("ConfigC", "" + newConfig.orientation)
        // A PIP window can report portrait, so in PIP the fullscreen layout is kept no matter the
        // orientation.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                isFullScreen = true
                setTheme(R.style.FullscreenTheme)
                hideViews()
                drawer!!.fitsSystemWindows = false
            }
            Configuration.ORIENTATION_PORTRAIT -> if (isPIP) {
                isFullScreen = true
                setTheme(R.style.FullscreenTheme)
                hideViews()
                drawer!!.fitsSystemWindows = false
            } else {
                isFullScreen = false
                setTheme(R.style.tvTheme)
                showViews()
                // The tools bar is hidden again right after showViews, so portrait never shows it.
                linearLayoutTools!!.visibility = View.GONE
                drawer!!.fitsSystemWindows = true
            }
        }
    }

    fun hideViews() {
        appBarLayout!!.visibility = View.GONE
        toolbar!!.visibility = View.GONE
        bottomNavigationView!!.visibility = View.GONE
        linearLayoutTools!!.visibility = View.GONE
    }

    fun showViews() {
        appBarLayout!!.visibility = View.VISIBLE
        toolbar!!.visibility = View.VISIBLE
        bottomNavigationView!!.visibility = View.VISIBLE
        linearLayoutTools!!.visibility = View.VISIBLE
    }

    override fun onUserLeaveHint() {
        Log.e("isTV", "" + isTv)
        // Leaving the app by the home button on TV switches to PIP instead of stopping playback.
        if (isTv) {
            enterPIPMode()
        }
    }

    override fun onStart() {
        super.onStart()
        Tools.registerAsListener(this)
    }

    /**
     * Unregistering happens before super so no Tools event reaches the activity while it is
     * stopping.
     */
    override fun onStop() {
        Tools.unregisterAsListener(this)
        super.onStop()
    }

    override fun onDestroy() {
        // The service stays bound while audio plays, so playback can go on after this screen is
        // destroyed.
        if (!isPlaying) {
            radioManager!!.unbind(this)
        }
        Tools.unregisterAsListener(this)
        super.onDestroy()
    }

    fun whatsapp_link() {
        val url = "https://wa.me/" + radioModel!!.radio_whatsapp
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    fun instagram_link() {
        val uri = Uri.parse(radioModel!!.radio_instagram)
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        // The Instagram app is tried first. If it isn't installed, the same URI opens in any
        // viewer.
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(radioModel!!.radio_instagram)))
        }
    }

    fun youtube_link() {
        val youtubeURL = radioModel!!.radio_youtube
        var youtubeIntent: Intent
        try {
            // Check if youtube installed
            youtubeIntent = Intent(Intent.ACTION_VIEW)
            youtubeIntent.setPackage("com.google.android.youtube")
            youtubeIntent.data = Uri.parse(youtubeURL)
            startActivity(youtubeIntent)
        } catch (e: ActivityNotFoundException) {
            youtubeIntent = Intent(Intent.ACTION_VIEW)
            youtubeIntent.data = Uri.parse(youtubeURL)
            startActivity(youtubeIntent)
        }
    }

    fun website_link() {
        isChat = false

        hideNewRadio()
        bottomSheetBehaviorChat?.isDraggable = false
        // The title is a fixed string and not a resource, so it is not translated.
        toolbar?.title = "Sitio Web"
        bottomSheetBehaviorChat?.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        constraintChatMain?.visibility = View.GONE


        val transaction = supportFragmentManager.beginTransaction()
        val fragment_container = R.id.fragment_container
        // fragmentWebInit is never assigned in this class, so it has to be set before this call or
        // it throws.
        transaction.replace(fragment_container, fragmentWebInit!!).commit()
    }

    fun facebook_link() {
        try {
            // This is a Facebook app deep link. Without the app it throws, and the catch falls
            // back to the web URL.
            val uri = Uri.parse("fb://profile/" + radioModel!!.radio_facebook_id)
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            startActivity(likeIng)
        } catch (e: Exception) {
            val uri = Uri.parse(radioModel!!.radio_facebook_url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }


    private fun applyFontToMenuItem(mi: MenuItem) {
        val font = ResourcesCompat.getFont(this, Config.TYPEFACE_DRAWER)
        val mNewTitle = SpannableString(mi.title)
        // INCLUSIVE_INCLUSIVE lets the font also apply to text inserted at either end of the
        // title.
        mNewTitle.setSpan(CustomTypefaceSpan("", font), 0, mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mi.title = mNewTitle
    }
}
