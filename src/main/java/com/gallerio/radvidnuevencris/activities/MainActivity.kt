/*
 * Runs the main radio screen. It reads a RadioModel from the launching intent, builds the player
 * and chat bottom sheets, the drawer and the bottom navigation, and streams urlToPlay through
 * RadioManager. Navigation handlers either swap fragments into fragment_container or stop playback
 * and hand off to another activity; resetRadio, playPodcast, playMusica and regresarLive each set
 * urlToPlay before calling play(). Track metadata arrives through the Tools.EventListener callback
 * and is drawn by updateMediaInfoFromBackground, which falls back to the background loaded by
 * changeFondo or to the multiradio artwork. onResume and onPause pair up the Firestore online
 * counter, the chat page listeners and the LiveData observers for today's schedule, so each must
 * undo what the other adds.
 */
package com.gallerio.radvidnuevencris.activities

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.gallerio.radvidnuevencris.BuildConfig
import com.gallerio.radvidnuevencris.Config
import com.gallerio.radvidnuevencris.CustomTypefaceSpan
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.adapters.ChatAdapter
import com.gallerio.radvidnuevencris.adapters.MultiradioAdapter
import com.gallerio.radvidnuevencris.databinding.ActivityMainBinding
import com.gallerio.radvidnuevencris.dialogs.MenuDialog
import com.gallerio.radvidnuevencris.fragments.FragmentWeb
import com.gallerio.radvidnuevencris.mensaje.MensajeActivity
import com.gallerio.radvidnuevencris.models.Chat
import com.gallerio.radvidnuevencris.new_radio.NewRadioFragment
import com.gallerio.radvidnuevencris.panelPublic
import com.gallerio.radvidnuevencris.noticias.NoticiaFragment
import com.gallerio.radvidnuevencris.podcast.PodcastFragment
import com.gallerio.radvidnuevencris.podcast.PodcastModel
import com.gallerio.radvidnuevencris.programa.ProgramaAllFragment
import com.gallerio.radvidnuevencris.programa.ProgramaModel
import com.gallerio.radvidnuevencris.programa.ProgramaViewModel
import com.gallerio.radvidnuevencris.services.RadioManager
import com.gallerio.radvidnuevencris.services.metadata.Metadata
import com.gallerio.radvidnuevencris.tipo_musica.TipoMusicaFragment
import com.gallerio.radvidnuevencris.tipo_musica.musica.MusicaModel
import com.gallerio.radvidnuevencris.utilities.SharedPref
import com.gallerio.radvidnuevencris.utilities.SleepTimeReceiver
import com.gallerio.radvidnuevencris.utilities.Tools
import com.gallerio.radvidnuevencris.videos.VideosActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.labo.kaji.relativepopupwindow.RelativePopupWindow
import com.makeramen.roundedimageview.RoundedImageView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import eu.gsottbauer.equalizerview.EqualizerView
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.StringTokenizer
import java.util.concurrent.TimeUnit
import jp.wasabeef.blurry.Blurry

/**
 * Main screen of the radio player. It keeps the play controls, the bottom sheets, the drawer and
 * the fullscreen or PIP layout consistent with the playback state kept by RadioManager.
 *
 * The suppressions cover deprecated platform calls such as the no-argument Handler constructor,
 * object-literal listeners and shadowed names kept throughout this class.
 */
@Suppress("DEPRECATION", "ObjectLiteralToLambda", "RedundantSuspendModifier", "NAME_SHADOWING")
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    Tools.EventListener, MenuDialog.OnMenuListener {

    /**
     * Only selectedIndex changes at runtime. onCreate resets it to 0 on a fresh start, and
     * onSaveInstanceState writes it under SELECTED_TAG.
     */
    companion object {

        /**
         * Index of the selected menu entry. Held in the companion object, so the value is shared
         * by every instance and survives activity recreation while the process lives, unlike the
         * instance fields below.
         */
        private var selectedIndex = 0

        private const val SELECTED_TAG = "selected_index"

        private const val COLLAPSING_TOOLBAR_FRAGMENT_TAG = "collapsing_toolbar"

        /**
         * This is the extra key under which onCreate expects the RadioModel parcel. It is public,
         * so callers that start this activity can use the same key.
         */
        const val RADIO_REMOTE = "RADIO_RE"

        private const val REQUEST_CODE = 1

        private const val PERMISSION = 12

        private const val COLLAPSING_TOOLBAR = 0

        var FRAGMENT_DATA = "transaction_data"

        var FRAGMENT_CLASS = "transation_target"

    }

    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    private var bottomNavigationView: BottomNavigationView? = null
    private var navigationView: NavigationView? = null
    private var navigationMenu: NavigationView? = null
    private var appBarLayout: AppBarLayout? = null
    private var recyclerChat: RecyclerView? = null
    private var equalizerView: EqualizerView? = null
    private var toolbar: Toolbar? = null
    private var drawerLayout: DrawerLayout? = null
    /**
     * This is the pager over the multiradio stations. Its page callback, nextRadio and prevRadio
     * all write pos, so the page index and pos stay in step.
     */
    private var viewPagerMultiradio: ViewPager2? = null
    private var adapterMulti: MultiradioAdapter? = null

    /**
     * The binding is inflated first in onCreate and gives access to the player sheet
     * (layoutBottom) and the chat sheet (layoutChat). Because it is lateinit, any access before
     * onCreate assigns it throws.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * This is assigned in onCreate before the RADIO_REMOTE check. So even when the activity
     * finishes early, onDestroy can read isPlaying without an uninitialised-property error.
     */
    lateinit var radioManager: RadioManager

    private var isCollapsed = false
    private var shouldOpenFragment = false

    /**
     * There are two bottom sheets. The player sheet starts collapsed and is never left hidden; the
     * chat sheet starts hidden and is expanded by changeChat. The chat callback turns off dragging
     * of the player sheet while the chat is expanded.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetBehaviorChat: BottomSheetBehavior<*>? = null

    //CHAT
    private var isChat = false
    private var relativeRadio: RelativeLayout? = null

    private var currentTimeSong: Long = 0
    /**
     * This starts equal to isTv. onConfigurationChanged sets it true in landscape or in portrait
     * PIP, and false in plain portrait. onCreate reads it before any configuration change, so
     * there it always mirrors isTv.
     */
    private var isFullScreen = false
    /**
     * onPictureInPictureModeChanged updates this flag. onConfigurationChanged reads it, so a
     * portrait-shaped PIP window still gets the fullscreen layout.
     */
    private var isPIP = false
    private var fondoRadio: RelativeLayout? = null

    private var constraintRegresar: ConstraintLayout? = null
    private var constraintChatMain: ConstraintLayout? = null

    private var imageVolumen: ImageButton? = null
    private var imageTimer: ImageButton? = null

    /**
     * This is set from Config.isRunningOnTV() in onCreate. The section-switching methods reset it
     * to false, and onUserLeaveHint enters PIP only while it is still true.
     */
    private var isTv = false
    private var buttonLogin: Button? = null
    private var coordinatorNewRadio: CoordinatorLayout? = null
    private var lisContador: ListenerRegistration? = null

    var isRadio = true

    private var imageNext: ImageButton? = null
    private var imagePrev: ImageButton? = null

    /**
     * This Handler is created on the thread that constructs the activity, which is the main
     * thread. updateTimer posts its one-second countdown ticks on it.
     */
    var handler = Handler()
    /**
     * changeFondo sets this from the background file's extension. When no artwork bitmap is
     * available, updateMediaInfoFromBackground uses it to choose between gifFondo and drawFondo.
     */
    private var isGif = false
    /**
     * This is the index into radioModel.multiradio of the selected station. nextRadio and
     * prevRadio wrap it around. updateMediaInfoFromBackground and changeImagesMulti index the list
     * with it, so it must stay below the list size.
     */
    private var pos = 0

    //Models DataBase
    private var radioModel: RadioModel? = null

    /**
     * This is used for convertToMilliSeconds when the sleep-timer picker computes the alarm time.
     */
    var tools: Tools? = null
    private var musica: MusicaModel? = null
    private var imageNextMini: ImageView? = null
    private var imagePrevMini: ImageView? = null
    var drawer: DrawerLayout? = null
    private var coordinatorSingleRadio: CoordinatorLayout? = null
    /**
     * onCreate places this fragment in containerRadioMain. Artwork and the current program list
     * are pushed into it through setImageBitmap, setImageDraw, setImageDrawRes and setProgs. Each
     * call goes through a null check because the fragment is created late in onCreate.
     */
    var newRadio: NewRadioFragment? = null

    //Variable para guardar la URL de la radio
    /**
     * Holds the stream that play() uses; regresarLive resets it to the live radio URL. It stays
     * "none" when neither a multiradio entry nor a non-empty radio_url is available.
     */
    private var urlToPlay: String? = "none"

    //BOTTOM SHEET
    private var textCancionFull: TextView? = null
    private var textArtistaFull: TextView? = null

    private var textCancion: TextView? = null
    private var textArtista: TextView? = null
    private var playPause: RoundedImageView? = null
    private var fabPlayPause: ImageView? = null
    private var fabShare: ImageView? = null

    /**
     * The view model is scoped to this activity. onResume asks it for the programs, and
     * initObservers routes the resulting list to changeProg.
     */
    private val viewModel: ProgramaViewModel by viewModels()

    private var imageFondoBottom: ImageView? = null
    /**
     * This receives the Facebook login results that onActivityResult forwards. loginFacebook
     * registers its callback on this same instance.
     */
    private val callbackManager = CallbackManager.Factory.create()
    var imageBottom: RoundedImageView? = null
    private var layoutTv: MaterialRippleLayout? = null
    private var layoutYoutube: MaterialRippleLayout? = null
    private var layoutWeb: MaterialRippleLayout? = null
    private var layoutInsta: MaterialRippleLayout? = null
    private var layoutFacebook: MaterialRippleLayout? = null
    private var layoutWhatsapp: MaterialRippleLayout? = null

    //CHAT
    private var fabChat: FloatingActionButton? = null
    private var editChat: EditText? = null
    private var cardChat: CardView? = null
    var adapter: ChatAdapter? = null

    private var imageArt: ImageView? = null

    /**
     * getsChats clears this flag each time a chat snapshot arrives.
     */
    var isLoading = false
    var isLastPage = false

    var isFirst = true
    private var imageArrowUp: RoundedImageView? = null
    /**
     * This stores the sleep-timer state (on flag, end time and alarm request id). It also stores
     * the two theme colours used to tint the volume popup and the timer picker.
     */
    var sharedPref: SharedPref? = null
    private var linearLayoutTools: LinearLayout? = null
    private var linearLayout: LinearLayout? = null
    /**
     * This is true while the user drags the progress bar and for one second after release. During
     * that time executeSeekBar does not write the bar's position or the time labels.
     */
    private var seekbarLoading = false
    private var textVistas: TextView? = null
    /**
     * This is non-null while a podcast plays. updateMediaInfoFromBackground then skips its text
     * and artwork updates, so the podcast title and image stay on screen. regresarLive clears it.
     */
    private var podcast: PodcastModel? = null

    /**
     * sendMessage() sets this flag so that the next snapshot handled in getsChats scrolls the list
     * to the newest message. getsChats resets it after scrolling.
     */
    private var sendMessage = false

    /**
     * changeFondo loads these background drawables. updateMediaInfoFromBackground falls back to
     * them for single-station mode when a metadata update has no image.
     */
    private var drawFondo: Drawable? = null
    private var gifFondo: GifDrawable? = null
    /**
     * This is true when the latest metadata update carried a bitmap. While it is true,
     * changeFondo's Glide targets keep that artwork instead of overwriting it with the background.
     */
    private var existFondo = false

    private var lottieFacebook: LottieAnimationView? = null
    private var lottieWhatsapp: LottieAnimationView? = null
    private var lottieInsta: LottieAnimationView? = null
    private var lottieWeb: LottieAnimationView? = null
    private var lottieYoutube: LottieAnimationView? = null
    private var lottieTv: LottieAnimationView? = null

    /**
     * The web fragments are created once in onCreate from the station's URLs. The navigation
     * methods reuse the same instances each time they are shown.
     */
    private var fragmentWebNoticias: FragmentWeb? = null
    private var fragmentWebVideo: FragmentWeb? = null
    private var fragmentWebInit: FragmentWeb? = null
    private var fragmentWebMess: FragmentWeb? = null
    private var fragmentWebProgram: FragmentWeb? = null
    private var fragmentWeb: FragmentWeb? = null

    private var progressBar: View? = null

    private var onBackClickListener: OnBackClickListener? = null

    /**
     * This collects every chat page listener that getsChats adds. removeListeners detaches and
     * clears all of them in onPause, so each onResume starts again from a fresh first page.
     */
    private val firestoreListener = ArrayList<ListenerRegistration>()

    interface OnBackClickListener {
        // When user click back button from this activity
        // this override method is fired
        fun onBackClick(): Boolean
    }

    /**
     * The order in this method matters. The binding is set before any findViewById, and
     * radioManager is assigned before the RADIO_REMOTE check. radioModel must be non-null before
     * any listener that dereferences it is installed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Config.onActivityCreateSetTheme(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // On TV the screen starts fullscreen and locked to landscape. The service is also bound
        // right away instead of waiting for onResume.
        isTv = Config.isRunningOnTV()
        isFullScreen = isTv
        Log.e("isTV", "" + isTv)


        // The theme's ordinal indexes both arrays, so TV_DARK_THEMES and TV_THEMES need an entry
        // for every theme value Config can return.
        val appTheme = Config.getTheme()
        val isDarkTheme = Config.isDark()
        if (isDarkTheme) {
            setTheme(Config.TV_DARK_THEMES[appTheme.ordinal])
        } else {
            setTheme(Config.TV_THEMES[appTheme.ordinal])
        }



        if (isTv) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }



        radioManager = RadioManager.with(this)

        // isFullScreen was just copied from isTv, so this binds only on TV. Other devices bind in
        // onResume.
        if (isTv || isFullScreen)
            radioManager.bind()


        sharedPref = SharedPref(this)
        sharedPref!!.setCheckSleepTime()


        tools = Tools(this)

         // Everything below assumes radioModel is non-null, so a missing RADIO_REMOTE extra shows
         // a toast and closes the activity before any view is touched.
         radioModel = intent.getParcelableExtra(RADIO_REMOTE)

        if (radioModel==null){
            Toast.makeText(this,"Error en la radio",Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // The chat panel starts hidden. changeChat shows it, and the back press and the
        // section-switching methods hide it again.
        coordinatorNewRadio = findViewById<CoordinatorLayout>(R.id.containerRadioMain)

        constraintChatMain = findViewById<ConstraintLayout>(R.id.constraintChatMain)
        constraintChatMain?.visibility = View.GONE

        // Multiradio artwork paths are relative, so they are appended to the panel's public folder
        // before Glide loads them into the page image.
        adapterMulti = MultiradioAdapter(radioModel!!.multiradio) { url: String, img: ImageView ->
            Glide.with(this)
                .load(panelPublic(url))
                .into(img)
        }

        viewPagerMultiradio?.adapter = adapterMulti
        // Selecting a page switches station. The page index becomes pos, and resetRadio restarts
        // playback on that station's URL.
        viewPagerMultiradio?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pos = position
                resetRadio(position)
            }
        })

        // The full-size and mini arrows route to the same nextRadio and prevRadio methods, so both
        // sets stay on the same station.
        imageNext?.setOnClickListener {
            nextRadio()
        }

        imagePrev?.setOnClickListener {
            prevRadio()
        }


        imageNextMini?.setOnClickListener {
            nextRadio()
        }

        imagePrevMini?.setOnClickListener {
            prevRadio()
        }

        // This back-to-live control is shown by playPodcast and playMusica and hidden again by
        // regresarLive.
        constraintRegresar?.setOnClickListener {
            regresarLive()
        }

        drawer = findViewById<DrawerLayout>(R.id.drawer_layout)


        appBarLayout = findViewById<AppBarLayout>(R.id.appBarMain)


        toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setTitle(getString(R.string.app_name))
        toolbar?.setTitleTextColor(getColor(R.color.black))

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.app_name)


        fondoRadio = findViewById<RelativeLayout>(R.id.relative_radio)

        toolbar?.setNavigationOnClickListener {
        }

        binding.layoutBottom.btnHidePlayer.setOnClickListener {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        fabPlayPause = findViewById<ImageView>(R.id.btn_play_pause)

        equalizerView = findViewById<EqualizerView>(R.id.equalizer)

        // The bars start stopped. playPauseClick, startResume and updateButtons animate or stop
        // them to match playback.
        equalizerView!!.stopBars()


        /**
         * Donate On Click
         */
        findViewById<View>(R.id.btnDonate).setOnClickListener {
            // The browser intent is wrapped in try/catch. A device with no app to open the page
            // shows the on_device_error toast instead of crashing.
            val dialog = MaterialAlertDialogBuilder(this@MainActivity)
            dialog.setIcon(R.mipmap.ic_launcher_round)
            dialog.setMessage(resources.getString(R.string.dialog_donate))
            dialog.setPositiveButton(resources.getString(R.string.donate)) { _, _ ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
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
        // The TV group title gets the drawer typeface only when not on TV. The test group is
        // restyled in debug builds, and its nav_general_test item is hidden in release builds.
        if (!isTv && !isFullScreen)
            applyFontToMenuItem(navigationView.menu.findItem(Config.MENU_GROUP_TV_SLIDER))
        if (BuildConfig.DEBUG) {
            applyFontToMenuItem(navigationView.menu.findItem(Config.MENU_GROUP_TEST_SLIDER))
        } else navigationView.menu.findItem(R.id.nav_general_test).isVisible = false


        imageArt = findViewById<ImageView>(R.id.albumArt)


        playPause = findViewById<RoundedImageView>(R.id.image_play_radio)

        linearLayoutTools = findViewById<LinearLayout>(R.id.linear_bottom_radio)

        imageArrowUp = findViewById<RoundedImageView>(R.id.image_arrowtop_radio)


        imageBottom = findViewById<RoundedImageView>(R.id.image_bottom_radio)


        textArtista = findViewById<TextView>(R.id.text_artista_radio)
        textCancion = findViewById<TextView>(R.id.text_cancion_radio)


        textArtistaFull = findViewById<TextView>(R.id.now_playing)
        textCancionFull = findViewById<TextView>(R.id.now_playing_title)


        imageTimer = findViewById<ImageButton>(R.id.img_timer)
        imageVolumen = findViewById<ImageButton>(R.id.img_volume)

        layoutFacebook = findViewById<MaterialRippleLayout>(R.id.layout_facebook)
        layoutWhatsapp = findViewById<MaterialRippleLayout>(R.id.layout_whatsapp)
        layoutInsta = findViewById<MaterialRippleLayout>(R.id.layout_instagram)
        layoutWeb = findViewById<MaterialRippleLayout>(R.id.layout_website)


        relativeRadio = findViewById<RelativeLayout>(R.id.relativeRadioMain)

        // The player sheet is built on the layoutBottom view and starts collapsed, with the tools
        // row visible.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottom.relativeRadioMain)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

        linearLayoutTools?.visibility = View.VISIBLE


        // Visibility follows the sheet state. While dragging, both the tools row and the expanded
        // player container show. Collapsed keeps only the tools row, and expanded keeps only the
        // container. A hidden state is turned straight back into collapsed, so the mini player
        // cannot be swiped away.
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, i: Int) {
                Log.e("STATUS", "" + i)

                if (i == BottomSheetBehavior.STATE_DRAGGING) {

                    linearLayoutTools?.visibility = View.VISIBLE

                    binding.layoutBottom.coordinatorContainerRadio.visibility = View.VISIBLE

                }

                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    linearLayoutTools?.visibility = View.VISIBLE

                    binding.layoutBottom.coordinatorContainerRadio.visibility = View.GONE


                }

                if (i == BottomSheetBehavior.STATE_HIDDEN) {

                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
                if (i == BottomSheetBehavior.STATE_EXPANDED) {
                    linearLayoutTools?.visibility = View.GONE

                    binding.layoutBottom.coordinatorContainerRadio.visibility = View.VISIBLE


                }
            }

            override fun onSlide(view: View, v: Float) {}
        })

        cardChat = findViewById<CardView>(R.id.cardChat)

        // The chat sheet starts hidden. changeChat is the way it opens.
        bottomSheetBehaviorChat = BottomSheetBehavior.from(binding.layoutChat.cardChat)
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)


        findViewById<ImageView>(R.id.imageCloseInit).setOnClickListener {
            bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }


        // containerWebInit is filled with the programs page only when the station has a programs
        // URL.
        if (radioModel!!.radio_menu_programas!=null){
            supportFragmentManager.beginTransaction().replace(R.id.containerWebInit, FragmentWeb.newInstance(radioModel!!.radio_menu_programas, false)).commit()
        }



        textVistas = findViewById<TextView>(R.id.textConectadoChat)


        constraintChatMain?.visibility = View.GONE

        // When the chat expands, the player sheet is locked and the chat sheet becomes draggable.
        // A drag down to collapsed is turned into hidden and the chat panel is removed, so the
        // chat is either fully open or gone. Once hidden, it stops taking drags until changeChat
        // enables them again.
        bottomSheetBehaviorChat?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.e("BOTTOM_CHAT", "" + newState)

                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior?.setDraggable(false)
                    bottomSheetBehaviorChat?.setDraggable(true)
                }

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehaviorChat?.state = BottomSheetBehavior.STATE_HIDDEN
                    constraintChatMain?.visibility = View.GONE

                }

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                    bottomSheetBehaviorChat?.setDraggable(false)

                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        // Each fragment is built once here from one station field. Showing any of them replaces
        // whatever fragment_container holds at that moment.
        fragmentWeb = FragmentWeb.newInstance(radioModel!!.radio_web, false)
        fragmentWebInit = FragmentWeb.newInstance(radioModel!!.radio_menu_nicio, false)
        fragmentWebVideo = FragmentWeb.newInstance(radioModel!!.radio_video, false)
        fragmentWebNoticias = FragmentWeb.newInstance(radioModel!!.radio_menu_noticias, false)
        fragmentWebProgram = FragmentWeb.newInstance(radioModel!!.radio_menu_programas, false)
        fragmentWebMess = FragmentWeb.newInstance(radioModel!!.radio_menu_mensajes, false)

        playPause?.setOnClickListener { playPauseClick() }

        fabPlayPause?.setOnClickListener { playPauseClick() }

        // The MenuDialog gets this activity as its listener. Its entries come back through the
        // inicio through messM overrides at the end of this class.
        imageArrowUp?.setOnClickListener {
            MenuDialog.newInstance(radioModel!!, this).show(supportFragmentManager, "")
        }


        // A running sleep timer opens the countdown dialog, whose button stops it. Otherwise the
        // picker dialog schedules a new timer. openClock applies the same rule for other callers.
        imageTimer?.setOnClickListener {

            if (sharedPref!!.isSleepTimeOn) {
                openTimeDialog()
            } else {
                openTimeSelectDialog()
            }
        }

        imageVolumen?.setOnClickListener { changeVolume() }

        layoutFacebook?.setOnClickListener { facebook_link() }
        layoutWhatsapp?.setOnClickListener { whatsapp_link() }
        layoutYoutube?.setOnClickListener { youtube_link() }
        layoutInsta?.setOnClickListener { instagram_link() }
        layoutWeb?.setOnClickListener { website_link() }
        layoutTv?.setOnClickListener { changeVideo() }



        bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavMain)

        // The listener returns true for every item, so the tapped item is always shown as
        // selected. That includes menu_video, whose handler starts VideosActivity and finishes
        // this activity. The menu_mensajes tab opens the music categories through
        // changeTipoRadios.
        bottomNavigationView?.setOnNavigationItemSelectedListener { item ->
            val id = item.getItemId()
            if (id == R.id.menu_radio) {

                changeInit()

            } else if (id == R.id.menu_video) {

               changeWebVideoClips()


            } else if (id == R.id.menu_noticias) {

                changeNot()


            } else if (id == R.id.menu_programas) {

                changeWebProg()


            } else if (id == R.id.menu_mensajes) {

                changeTipoRadios()

            }
            true
        }


        // radioManager is reassigned here from the no-argument RadioManager.with(). The later
        // bind, play, seek and polling calls all use this value.
        radioManager = RadioManager.with()


        Handler().postDelayed({

        }, 2000)

        // On recreation from saved state, onCreate stops here. Everything below runs only on a
        // fresh start: the seek listener, the default fragment, the link visibility, the
        // background, the chat, the stream URL, the tab pruning, the newRadio fragment, the seek
        // polling and the default media info.
        if (savedInstanceState != null) {
            return
        }


        // A seek is committed only on release. Starting a drag pauses the polling writes. Release
        // seeks to the thumb position, which is in milliseconds because the bar's max is the song
        // duration. Polling resumes after one second.
        binding.layoutBottom.simpleSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekbarLoading = true

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                radioManager.seekTo(binding.layoutBottom.simpleSeekBar.getProgress().toLong())

                updateSeekBarValues()

            }

        })


        // This resets the shared menu index on each fresh start. The web fragment is added under
        // the collapsing-toolbar tag.
        selectedIndex = 0
        // show the web fragment by default
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragmentWeb!!, COLLAPSING_TOOLBAR_FRAGMENT_TAG).commit()


        // Each link button and its Lottie animation appear only when the matching field is
        // non-empty. Facebook needs both the page URL and the profile id, because facebook_link
        // tries the id first and falls back to the URL.
        if (radioModel!=null){
            if (radioModel!!.radio_whatsapp!=null&&radioModel!!.radio_whatsapp!!.isNotEmpty() ){
                layoutWhatsapp?.visibility = View.VISIBLE
                lottieWhatsapp?.visibility = View.VISIBLE
            } else {
                layoutWhatsapp?.visibility = View.GONE
                lottieWhatsapp?.visibility = View.GONE
            }
            if (radioModel!!.radio_facebook_url!=null&&radioModel!!.radio_facebook_url!!.isNotEmpty()&&radioModel!!.radio_facebook_id!=null && radioModel!!.radio_facebook_id!!.isNotEmpty() ){
                layoutFacebook?.visibility = View.VISIBLE
                lottieFacebook?.visibility = View.VISIBLE

            } else {
                layoutFacebook?.visibility = View.GONE
                lottieFacebook?.visibility = View.GONE
            }
            if (radioModel!!.radio_instagram!=null&&radioModel!!.radio_instagram!!.isNotEmpty() ){
                layoutInsta?.visibility = View.VISIBLE
                lottieInsta?.visibility = View.VISIBLE
            } else {
                layoutInsta?.visibility = View.GONE
                lottieInsta?.visibility = View.GONE
            }
            if (radioModel!!.radio_youtube!=null&&radioModel!!.radio_youtube!!.isNotEmpty() ){
                layoutYoutube?.visibility = View.VISIBLE
                lottieYoutube?.visibility = View.VISIBLE
            } else {
                layoutYoutube?.visibility = View.GONE
                lottieYoutube?.visibility = View.GONE
            }
            if (radioModel!!.radio_web!=null&&radioModel!!.radio_web!!.isNotEmpty() ){
                layoutWeb?.visibility = View.VISIBLE
                lottieWeb?.visibility = View.VISIBLE
            } else {
                layoutWeb?.visibility = View.GONE
                lottieWeb?.visibility = View.GONE
            }
            if (radioModel!!.radio_video!=null&&radioModel!!.radio_video!!.isNotEmpty() ){
                layoutTv?.visibility = View.VISIBLE
                lottieTv?.visibility = View.VISIBLE
            } else {
                layoutTv?.visibility = View.GONE
                lottieTv?.visibility = View.GONE
            }
        }


        // This runs after imageArt and imageBottom are found above, because its Glide targets
        // write into those views when the background finishes loading.
        changeFondo()


        initChatCom()


        // With multiradio entries, the first entry is the initial stream and the pager controls
        // are shown. Otherwise the single-station layout is used.
        if (radioModel!!.multiradio.isNotEmpty()){
            urlToPlay = radioModel!!.multiradio.first().multiradio_url
            changeMultiradio()
        }else{
            changeSingleRadio()
            if (radioModel!!.radio_url.isNotEmpty()){
                urlToPlay = radioModel!!.radio_url
            }
        }

        // The noticias and mensajes tabs are removed when the station's matching menu URL is null
        // or empty.
        if (radioModel?.radio_menu_noticias==null || radioModel?.radio_menu_noticias!!.isEmpty()){
            bottomNavigationView?.menu?.removeItem(R.id.menu_noticias)
        }

        if (radioModel?.radio_menu_mensajes==null || radioModel?.radio_menu_mensajes!!.isEmpty()){
            bottomNavigationView?.menu?.removeItem(R.id.menu_mensajes)
        }

        // The fragment is created after changeFondo has started its load. Glide delivers results
        // later, and each target checks newRadio before using it.
        newRadio = NewRadioFragment.newInstance(radioModel!!).also {
            supportFragmentManager.beginTransaction().replace(R.id.containerRadioMain, it).commit()
        }

        // One call starts the progress polling; each run schedules the next.
        executeSeekBar()

        binding.layoutBottom.let {

            it.imgWhatsapp.setOnClickListener { whatsapp_link() }
            it.imgFacebook.setOnClickListener { facebook_link() }
            it.imgInstagram.setOnClickListener { instagram_link() }
            it.imgWeb.setOnClickListener { website_link() }
            it.imgYoutube.setOnClickListener { youtube_link() }

        }
        // No playback has been requested yet. If the service reports nothing playing,
        // updateButtons resets the texts through updateMediaInfoFromBackground(null, null, null).
        // The next call then writes radio_default to the artist lines and radio_title to the song
        // lines.
        updateButtons()
        // This needs radioModel to be set before this point; onCreate has already returned when
        // the RADIO_REMOTE extra is missing, so the radio's default media info is shown here.
        updateMediaInfoFromBackground(radioModel!!.radio_default, radioModel!!.radio_title, null)
    }

    /**
     * This hands off to MensajeActivity. Playback services stop and this activity finishes, so
     * coming back needs a new launch carrying the station extra.
     */
    fun changeMensaje() {
        isChat = false
        isTv = false
        stopService()
        startActivity(Intent(this@MainActivity, MensajeActivity::class.java).putExtra("RADIO_REMOTE", radioModel))
        finish()
    }
    /**
     * This clears seekbarLoading one second after a seek. executeSeekBar starts writing the bar
     * and labels again only after that delay.
     */
    private fun updateSeekBarValues() {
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
     * This pauses the current stream, switches urlToPlay to the station at position and plays it.
     * It then writes the station name to the song lines and the description to the artist lines,
     * and reloads the artwork. position must be inside multiradio, or the list access throws.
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
     * This polls RadioManager once a second on the main looper, and each run posts the next one at
     * its end. Nothing is written while seekbarLoading is true.
     */
    private fun executeSeekBar() {
        //SEEKBAR
        Handler(Looper.getMainLooper()).postDelayed({
            if (!seekbarLoading) {
                val millisecondsTotal = radioManager.durationSongTime
                var minutesTotal = TimeUnit.MILLISECONDS.toMinutes(millisecondsTotal)
                var secondsTotal = TimeUnit.MILLISECONDS.toSeconds(millisecondsTotal)
                val milliseconds = radioManager.currentSongTime
                var minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
                var seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
                val bottom = binding.layoutBottom
                // Seconds are brought below 60 by subtracting 60 for each whole minute. For
                // example, 125 000 ms gives minutes 2 and seconds 125. The loop subtracts 120,
                // leaving 5, and since 5 is below 10 txt_time_with_zero gets 2 and "05".
                if (seconds >= 60) {
                    var count: Long = 0
                    while (count < minutes) {
                        count += 1
                        seconds -= 60
                    }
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
                // A negative total duration gives negative seconds and hides the max-time label.
                // Any total of zero or more is formatted the same way as the current time.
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
                // Both values are milliseconds cast to Int, which matches the millisecond progress
                // that the seek listener passes to seekTo.
                bottom.simpleSeekBar.max = radioManager.durationSongTime.toInt()
                bottom.simpleSeekBar.progress = radioManager.currentSongTime.toInt()
            }
            executeSeekBar()
        }, 1000)
    }
    /**
     * This hides every multiradio control and shows the single-station container with the volume
     * and timer buttons. changeMultiradio does the reverse and also hides the arrow that opens
     * MenuDialog.
     */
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
     * This wraps at the end: with 3 stations, pos goes 0, 1, 2, 0. It needs a non-empty multiradio
     * list, because resetRadio indexes it.
     */
    private fun nextRadio() {
        if (pos < radioModel!!.multiradio.size - 1) {
            pos++
        } else {
            pos = 0
        }
        if (viewPagerMultiradio != null) {
            viewPagerMultiradio!!.setCurrentItem(pos, true)
        }
        resetRadio(pos)
    }
    /**
     * From 0 this wraps to the last index; with 3 stations that is 2.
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
    /**
     * The icons and equalizer change before the play or pause call. They are chosen from isPlaying
     * as read at click time, so the buttons show the intended state before the service reports it.
     */
    private fun playPauseClick() {
        isRadio = true
        if (!isPlaying) {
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
    /**
     * The popup's vertical bar runs from 0 to the music stream's maximum and starts at the current
     * level. It is anchored to imageVolumen with !!, so that view must have been found in
     * onCreate.
     */
    private fun changeVolume() {
        val popupWindow = RelativePopupWindow(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.lyt_volume, null)
        val imageVolumeMax = view.findViewById<ImageView>(R.id.img_volume_max)
        val imageVolumeMin = view.findViewById<ImageView>(R.id.img_volume_min)
        imageVolumeMax.setColorFilter(Color.BLACK)
        imageVolumeMin.setColorFilter(Color.BLACK)
        val seekBar = view.findViewById<VerticalSeekBar>(R.id.seek_bar_volume)
        val thumb: Drawable = seekBar.thumb
        thumb.setColorFilter(sharedPref!!.firstColor, PorterDuff.Mode.SRC_IN)
        val progressDrawable: Drawable = seekBar.progressDrawable
        progressDrawable.setColorFilter(sharedPref!!.secondColor, PorterDuff.Mode.SRC_IN)
        val am = getSystemService(AUDIO_SERVICE) as AudioManager
        // The flags argument of setStreamVolume in the listener is 0, so the system volume panel
        // does not appear while dragging.
        seekBar.max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volume_level = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        seekBar.progress = volume_level
        // Applies the chosen level to the music stream
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.contentView = view
        popupWindow.showOnAnchor(imageVolumen!!, 1, 0)
    }
    /**
     * The picker ranges from 1 to 120 minutes and starts at 1. Its colours come from the theme
     * colours in SharedPref.
     */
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
        // The minutes are turned into zero-padded HH:mm. For example, 75 gives hours "01" and
        // minutes "15", so "01:15". Tools converts that to milliseconds, and the result is added
        // to the current wall-clock time to get the alarm time.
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
            val total_timer = tools!!.convertToMilliSeconds(totalTime) + System.currentTimeMillis()
            // The random id, from 0 to 99, is the PendingIntent request code. openTimeDialog
            // rebuilds the same PendingIntent from sharedPref.sleepID to cancel the alarm, so the
            // id is saved together with the end time.
            val id = Random().nextInt(100)
            sharedPref!!.setSleepTime(true, total_timer, id)
            val intent = Intent(this@MainActivity, SleepTimeReceiver::class.java)
            // FLAG_IMMUTABLE is needed on Android 12 and later, which require every PendingIntent
            // to declare whether it is mutable.
            val pendingIntent = PendingIntent.getBroadcast(this@MainActivity, id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, total_timer, pendingIntent)
        }
        alt_bld.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
        }
        val alert = alt_bld.create()
        alert.show()
    }

    fun openClock() {
        if (sharedPref?.isSleepTimeOn ?: false) {
            openTimeDialog()
        } else {
            openTimeSelectDialog()
        }
    }

    /**
     * This shows the remaining sleep time, with a stop button. Cancel only closes the dialog, and
     * the alarm keeps running.
     */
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
            // The PendingIntent is rebuilt with the stored sleepID, the same receiver and the same
            // flags, so it matches the scheduled alarm. Both the PendingIntent and the alarm are
            // cancelled, and then SharedPref is reset to off with time and id 0.
            val sleepIntent = PendingIntent.getBroadcast(
                this,
                sharedPref!!.sleepID, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val sleepAlarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            sleepIntent.cancel()
            sleepAlarmManager.cancel(sleepIntent)
            sharedPref!!.setSleepTime(false, 0, 0)
        }
        // The countdown starts before the dialog shows. Its ticks keep running on handler until
        // the timer is turned off or the end time passes, even after the dialog is dismissed.
        updateTimer(txtTime, sharedPref!!.sleepTime)
        dialog.show()
    }

    /**
     * For example, 3 723 000 ms left prints 01:02:03. At zero or below nothing is written and no
     * tick is scheduled, so the text keeps its last value.
     */
    private fun updateTimer(textView: TextView, time: Long) {
        val leftTimeInMilliseconds = time - System.currentTimeMillis()
        if (leftTimeInMilliseconds > 0) {
            val hms = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(leftTimeInMilliseconds),
                TimeUnit.MILLISECONDS.toMinutes(leftTimeInMilliseconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(leftTimeInMilliseconds) % TimeUnit.MINUTES.toSeconds(1)
            )
            textView.text = hms
            // Refresh the countdown every second while the sleep timer is on
            handler.postDelayed({
                if (sharedPref!!.isSleepTimeOn) {
                    updateTimer(textView, sharedPref!!.getSleepTime())
                }
            }, 1000)
        }
    }

    /**
     * This reads the playing state from the service that RadioManager exposes. It is false
     * whenever RadioManager.getService() returns null.
     */
    val isPlaying: Boolean get() {
        return radioManager != null && RadioManager.getService() != null && RadioManager.getService()
            .isPlaying()
    }

    /**
     * containerRadioMain holds newRadio. Only changeInit calls showNewRadio, while the content
     * sections call hideNewRadio.
     */
    private fun hideNewRadio() {
        coordinatorNewRadio?.visibility = View.GONE
    }

    private fun showNewRadio() {
        coordinatorNewRadio?.visibility = View.VISIBLE
    }

    /**
     * The section switchers share a pattern. They clear isChat and isTv, hide newRadio, hide and
     * lock the chat sheet, set the toolbar title, and replace fragment_container. Some also
     * collapse the player sheet; this one leaves it as it is.
     */
    private fun changeWebMess() {
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        if (toolbar != null) {
            toolbar!!.title = "Ranking"
        }
        // Clearing isTv also means onUserLeaveHint no longer enters PIP once the user has opened a
        // content section.
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.visibility = View.GONE
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragmentWebMess!!)
            .commit()
    }

    /**
     * This leaves the player completely. Services stop, VideosActivity gets the station under its
     * own extra key, and this activity finishes.
     */
    private fun changeWebVideoClips() {
        isChat = false
        isTv = false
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
     * This shows a new ProgramaAllFragment through onProgramas, after collapsing the player and
     * hiding the chat.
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

    /**
     * A new NoticiaFragment is built from radio_url_rss on each call. The value is passed as it
     * is, null included.
     */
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

    /**
     * The menu_mensajes tab reaches this method, which shows a new TipoMusicaFragment each time.
     */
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

    /**
     * The drawer and MenuDialog reach news through this method, which shows the reused news web
     * fragment. The noticias tab instead uses the RSS fragment from changeNot.
     */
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
     * This stops the services and passes the station to TvActivity under the "RADIO_REM" key, then
     * finishes.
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
     * This returns to the home view. It shows newRadio, collapses the player, and hides and locks
     * the chat. fragment_container keeps whatever fragment it already holds.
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

    /**
     * selectedIndex lives in the companion object, so its value also survives recreation without
     * this bundle entry.
     */
    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_TAG, selectedIndex)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * trimIndent removes the raw string's indentation, so the share text and the store link go out
     * on two separate lines.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        val id = item.itemId
        if (id == R.id.share) {
            val sendIntent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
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
     * The request code that onRequestPermissionsResult matches.
     */
    private val PERMISSION_REQUEST = 1
    /**
     * Both permissions are asked for in one request, so the result array lists them in this order.
     */
    private fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            ), PERMISSION_REQUEST
        )
    }

    /**
     * openFragment runs only when both grants in the result are granted. Any other request code is
     * ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openFragment()
            }
        }
    }

    private fun permissionsNotGranted() {
        Toast.makeText(this, R.string.toast_permissions_not_granted, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The drawer closes first for every item, and then the item is dispatched. Unknown ids return
     * false, so the item is not shown as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        drawer!!.closeDrawer(GravityCompat.START)
        val id = menuItem.itemId

        if (id == R.id.drawer_inicio) {
            changeInit()
            return true
        }
        if (id == R.id.drawer_prog) {
            changeWebProg()
            return true
        }
        if (id == R.id.drawer_noticia) {
            changeWebNot()
            return true
        }
        if (id == R.id.drawer_mensajes) {
            changeWebMess()
            return true
        }
        if (id == R.id.drawer_chat) {
            changeChat()
            return true
        }
        if (id == R.id.drawer_web) {
            website_link()
            return true
        }
        if (id == R.id.drawer_facebook) {
            facebook_link()
            return true
        }
        if (id == R.id.drawer_instagram) {
            instagram_link()
            return true
        }
        if (id == R.id.drawer_whatsapp) {
            whatsapp_link()
            return true
        }
        if (id == R.id.drawer_youtube) {
            youtube_link()
            return true
        }
        // This tries the market: scheme, which a store app handles. If no app handles it, the
        // store page opens over https instead.
        if (id == R.id.drawer_calificar) {
            val appPackageName = packageName
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }

            return true
        }
        // trimIndent drops only the blank first and last lines and keeps the inner blank ones, so
        // the message starts and ends with a line break.
        if (id == R.id.drawer_compartir) {
            val sendInt = Intent(Intent.ACTION_SEND)
            sendInt.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            val shareMessage = """
                
                     ${getString(R.string.share_text)}
                     https://play.google.com/store/apps/details?id=$packageName
                     
                    """.trimIndent()
            sendInt.putExtra(Intent.EXTRA_TEXT, shareMessage)
            sendInt.type = "text/plain"
            startActivity(Intent.createChooser(sendInt, "Share"))
            return true
        }
        if (id == R.id.drawer_terminos) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/privacy_policy/")))
            return true
        }
        return false
    }

    /**
     * This opens the chat sheet fully and makes it draggable; the expanded callback then locks the
     * player sheet. isChat makes the next back press close the chat.
     */
    fun changeChat(){
        if (bottomSheetBehaviorChat != null) {
            bottomSheetBehaviorChat!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        if (constraintChatMain != null)
            constraintChatMain!!.visibility = View.VISIBLE
        isChat = true
        if (bottomSheetBehaviorChat != null) {
            bottomSheetBehaviorChat!!.isDraggable = true
        }
    }

    override fun onEvent(status: String) {

    }

    fun onAudioSessionId(sessionId: Int) {

    }


    /**
     * The song is taken only when the artist is non-null. A stream that sends a song without an
     * artist therefore shows the default texts.
     */
    override fun onMetaDataReceived(meta: Metadata?, image: Bitmap?) {
        var artist: String? = null
        var song: String? = null

        if (meta != null && meta.artist != null) {
            artist = meta.artist
            song = meta.song

        }
        updateMediaInfoFromBackground(artist, song, image)
    }


    /**
     * This fills both the mini and the full text pairs and the artwork: art goes to the artist
     * lines and song to the song lines. While a podcast is playing, only the marquee selection at
     * the end runs. The !! uses need the four text views found in onCreate before the first call.
     */
    fun updateMediaInfoFromBackground(art: String?, song: String?, image: Bitmap?) {
        if (podcast == null) {
            // This records whether the current track has artwork, so that changeFondo's
            // late-loading targets do not cover it.
            if (image == null) {
                existFondo = false
                Log.e("ART", "nulo")
            } else {
                existFondo = true
                Log.e("ART", "no nulo")
            }

            if (art != null) {
                textArtista!!.text = art
                textArtistaFull!!.text = art
            } else {
                textArtista!!.text = getString(R.string.now_playing)
                textArtistaFull!!.text = getString(R.string.now_playing)
            }

            if (song != null) {
                textCancion!!.text = song
                textCancionFull!!.text = song
            } else {
                textCancion!!.text = getString(R.string.app_name)
                textCancionFull!!.text = getString(R.string.app_name)
            }

            // When either value is missing, the texts just written are replaced. With no
            // multiradio, the app name and now_playing are used; otherwise the station name and
            // description at pos. For example, art "X" with song null shows the station's
            // description, not "X", in multiradio mode.
            if (art != null && song != null) {
                textCancion!!.visibility = View.VISIBLE
                textArtista!!.visibility = View.VISIBLE
                textCancionFull!!.visibility = View.VISIBLE
                textArtistaFull!!.visibility = View.VISIBLE
            } else if (art == null || song == null) {
                textCancion!!.visibility = View.VISIBLE
                textArtista!!.visibility = View.VISIBLE
                textCancionFull!!.visibility = View.VISIBLE
                textArtistaFull!!.visibility = View.VISIBLE
                if (radioModel!!.multiradio.isEmpty()) {
                    textCancion!!.setText(R.string.app_name)
                    textArtista!!.setText(R.string.now_playing)
                    textCancionFull!!.setText(R.string.app_name)
                    textArtistaFull!!.setText(R.string.now_playing)
                } else {
                    val nomMulti = radioModel!!.multiradio[pos].getMultiradio_nombre();
                    val desMulti = radioModel!!.multiradio[pos].getMultiradio_descripcion()

                    textCancion?.setText(nomMulti)
                    textArtista?.setText(desMulti)

                    textCancionFull?.setText(nomMulti)
                    textArtistaFull?.setText(desMulti)
                }
            }

            // In single-station mode, the bitmap goes to imageArt and a blurred copy goes to
            // imgFondo. In multiradio mode, the adapter's bitmap cache is cleared, the slot at pos
            // is set, and that page is rebound. In both modes the mini image and newRadio get the
            // bitmap.
            if (image != null) {
                if (radioModel!!.multiradio.isEmpty()) {
                    if (imageArt != null) {
                        imageArt!!.setImageBitmap(image)
                    }
                    val composer = Blurry.with(this).from(image)
                    composer.into(binding.layoutBottom.imgFondo)
                } else {
                    if (adapterMulti != null) {
                        adapterMulti!!.clearBitmaps()

                    }
                    if (adapterMulti != null) {
                        if (adapterMulti!!.arrayBitmap != null) {
                            adapterMulti!!.arrayBitmap!!.set(pos, image)
                        }
                    }

                    if (adapterMulti != null) {
                        adapterMulti!!.notifyItemChanged(pos)
                    }
                }

                if (imageBottom != null) {
                    imageBottom!!.setImageBitmap(image)
                }
                if (newRadio != null) {
                    newRadio!!.setImageBitmap(image)
                }

            } else {
                // Single-station mode first resets imgFondo. It then uses the GIF when changeFondo
                // found a .gif, otherwise the still drawable, and otherwise the bundled default
                // images. Multiradio mode reloads the station's own artwork instead.
                if (radioModel!!.multiradio.isEmpty()) {
                    binding.layoutBottom.imgFondo.setImageResource(Tools.BACKGROUND_IMAGE_ID)
                    if (isGif) {
                        if (gifFondo != null) {
                            if (imageBottom != null) {
                                imageBottom!!.setImageDrawable(gifFondo)
                            }
                            if (imageArt != null) {
                                imageArt!!.setImageDrawable(gifFondo)
                            }
                            if (newRadio != null) {
                                newRadio!!.setImageDraw(gifFondo!!)
                            }
                        } else {
                            if (newRadio != null) {
                                newRadio!!.setImageDrawRes(Tools.BACKGROUND_IMAGE_ID)
                            }
                            if (imageBottom != null) {
                                imageBottom!!.setImageResource(Tools.BACKGROUND_IMAGE_BG)
                            }
                            if (imageArt != null) {
                                imageArt!!.setImageResource(Tools.BACKGROUND_IMAGE_BG)
                            }
                        }

                    } else {
                        if (drawFondo != null) {
                            if (imageBottom != null) {
                                imageBottom!!.setImageDrawable(drawFondo)
                            }
                            if (imageArt != null) {
                                imageArt!!.setImageDrawable(drawFondo)
                            }
                            if (newRadio != null) {
                                newRadio!!.setImageDraw(drawFondo!!)
                            }
                        } else {
                            if (newRadio != null) {
                                newRadio!!.setImageDrawRes(Tools.BACKGROUND_IMAGE_ID)
                            }
                            if (imageBottom != null) {
                                imageBottom!!.setImageResource(Tools.BACKGROUND_IMAGE_BG)
                            }
                            if (imageArt != null) {
                                imageArt!!.setImageResource(Tools.BACKGROUND_IMAGE_BG)
                            }
                        }

                    }
                } else {
                    changeImagesMulti()
                }
            }

        }

        // Selecting the TextViews lets marquee ellipsizing scroll long titles, for views whose
        // layout enables it.
        if (textCancion != null) {
            textCancion!!.isSelected = true
        }
        if (textArtista != null) {
            textArtista!!.isSelected = true
        }
        if (textCancionFull != null) {
            textCancionFull!!.isSelected = true
        }
        if (textArtistaFull != null) {
            textArtistaFull!!.isSelected = true
        }
    }

    /**
     * This clears the adapter's cached bitmaps and rebinds the current page. It then loads that
     * station's image from the panel into the mini image and newRadio.
     */
    private fun changeImagesMulti(){
        if (adapterMulti != null) {
            adapterMulti!!.clearBitmaps()
        }

        if (adapterMulti != null) {
            adapterMulti!!.notifyItemChanged(pos)
        }

        // The view is copied into a local, so the Glide callback writes to the view that was set
        // when the load started.
        val imageBottom = this.imageBottom
        // Loads the selected station's artwork from the panel server
        Glide.with(this)
                .load(panelPublic(radioModel!!.multiradio[pos].getMultiradio_imagen()))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageBottom?.setImageDrawable(resource)
                        newRadio?.setImageDraw(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    fun setOnBackClickListener(onBackClickListener: OnBackClickListener?) {
        this.onBackClickListener = onBackClickListener
    }

    private fun openFragment() {

    }

    /**
     * Each resume re-adds what onPause removed: the LiveData observers, the counter increment and
     * its listener, and a fresh first chat page. It then binds the service. When nothing is
     * playing, startResume runs 10 ms later and once more 10 ms after that.
     */
    override fun onResume() {
        super.onResume()
        initObservers()
        setSumContador()
        listenerContador()
        getsChats(true, null)
        viewModel.getProgramas(439)

        if (radioManager != null) {
            radioManager.bind(this)
        }
        getHashCodeFacebook()
        isFirst = true

        // This is the same isPlaying check that onDestroy uses to decide whether to unbind.
        if (!isPlaying) {
            Handler().postDelayed({
                startResume()
                Handler().postDelayed({ startResume() }, 10)
            }, 10)
        }
    }

    /**
     * playOrPause toggles using urlToPlay, and updateButtons then sets the icons from the service
     * state.
     */
    fun startStopPlaying() {
        radioManager.playOrPause(urlToPlay)
        updateButtons()
    }
    fun playOrPausePlaying() {
        radioManager.playOrPause(urlToPlay)
    }

    /**
     * play() always reads urlToPlay, so any caller that changes station or track must set that
     * field first.
     */
    fun play() {
        radioManager.play(urlToPlay)
    }
    fun pause() {
        radioManager.pause()
    }


    /**
     * The pause icon and equalizer are set after updateButtons runs, so the controls show playing
     * even if the service has not reported it yet.
     */
    private fun startResume() {
        radioManager.playResume(urlToPlay)
        updateButtons()
        if (playPause != null) {
            playPause!!.setImageResource(R.drawable.btn_pausa)
        }

        if (fabPlayPause != null) {
            fabPlayPause!!.setImageResource(R.drawable.pause_round)
        }

        if (equalizerView != null) {
            equalizerView!!.animateBars()
        }


    }

    /**
     * repeatCount is Animation.ABSOLUTE, whose value is 0, so neither animator repeats. after()
     * makes scaleDown2 run first and scaleDown1 second, each for 200 ms. Both end at 1.2 scale.
     */
    fun animateFabPlayPause() {
        val animSet = AnimatorSet()
        val scaleDown1 = ObjectAnimator.ofPropertyValuesHolder(
                fabPlayPause, PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f))
        scaleDown1.repeatCount = Animation.ABSOLUTE
        val scaleDown2 = ObjectAnimator.ofPropertyValuesHolder(
                fabPlayPause, PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f))
        scaleDown2.repeatCount = Animation.ABSOLUTE
        animSet.play(scaleDown1).after(scaleDown2)
        animSet.duration = 200
        animSet.start()
    }

    /**
     * Pause shows only when the service plays the URL this screen would play. If urlToPlay names a
     * podcast while the service still streams another URL, the play icon appears. When nothing
     * plays, the texts return to their defaults.
     */
    private fun updateButtons() {
        if (isPlaying) {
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
            updateMediaInfoFromBackground(null, null, null)
        }
    }

    /**
     * stopService also unregisters this activity from Tools events, for the paths that leave the
     * screen. stopRadio only stops the services.
     */
    fun stopService() {
        radioManager.stopServices()
        Tools.unregisterAsListener(this)
    }

    fun stopRadio() {
        radioManager.stopServices()
    }

    /**
     * Back is handled in this order: close the open drawer, then return from the expanded player
     * to home, then close the chat. Only when none of these apply does the exit dialog show.
     */
    override fun onBackPressed() {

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

    /**
     * Quit stops the services and finishes. Minimize goes to the home screen without stopping
     * anything. Cancel does nothing.
     */
    fun exitDialog() {
        val dialog = AlertDialog.Builder(this)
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

    /**
     * This starts the home screen instead of finishing, so this activity and the playback services
     * are left running.
     */
    fun minimizeApp() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * PIP needs API 24 and the device feature. API 26 and later use the params builder with
     * default values; API 24 and 25 use the no-argument call.
     */
    fun enterPIPMode() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                        PackageManager.FEATURE_PICTURE_IN_PICTURE
                )) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val params = PictureInPictureParams.Builder()
                enterPictureInPictureMode(params.build())
            } else
                enterPictureInPictureMode()



        }
    }

    /**
     * This only records the mode for onConfigurationChanged, which picks the layout.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        isPIP = isInPictureInPictureMode

        Log.e("ConfigP", "" + newConfig.orientation)
        Log.e("PIP", "" + isPIP)
    }

    /**
     * Android calls this only for changes the activity declares it handles; otherwise the activity
     * is recreated. Landscape, or portrait inside PIP, hides the bars and stops fitting system
     * windows. Plain portrait restores both.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("ConfigC", "" + newConfig.orientation)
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
                drawer!!.fitsSystemWindows = true
            }
        }
    }

    /**
     * All four views are dereferenced with !!, so they must have been found in onCreate before any
     * configuration change.
     */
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

    /**
     * The system calls this when the user leaves by choice, for example with Home. Only TV mode
     * goes into PIP.
     */
    override fun onUserLeaveHint() {
        Log.e("isTV", "" + isTv)
        if (isTv) {
            enterPIPMode()
        }
    }

    /**
     * Registration with Tools covers the started lifetime. onStart registers and onStop
     * unregisters.
     */
    override fun onStart() {
        super.onStart()
        Tools.registerAsListener(this)
    }

    override fun onStop() {
        Tools.unregisterAsListener(this)
        super.onStop()
    }

    /**
     * The service is unbound only when nothing is playing.
     */
    override fun onDestroy() {
        if (!isPlaying) {
            radioManager.unbind(this)
        }
        Tools.unregisterAsListener(this)
        super.onDestroy()
    }

    /**
     * This appends radio_whatsapp to WhatsApp's click-to-chat address and opens it with any app
     * that handles the link.
     */
    fun whatsapp_link() {
        val url = "https://wa.me/" + radioModel!!.radio_whatsapp
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    /**
     * The Instagram app is tried first by package. If it is not installed,
     * ActivityNotFoundException leads to the same URI without a package.
     */
    fun instagram_link() {
        val uri = Uri.parse(radioModel!!.radio_instagram)
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(radioModel!!.radio_instagram)))
        }
    }

    /**
     * The YouTube app is tried first by package. If it is missing, the same URL opens with any
     * handler.
     */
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

    /**
     * This shows radio_menu_nicio's web fragment inside fragment_container rather than opening a
     * browser. It also hides the chat and collapses the player, like the other sections.
     */
    fun website_link() {
        isChat = false

        hideNewRadio()
        bottomSheetBehaviorChat?.isDraggable = false
        toolbar?.title = "Sitio Web"
        bottomSheetBehaviorChat?.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        constraintChatMain?.visibility = View.GONE


        // fragmentWebInit is built in onCreate, so it is set before any link can call this.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragmentWebInit!!).commit()
    }

    fun facebook_link() {
        try {
            val uri = Uri.parse("fb://profile/" + radioModel!!.radio_facebook_id)
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            startActivity(likeIng)
        } catch (e: Exception) {
            val uri = Uri.parse(radioModel!!.radio_facebook_url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }


    /**
     * The span covers the whole title, so the drawer typeface replaces the font of all its
     * characters.
     */
    private fun applyFontToMenuItem(mi: MenuItem) {
        val font = ResourcesCompat.getFont(this, Config.TYPEFACE_DRAWER)
        val mNewTitle = SpannableString(mi.title)
        mNewTitle.setSpan(CustomTypefaceSpan("", font), 0, mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mi.title = mNewTitle
    }

    /**
     * The colour is applied unless radio_fondo_color is null or one of the literal values "null",
     * "" or "_". Color.parseColor throws IllegalArgumentException for any other text it cannot
     * parse.
     */
    private fun changeFondo() {
        radioModel?.let { rad ->
            if (rad.radio_fondo_color != null && rad.radio_fondo_color != "null" && rad.radio_fondo_color != "" && rad.radio_fondo_color != "_"){
                fondoRadio!!.setBackgroundColor(Color.parseColor(rad.radio_fondo_color))
            }
            // The extension is the last dot-separated token, read only for names longer than four
            // characters. "bg/fondo.gif" gives "gif". "a.gf" and "fondo.GIF" do not match "gif",
            // so both load as still images.
            if (rad.radio_fondo != null && rad.radio_fondo != "null" && rad.radio_fondo != "" && rad.radio_fondo != "_") {
                var ext = ""
                if (rad.radio_fondo!!.length > 4) {
                    val tokens = StringTokenizer(rad.radio_fondo, ".")
                    while (tokens.hasMoreTokens())
                        ext = tokens.nextToken()
                }
                if (ext == "gif") {
                    isGif = true

                    // Both targets save the drawable for later fallbacks. They write it to the
                    // views only while existFondo is false, so artwork from metadata already on
                    // screen is not replaced.
                    Glide.with(this).asGif()
                        .load(panelPublic(rad.radio_fondo))
                        .into(object : ImageViewTarget<GifDrawable>(imageArt) {
                            override fun setResource(resource: GifDrawable?) {
                                gifFondo = resource
                                if (!existFondo) {
                                    imageArt?.setImageDrawable(resource)
                                    imageBottom?.setImageDrawable(resource)

                                    resource?.let {
                                        newRadio?.setImageDraw(it)
                                    }
                                }
                            }
                        })
                } else {
                    Log.e("FONDO", rad.radio_fondo.toString())
                    isGif = false

                    Glide.with(this)
                        .load(panelPublic(rad.radio_fondo))
                        .into(object : ImageViewTarget<Drawable>(imageArt) {
                            override fun setResource(resource: Drawable?) {
                                drawFondo = resource
                                if (!existFondo) {
                                    imageArt!!.setImageDrawable(resource)
                                    imageBottom?.setImageDrawable(resource)
                                    resource?.let {
                                        newRadio?.setImageDraw(it)
                                    }
                                }
                            }
                        })
                }

                // imgFondo gets the bundled background right away. The loaded image goes only to
                // the artwork views.
                binding.layoutBottom.imgFondo.setImageResource(Tools.BACKGROUND_IMAGE_BG)
            }
        }
    }

    /**
     * These observers are bound to this lifecycle. Adding them in onResume and removing them in
     * onPause keeps repeated resumes from stacking them. changeProg expects a non-null list.
     */
    private fun initObservers() {
        viewModel.progs.observe(this) { changeProg(it!!) }
        viewModel.errorP.observe(this) { Toast.makeText(this,"Error al cargar los programas",Toast.LENGTH_SHORT).show() }
        viewModel.loading.observe(this) { }
    }

    private fun removeObservers() {
        viewModel.progs.removeObservers(this)
        viewModel.loading.removeObservers(this)
        viewModel.errorP.removeObservers(this)
    }

    /**
     * This maps Calendar's DAY_OF_WEEK, where Sunday is 1, to a Monday-first index 0 to 6. It
     * keeps the programs that have a time for that day, sorts them by that time as text, and
     * passes the list and the current slot to newRadio.
     */
    private fun changeProg(progs: ArrayList<ProgramaModel>) {
        val cal = Calendar.getInstance()
        val day = cal.get(Calendar.DAY_OF_WEEK)

        val tip = when(day) {
            Calendar.MONDAY -> { 0 }
            Calendar.TUESDAY -> { 1 }
            Calendar.WEDNESDAY -> { 2 }
            Calendar.THURSDAY -> { 3 }
            Calendar.FRIDAY -> { 4 }
            Calendar.SATURDAY -> { 5 }
            Calendar.SUNDAY -> { 6 }
            else -> { 0 }
        }

        // Sorting as text follows the clock only for zero-padded HH:mm values. For example,
        // "09:00" sorts before "10:00", but "9:00" sorts after it.
        val auxProgs = progs.filter {
            when (tip) {
                0 -> !it.prog_horario_lu.isNullOrBlank()
                1 -> !it.prog_horario_ma.isNullOrBlank()
                2 -> !it.prog_horario_mi.isNullOrBlank()
                3 -> !it.prog_horario_ju.isNullOrBlank()
                4 -> !it.prog_horario_vi.isNullOrBlank()
                5 -> !it.prog_horario_sa.isNullOrBlank()
                6 -> !it.prog_horario_do.isNullOrBlank()
                else -> !it.prog_horario_lu.isNullOrBlank()
            }
        }.sortedBy {
            when (tip) {
                0 -> it.prog_horario_lu
                1 -> it.prog_horario_ma
                2 -> it.prog_horario_mi
                3 -> it.prog_horario_ju
                4 -> it.prog_horario_vi
                5 -> it.prog_horario_sa
                6 -> it.prog_horario_do
                else -> it.prog_horario_lu
            }
        }
        val pos = getHorario(ArrayList(auxProgs),tip)
        if (pos > -1 && auxProgs.isNotEmpty())
            newRadio?.setProgs(ArrayList(auxProgs),pos)
    }

    /**
     * This returns the index of the program airing now by comparing HH:mm strings. Entry i is
     * current when its start is at or before now and now is before the next entry's start. With
     * starts 06:00, 12:00 and 18:00 and the time 13:30, the result is 1.
     */
    private fun getHorario(progs: ArrayList<ProgramaModel>, tip: Int): Int {
        var res = -1
        val sp = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateActual = sp.format(Date())
        val size = progs.size
        progs.forEachIndexed { index, programaModel ->
            val aux: String? = when (tip) {
                0 -> programaModel.prog_horario_lu
                1 -> programaModel.prog_horario_ma
                2 -> programaModel.prog_horario_mi
                3 -> programaModel.prog_horario_ju
                4 -> programaModel.prog_horario_vi
                5 -> programaModel.prog_horario_sa
                6 -> programaModel.prog_horario_do
                else -> programaModel.prog_horario_lu
            }
            // The last entry has no successor, so it counts as current from its own start onwards.
            // With the times above, 19:00 gives 2.
            if (index == size - 1) {
                if (aux != null && dateActual.compareTo(aux) >= 0) {
                    res = index
                }
            } else {
                if (aux != null) {
                    val aux2: String? = when (tip) {
                        0 -> progs[index + 1].prog_horario_lu
                        1 -> progs[index + 1].prog_horario_ma
                        2 -> progs[index + 1].prog_horario_mi
                        3 -> progs[index + 1].prog_horario_ju
                        4 -> progs[index + 1].prog_horario_vi
                        5 -> progs[index + 1].prog_horario_sa
                        6 -> progs[index + 1].prog_horario_do
                        else -> programaModel.prog_horario_lu
                    }
                    if (aux2 != null) {
                        if (aux.compareTo(dateActual) <= 0 && dateActual.compareTo(aux2) < 0) {
                            res = index
                        }
                    }
                }
            }
        }
        // With no match, such as 05:00 in the example, the last index is returned. An empty list
        // gives -1, which changeProg skips.
        if (res == -1)
            res = progs.size - 1
        return res
    }

    /**
     * This undoes onResume. It decrements the online counter, removes the LiveData observers,
     * clears the chat list, and detaches every chat and counter listener, so the next onResume
     * reloads the chat from its first page.
     */
    override fun onPause() {
        super.onPause()
        setResContador()
        removeObservers()
        adapter?.removeChats()
        removeListeners()
        removeLis()
    }

    private fun initChatCom() {
        editChat = findViewById(R.id.editChat)
        fabChat = findViewById(R.id.fabChat)
        buttonLogin = findViewById(R.id.buttonLogin)
        recyclerChat = findViewById(R.id.recyclerChat)

        // Only non-empty text is sent. The photo comes from photoUrl.toString(), so a missing user
        // or photo stores the string "null". The input field is cleared before the write starts.
        fabChat?.setOnClickListener {
            val mess = editChat?.text.toString()
            if (mess.isNotEmpty()) {
                val us = FirebaseAuth.getInstance().currentUser
                var nom: String? = null
                val url = us?.photoUrl.toString()
                us?.let {
                    nom = us.displayName
                }
                val c = Chat()
                c.foto = url
                c.nombre = nom
                c.mensaje = mess
                c.timestamp = Date().time

                editChat?.setText("")
                sendMessage(c)
            }
        }

        // The adapter starts empty, and getsChats fills it. ChatPagListener gets the layout
        // manager and this activity.
        val chats = ArrayList<Chat>()
        adapter = ChatAdapter(chats,this)
        val lm = LinearLayoutManager(this)
        recyclerChat?.layoutManager = lm
        recyclerChat?.adapter = adapter
        recyclerChat?.addOnScrollListener(ChatPagListener(lm, this))

        buttonLogin?.setOnClickListener {
            loginFacebook()
        }
        changeViewsLogin()
    }

    /**
     * This starts the Facebook login with the email and public_profile permissions. The result
     * returns through onActivityResult into callbackManager. A successful access token becomes a
     * Firebase credential for loginCredencial.
     */
    private fun loginFacebook() {
        val loginManager = LoginManager.getInstance()
        val permisos = ArrayList<String>()
        permisos.add("email")
        permisos.add("public_profile")
        loginManager.logInWithReadPermissions(this,permisos)
        loginManager.registerCallback(callbackManager,object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                loginResult?.let {
                    val cred = FacebookAuthProvider.getCredential(it.accessToken.token)
                    loginCredencial(cred)
                } ?: let {
                    Toast.makeText(this@MainActivity,"Error",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onCancel() {
                Toast.makeText(this@MainActivity,"Se cancelo",Toast.LENGTH_SHORT).show()
            }

            override fun onError(error: FacebookException) {
                Log.e("ErrorFacebook","$error")
                Toast.makeText(this@MainActivity,"Error",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * On success, the chat input replaces the login button. A failure only logs and shows a toast.
     */
    private fun loginCredencial(cred: AuthCredential){
        FirebaseAuth.getInstance()?.signInWithCredential(cred)
            ?.addOnSuccessListener {
               changeViewsLogin()
            }
            ?.addOnFailureListener { e ->
                Log.e("ErrorFirebaseAut", ""+e.toString())
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
    }

    private fun changeViewsLogin(){
        if (FirebaseAuth.getInstance().currentUser != null){
            buttonLogin?.visibility =View.GONE
            editChat?.visibility = View.VISIBLE
            fabChat?.show()
        }else{
            buttonLogin?.visibility =View.VISIBLE
            editChat?.visibility = View.GONE
            fabChat?.hide()
        }
    }

    /**
     * The document is added with an id Firestore generates. The message appears on screen only
     * through the snapshot listener in getsChats, not by being inserted locally.
     */
    private fun sendMessage(chat: Chat){
       sendMessage = true
        FirebaseFirestore.getInstance().collection("Chat").add(chat)
    }

    /**
     * The first page holds the last 20 messages by ascending timestamp. An older page holds the 20
     * messages before ultChat. Each call adds a live listener, so ADDED changes from every open
     * page keep arriving until removeListeners runs. Modified and removed changes are ignored.
     */
    fun getsChats(isPrimero : Boolean, ultChat : DocumentSnapshot?){
        var query : Query
        if (isPrimero){
            query = FirebaseFirestore.getInstance().collection("Chat").orderBy("timestamp", Query.Direction.ASCENDING).limitToLast(20)
        }else{
            query = FirebaseFirestore.getInstance().collection("Chat").orderBy("timestamp", Query.Direction.ASCENDING).endBefore(ultChat).limitToLast(20)
        }
       val ls = query.addSnapshotListener { value, error ->
           if (error != null){
               Log.e("ErrorChatListener", error.toString())
               return@addSnapshotListener
           }

            if (value != null){
                isLoading = false
                val size = value.documentChanges.size
                for (i in 0 until size) {
                    val chat = value.documentChanges[i].document.toObject(Chat::class.java)
                    if (value.documentChanges[i].type == DocumentChange.Type.ADDED) {
                       chat.setDoc(value.documentChanges[i].document)
                        adapter?.addMensaje(chat, value.documentChanges[i].newIndex, isPrimero)
                    }

                }
               // The list scrolls to the bottom for the first page and after this device sends a
               // message. Loading older pages keeps the user's position.
               if (adapter != null && (isPrimero || sendMessage == true)  && adapter!!.itemCount > 0){
                   recyclerChat?.scrollToPosition(adapter!!.itemCount -1)
                   sendMessage = false
                   Log.e("SEND", "scroll")
                   Log.e("SEND", "scroll ${isPrimero}")
                   Log.e("SEND", "scroll ${sendMessage}")                }

            }

        }
        firestoreListener.add(ls)
    }

    private fun removeListeners(){
        val size = firestoreListener.size
        for (i in 0 until size){
            firestoreListener[i].remove()
        }
        firestoreListener.clear()
    }

    // Logs the signing key hash that Facebook login needs to be configured with
    @SuppressLint("PackageManagerGetSignatures")
    private fun getHashCodeFacebook(){
        try {
            val info = packageManager.getPackageInfo(
                "com.creativoagencia.jltradio",
                PackageManager.GET_SIGNATURES
            )
            val signatures: Array<android.content.pm.Signature> = info.signatures
            for (signature in signatures) {
                // MessageDigest "SHA" is SHA-1. Each signature's digest is logged in Base64.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("KeyHash", "" + e)
        } catch (e: NoSuchAlgorithmException) {
            Log.e("KeyHash", "" + e)
        }
    }

    /**
     * Every result goes to the Facebook CallbackManager before the default handling, which is how
     * the login callback in loginFacebook receives its result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * This shows the live vistas value from Contador/contador. A missing field counts as 0, and
     * only exactly 1 uses the singular word; for example, 0 shows "0 Conectados".
     */
    private fun listenerContador(){
        lisContador = FirebaseFirestore.getInstance().collection("Contador")
            .document("contador").addSnapshotListener { value, error ->
                if (error != null){return@addSnapshotListener}
                if (value != null){
                    val cont = value.getLong("vistas")
                    val cc = cont ?: 0L
                    val conect : String = if (cc == 1L) "Conectado" else "Conectados"
                    val text = "${cc} $conect"
                    textVistas?.text = text

                }
            }
    }
    private fun removeLis(){
        if (lisContador != null){
            lisContador?.remove()
        }
    }
    /**
     * The transaction adds one to vistas, creating the document with 1 when the field is missing.
     * Firestore retries the function when the document changes under it, so concurrent increments
     * are not lost.
     */
    private fun setSumContador(){
        val ref = FirebaseFirestore.getInstance().collection("Contador").document("contador")
        FirebaseFirestore.getInstance().runTransaction { transaction ->
            val ds = transaction.get(ref)
            var vis = ds.getLong("vistas")
            if (vis == null){
                vis = 1
                val map = mapOf("vistas" to vis)
                 transaction.set(ref, map)
            }else{
                vis += 1
                transaction.update(ref, "vistas", vis)
            }
            null
        }
    }
    /**
     * This decrements vistas but never below 0. A missing field writes nothing.
     */
    private fun setResContador(){
        val ref = FirebaseFirestore.getInstance().collection("Contador").document("contador")
        FirebaseFirestore.getInstance().runTransaction { transaction ->
            val ds = transaction.get(ref)
            var vis = ds.getLong("vistas")
            if (vis == null){
                vis = 0
            }else{
                if (vis > 0){
                    vis -= 1
                    transaction.update(ref, "vistas", vis)
                }
            }
            null
        }
    }

    /**
     * These MenuDialog.OnMenuListener callbacks route each menu entry to a section method above.
     * The drawer and bottom bar reach several of the same methods.
     */
    override fun inicio() {

        changeInit()
    }

    override fun programacion() {

        changeWebProg()
    }

    override fun noticias() {

        changeWebNot()
    }

    override fun videosclips() {

        changeWebVideoClips()
    }

    override fun sitioweb() {

        website_link()
    }

    override fun salachat() {
        changeChat()
    }

    override fun tvvivo() {

        changeVideo()
    }

    override fun progM() {

        changeProgM()
    }

    override fun messM() {

        changeWebMess()
    }

    /**
     * This switches playback to an on-demand podcast. It pauses the stream, shows the back-to-live
     * control, points urlToPlay at the episode and stores it in podcast so that stream metadata
     * cannot overwrite its texts. It then expands the player, loads the image and plays.
     */
    fun playPodcast(podcastModel: PodcastModel){
        pause()
        constraintRegresar?.visibility = View.VISIBLE
        urlToPlay = podcastModel.getPod_url()
        podcast = podcastModel
        textArtista?.text = podcastModel.getPod_desc()
        textArtistaFull?.text = podcastModel.getPod_desc()
        textCancion?.text = podcastModel.getPod_titulo()
        textCancionFull?.text = podcastModel.getPod_titulo()
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        // The target writes to imageArt even for a null drawable. newRadio and imageBottom get
        // only a loaded image.
        Glide.with(this).load(panelPublic(podcastModel.getPod_imagen()))
            .into(object : ImageViewTarget<Drawable?>(imageArt) {
                override fun setResource(resource: Drawable?) {
                    imageArt?.setImageDrawable(resource)
                    if (resource != null){
                        newRadio?.setImageDraw(resource)
                        imageBottom?.setImageDrawable(resource)
                    }
                }
            })
        play()
    }
    /**
     * This works like playPodcast, but it sets musica, which updateMediaInfoFromBackground does
     * not check. It also turns textTvRadio into a back-to-live button, and a blurred copy of the
     * loaded image fills the player background.
     */
    fun playMusica(musicaModel: MusicaModel){
        pause()
        constraintRegresar?.visibility = View.VISIBLE
        urlToPlay = musicaModel.getMusica_url()
         musica = musicaModel
        textArtista?.text = musicaModel.getMusica_desc()
        textArtistaFull?.text = musicaModel.getMusica_desc()
        binding.layoutBottom.textTvRadio.setOnClickListener {
            regresarLive()
        }
        binding.layoutBottom.textTvRadio.text = "REGRESAR A LIVE"
        textCancion?.text = musicaModel.getMusica_titulo()
        textCancionFull?.text = musicaModel.getMusica_titulo()
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        Glide.with(this).load(panelPublic(musicaModel.getMusica_imagen()))
            .into(object : ImageViewTarget<Drawable?>(imageArt) {
                override fun setResource(resource: Drawable?) {
                    imageArt?.setImageDrawable(resource)
                    if (resource != null){
                        newRadio?.setImageDraw(resource)

                        imageBottom?.setImageDrawable(resource)
                        Blurry.with(this@MainActivity).from(resource.toBitmap()).into(binding.layoutBottom.imgFondo)
                    }
                }
            })
        play()
    }

    /**
     * This returns to the live station. It clears podcast and musica, restores textTvRadio's label
     * and leaves it a no-op listener, and resets the texts. It reloads the background or the
     * multiradio artwork, then plays radio_url.
     */
    private fun regresarLive(){
        pause()
        constraintRegresar?.visibility = View.GONE
        urlToPlay = radioModel?.getRadio_url()
        podcast = null
        musica = null
        binding.layoutBottom.textTvRadio.setOnClickListener {
        }
        binding.layoutBottom.textTvRadio.setText(R.string.miranos_vivo)
        textCancion?.setText(R.string.now_playing)
        textArtista?.setText(R.string.app_name)
        textCancionFull?.setText(R.string.now_playing)
        textArtistaFull?.setText(R.string.app_name)
        if (radioModel!!.getMultiradio().isEmpty()){
            changeFondo()
        }else{
            changeImagesMulti()
        }
        play()
    }
}
