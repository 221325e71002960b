package com.gallerio.radvidnuevencris.activities

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.adapters.MultiradioAdapter
import com.gallerio.radvidnuevencris.databinding.ActivityMainBinding
import com.gallerio.radvidnuevencris.dialogs.MenuDialog
import com.gallerio.radvidnuevencris.fragments.FragmentWeb
import com.gallerio.radvidnuevencris.new_radio.NewRadioFragment
import com.gallerio.radvidnuevencris.services.RadioManager
import com.gallerio.radvidnuevencris.utilities.SharedPref
import com.gallerio.radvidnuevencris.utilities.Tools
import eu.gsottbauer.equalizerview.EqualizerView

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    Tools.EventListener, MenuDialog.OnMenuListener {
    private var drawer: DrawerLayout? = null
    private var tools: Tools? = null
    private var toolbar: Toolbar? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var appBarLayout: AppBarLayout? = null

    private var fabPlayPause: ImageView? = null
    private var bottomNavigationView: BottomNavigationView? = null

    private var layoutFacebook: MaterialRippleLayout? = null
    private var layoutWhatsapp: MaterialRippleLayout? = null
    private var layoutInsta: MaterialRippleLayout? = null
    private var layoutWeb: MaterialRippleLayout? = null
    private var layoutYoutube: MaterialRippleLayout? = null

    private var coordinatorNewRadio: CoordinatorLayout? = null

    var radioManager: RadioManager? = null

    /**
     * "none" stays as the value when neither a multiradio entry nor a non-empty radio_url is
     * available.
     */
    private var urlToPlay: String? = "none"

    private var adapterMulti: MultiradioAdapter? = null

    private var seekbarLoading = false

    private var fragmentWeb: FragmentWeb? = null

    private var fragmentWebInit: FragmentWeb? = null
    private var fragmentWebVideo: FragmentWeb? = null
    private var fragmentWebNoticias: FragmentWeb? = null
    private var fragmentWebProgram: FragmentWeb? = null
    private var fragmentWebMess: FragmentWeb? = null

    private var sharedPref: SharedPref? = null

    private var textArtista: TextView? = null
    private var textCancion: TextView? = null

    private var textArtistaFull: TextView? = null
    private var textCancionFull: TextView? = null

    private var textVistas: TextView? = null

    private var imageArrowUp: RoundedImageView? = null

    private var constraintRegresar: ConstraintLayout? = null
    private var imageVolumen: ImageButton? = null
    private var imageTimer: ImageButton? = null

    private var playPause: RoundedImageView? = null

    private var imagePrev: ImageButton? = null
    private var imagePrevMini: ImageView? = null
    private var imageNextMini: ImageView? = null
    private var imageNext: ImageButton? = null
    private var fondoRadio: RelativeLayout? = null

    lateinit var binding: ActivityMainBinding

    private var bottomSheetBehaviorChat: BottomSheetBehavior<*>? = null

    private var cardChat: CardView? = null

    private var pos = 0

    var newRadio: NewRadioFragment? = null

    private var equalizerView: EqualizerView? = null

    private var imageArt: ImageView? = null

    private var relativeRadio: RelativeLayout? = null
    private var imageBottom: RoundedImageView? = null

    private var linearLayoutTools: LinearLayout? = null

    private var lottie1: LottieAnimationView? =null
    private var lottie2: LottieAnimationView? =null
    private var lottie3: LottieAnimationView? =null
    private var lottie4: LottieAnimationView? =null
    private var lottie5: LottieAnimationView? =null
    private var lottie6: LottieAnimationView? =null

    private var radioModel:RadioModel? = null

    private var constraintChatMain: ConstraintLayout?=null

    private var viewPagerMultiradio: ViewPager2?=null

    private var layoutTv: MaterialRippleLayout?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        sharedPref = SharedPref(this)
        sharedPref!!.setCheckSleepTime()


        tools = Tools(this)

         // Everything below assumes radioModel is non-null, so a missing "RADIO_RE" extra shows a
         // toast and closes the activity before any view is touched.
         radioModel = intent.getParcelableExtra("RADIO_RE")

        if (radioModel==null){
            Toast.makeText(this,"Error en la radio",Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        coordinatorNewRadio = findViewById<View>(R.id.containerRadioMain) as CoordinatorLayout?

        constraintChatMain = findViewById<View>(R.id.constraintChatMain) as ConstraintLayout?
        constraintChatMain?.visibility = View.GONE

        // Multiradio artwork paths are relative, so they are appended to the fixed server prefix
        // before Glide loads them into the page image.
        adapterMulti = MultiradioAdapter(radioModel!!.multiradio) { url: String, img: ImageView ->
            Glide.with(this)
                .load("https://radiohost.example/server/public/" + url)
                .into(img)
        }

        viewPagerMultiradio?.adapter = adapterMulti
        viewPagerMultiradio?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // pos keeps the current page so that next/previous navigation starts from the one the
            // user is viewing.
            override fun onPageSelected(position: Int) {
                pos = position
                resetRadio(position)
            }
        })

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

        constraintRegresar?.setOnClickListener {
            regresarLive()
        }

        drawer = findViewById<DrawerLayout>(R.id.drawer_layout) as DrawerLayout?


        appBarLayout = findViewById<AppBarLayout>(R.id.appBarMain) as AppBarLayout?


        toolbar = findViewById<Toolbar>(R.id.toolbar) as Toolbar?
        toolbar?.setTitle(getString(R.string.app_name))
        toolbar?.setTitleTextColor(getColor(R.color.black))

        setSupportActionBar(toolbar)


        fondoRadio = findViewById<RelativeLayout>(R.id.relative_radio) as RelativeLayout?

        toolbar?.setNavigationOnClickListener {
        }

        // The hide button collapses the player rather than hiding it, which matches the rule that
        // the sheet never stays hidden.
        binding.layoutBottom.btnHidePlayer.setOnClickListener {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        fabPlayPause = findViewById<View>(R.id.btn_play_pause) as ImageView?

        equalizerView = findViewById<View>(R.id.equalizer) as EqualizerView?


        imageArt = findViewById<View>(R.id.albumArt) as ImageView?


        playPause = findViewById<View>(R.id.image_play_radio) as RoundedImageView?

        linearLayoutTools = findViewById<View>(R.id.linear_bottom_radio) as LinearLayout?

        imageArrowUp = findViewById<View>(R.id.image_arrowtop_radio) as RoundedImageView?


        imageBottom = findViewById<View>(R.id.image_bottom_radio) as RoundedImageView?


        textArtista = findViewById<View>(R.id.text_artista_radio) as TextView?
        textCancion = findViewById<View>(R.id.text_cancion_radio) as TextView?


        textArtistaFull = findViewById<View>(R.id.now_playing) as TextView?
        textCancionFull = findViewById<View>(R.id.now_playing_title) as TextView?


        imageTimer = findViewById<View>(R.id.img_timer) as ImageButton?
        imageVolumen = findViewById<View>(R.id.img_volume) as ImageButton?

        layoutFacebook = findViewById<View>(R.id.layout_facebook) as MaterialRippleLayout?
        layoutWhatsapp = findViewById<View>(R.id.layout_whatsapp) as MaterialRippleLayout?
        layoutInsta = findViewById<View>(R.id.layout_instagram) as MaterialRippleLayout?
        layoutWeb = findViewById<View>(R.id.layout_website) as MaterialRippleLayout?


        relativeRadio = findViewById<View>(R.id.relativeRadioMain) as RelativeLayout?

        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottom.relativeRadioMain as View)
        // The player starts collapsed. The onStateChanged callback is added afterwards, so it does
        // not fire for this initial state, and the tool row is made visible by hand.
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

        linearLayoutTools?.visibility = View.VISIBLE


        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, i: Int) {
                Log.e("STATUS", "" + i)

                // While dragging, both the mini tool row and the full player container are
                // visible, so the content shows during the transition.
                if (i == BottomSheetBehavior.STATE_DRAGGING) {

                    linearLayoutTools?.visibility = View.VISIBLE

                    binding.layoutBottom.coordinatorContainerRadio.visibility = View.VISIBLE

                }

                // Collapsed shows only the mini tool row; the full player container is removed
                // from layout.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    linearLayoutTools?.visibility = View.VISIBLE

                    binding.layoutBottom.coordinatorContainerRadio.visibility = View.GONE


                }

                // The player sheet cannot stay hidden. Any hide is turned straight back into
                // collapsed, so the mini player is always reachable.
                if (i == BottomSheetBehavior.STATE_HIDDEN) {

                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
                // Expanded shows only the full player; the mini tool row is hidden.
                if (i == BottomSheetBehavior.STATE_EXPANDED) {
                    linearLayoutTools?.visibility = View.GONE

                    binding.layoutBottom.coordinatorContainerRadio.visibility = View.VISIBLE


                }
            }

            override fun onSlide(view: View, v: Float) {}
        })

        cardChat = findViewById<View>(R.id.cardChat) as CardView?

        bottomSheetBehaviorChat = BottomSheetBehavior.from(binding.layoutChat.cardChat as View)
        // The chat sheet starts hidden; imageCloseInit returns it to that state.
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)


        (findViewById<View>(R.id.imageCloseInit) as ImageView).setOnClickListener {
            bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }


        // The programs page is placed in containerWebInit only when its URL is present. Otherwise
        // the container is left empty.
        if (radioModel!!.radio_menu_programas!=null){
            supportFragmentManager.beginTransaction().replace(R.id.containerWebInit, FragmentWeb.newInstance(radioModel!!.radio_menu_programas, false)).commit()
        }



        textVistas = findViewById<View>(R.id.textConectadoChat) as TextView?


        constraintChatMain?.visibility = View.GONE

        bottomSheetBehaviorChat?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.e("BOTTOM_CHAT", "" + newState)

                // While the chat sheet is expanded, the player sheet is locked, so vertical drags
                // go to the chat instead of moving both sheets.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior?.setDraggable(false)
                    bottomSheetBehaviorChat?.setDraggable(true)
                }

                // The chat sheet has no resting collapsed state. Collapsing it hides it and also
                // hides the chat container.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehaviorChat?.state = BottomSheetBehavior.STATE_HIDDEN
                    constraintChatMain?.visibility = View.GONE

                }

                // A hidden chat sheet is made non-draggable, so it can only come back when shown
                // from code.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                    bottomSheetBehaviorChat?.setDraggable(false)

                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        // Each tab's FragmentWeb is built up front from its own URL. Some URLs may be null, and
        // those tabs are removed further down.
        fragmentWeb = FragmentWeb.newInstance(radioModel!!.radio_web, false)
        fragmentWebInit = FragmentWeb.newInstance(radioModel!!.radio_menu_nicio, false)
        fragmentWebVideo = FragmentWeb.newInstance(radioModel!!.radio_video, false)
        fragmentWebNoticias = FragmentWeb.newInstance(radioModel!!.radio_menu_noticias, false)
        fragmentWebProgram = FragmentWeb.newInstance(radioModel!!.radio_menu_programas, false)
        fragmentWebMess = FragmentWeb.newInstance(radioModel!!.radio_menu_mensajes, false)

        playPause?.setOnClickListener { playPauseClick() }

        fabPlayPause?.setOnClickListener { playPauseClick() }

        imageArrowUp?.setOnClickListener {
            MenuDialog.newInstance(radioModel!!, this).show(supportFragmentManager, "")
        }


        imageTimer?.setOnClickListener {

            // When a sleep timer is already running, the dialog for the running timer opens;
            // otherwise the user picks a new duration.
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



        bottomNavigationView = findViewById<View>(R.id.bottomNavMain) as BottomNavigationView?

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
            // Returning true marks the tapped item as selected, including ids that match none of
            // the branches.
            true
        }


        // RadioManager.with() is called on every onCreate, so playback control is obtained before
        // the seek bar handler can use it.
        radioManager = RadioManager.with()


        Handler().postDelayed({

        }, 2000)

        // When the activity is recreated, setup stops here. The seek bar listener, the default web
        // fragment, link visibility, the stream URL, the tab removal and the NewRadioFragment are
        // not redone; only fragments the FragmentManager restores come back.
        if (savedInstanceState != null) {
            return
        }


        binding.layoutBottom.simpleSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            // seekbarLoading marks that the user is dragging, so periodic progress updates can
            // keep from moving the thumb under the finger.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekbarLoading = true

            }

            // The seek happens only when the drag ends, using the bar's progress as the position
            // passed to seekTo. The displayed values are then refreshed.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                radioManager!!.seekTo(binding.layoutBottom.simpleSeekBar.getProgress().toLong())

                updateSeekBarValues()

            }

        })


        // selectedIndex lives in the companion object, so it is shared by every MainActivity
        // instance and survives recreation.
        selectedIndex = 0
        // show the web fragment by default
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragmentWeb!!, "collapsing_toolbar").commit()


        // Each social link and its Lottie animation are shown only when the matching field is
        // non-null and non-empty. Facebook needs both the URL and the id.
        if (radioModel!=null){
            if (radioModel!!.radio_whatsapp!=null&&radioModel!!.radio_whatsapp!!.isNotEmpty() ){
                layoutWhatsapp?.visibility = View.VISIBLE
                lottie2?.visibility = View.VISIBLE
            } else {
                layoutWhatsapp?.visibility = View.GONE
                lottie2?.visibility = View.GONE
            }
            if (radioModel!!.radio_facebook_url!=null&&radioModel!!.radio_facebook_url!!.isNotEmpty()&&radioModel!!.radio_facebook_id!=null && radioModel!!.radio_facebook_id!!.isNotEmpty() ){
                layoutFacebook?.visibility = View.VISIBLE
                lottie1?.visibility = View.VISIBLE

            } else {
                layoutFacebook?.visibility = View.GONE
                lottie1?.visibility = View.GONE
            }
            if (radioModel!!.radio_instagram!=null&&radioModel!!.radio_instagram!!.isNotEmpty() ){
                layoutInsta?.visibility = View.VISIBLE
                lottie3?.visibility = View.VISIBLE
            } else {
                layoutInsta?.visibility = View.GONE
                lottie3?.visibility = View.GONE
            }
            if (radioModel!!.radio_youtube!=null&&radioModel!!.radio_youtube!!.isNotEmpty() ){
                layoutYoutube?.visibility = View.VISIBLE
                lottie5?.visibility = View.VISIBLE
            } else {
                layoutYoutube?.visibility = View.GONE
                lottie5?.visibility = View.GONE
            }
            if (radioModel!!.radio_web!=null&&radioModel!!.radio_web!!.isNotEmpty() ){
                layoutWeb?.visibility = View.VISIBLE
                lottie4?.visibility = View.VISIBLE
            } else {
                layoutWeb?.visibility = View.GONE
                lottie4?.visibility = View.GONE
            }
            // The TV entry depends on radio_video, the same URL used by the video tab fragment.
            if (radioModel!!.radio_video!=null&&radioModel!!.radio_video!!.isNotEmpty() ){
                layoutTv?.visibility = View.VISIBLE
                lottie6?.visibility = View.VISIBLE
            } else {
                layoutTv?.visibility = View.GONE
                lottie6?.visibility = View.GONE
            }
        }


        changeFondo()


        initChatCom()


        // A non-empty multiradio list takes priority, and its first entry is the initial stream.
        // Otherwise the single-radio layout is used, and urlToPlay changes only when radio_url is
        // non-empty.
        if (radioModel!!.multiradio.isNotEmpty()){
            urlToPlay = radioModel!!.multiradio.first().multiradio_url
            changeMultiradio()
        }else{
            changeSingleRadio()
            if (radioModel!!.radio_url.isNotEmpty()){
                urlToPlay = radioModel!!.radio_url
            }
        }

        // The news tab is removed when its URL is null or empty. The navigation listener keeps its
        // branch, but that branch can no longer be selected.
        if (radioModel?.radio_menu_noticias==null || radioModel?.radio_menu_noticias!!.isEmpty()){
            bottomNavigationView?.menu?.removeItem(R.id.menu_noticias)
        }

        // The messages tab is removed under the same rule, using radio_menu_mensajes.
        if (radioModel?.radio_menu_mensajes==null || radioModel?.radio_menu_mensajes!!.isEmpty()){
            bottomNavigationView?.menu?.removeItem(R.id.menu_mensajes)
        }

        // The live radio screen gets the full RadioModel, and a reference is kept in newRadio so
        // other code can reach the fragment.
        newRadio = NewRadioFragment.newInstance(radioModel!!).also {
            supportFragmentManager.beginTransaction().replace(R.id.containerRadioMain, it).commit()
        }

        // Seek bar updates start only after urlToPlay and the radio fragment are set up.
        executeSeekBar()

        // The expanded player's link icons call the same handlers as the ripple layouts. They are
        // always wired, whatever the link visibility above.
        binding.layoutBottom.let {

            it.imgWhatsapp.setOnClickListener { whatsapp_link() }
            it.imgFacebook.setOnClickListener { facebook_link() }
            it.imgInstagram.setOnClickListener { instagram_link() }
            it.imgWeb.setOnClickListener { website_link() }
            it.imgYoutube.setOnClickListener { youtube_link() }

        }
    }

    companion object {
        /**
         * These values are static and shared by all instances. FRAGMENT_DATA and FRAGMENT_CLASS
         * are mutable vars, so a change to them is seen everywhere.
         */
        private var selectedIndex = 0
        var FRAGMENT_DATA = "fragment_data"
        var FRAGMENT_CLASS = "fragment_class"
    }

}
