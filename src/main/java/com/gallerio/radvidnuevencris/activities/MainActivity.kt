package com.gallerio.radvidnuevencris.activities

import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.facebook.CallbackManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.ListenerRegistration
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.adapters.ChatAdapter
import com.gallerio.radvidnuevencris.adapters.MultiradioAdapter
import com.gallerio.radvidnuevencris.databinding.ActivityMainBinding
import com.gallerio.radvidnuevencris.dialogs.MenuDialog
import com.gallerio.radvidnuevencris.fragments.FragmentWeb
import com.gallerio.radvidnuevencris.new_radio.NewRadioFragment
import com.gallerio.radvidnuevencris.podcast.PodcastModel
import com.gallerio.radvidnuevencris.programa.ProgramaViewModel
import com.gallerio.radvidnuevencris.services.RadioManager
import com.gallerio.radvidnuevencris.tipo_musica.musica.MusicaModel
import com.gallerio.radvidnuevencris.utilities.SharedPref
import com.gallerio.radvidnuevencris.utilities.Tools
import eu.gsottbauer.equalizerview.EqualizerView

/**
 * The suppressions cover deprecated platform calls such as the no-argument Handler constructor,
 * object-literal listeners and shadowed names kept throughout this class.
 */
@Suppress("DEPRECATION", "ObjectLiteralToLambda", "RedundantSuspendModifier", "NAME_SHADOWING")
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    Tools.EventListener, MenuDialog.OnMenuListener {

    companion object {

        /**
         * Held in the companion object, so the value is shared by every instance and survives
         * activity recreation while the process lives, unlike the instance fields below.
         */
        private var selectedIndex = 0

        private const val SELECTED_TAG = "selected_index"

        private const val COLLAPSING_TOOLBAR_FRAGMENT_TAG = "collapsing_toolbar"

        /**
         * Public so other classes can use the same key.
         */
        const val RADIO_REMOTE = "RADIO_RE"

        private const val REQUEST_CODE = 1

        private const val PERMISSION = 12

        private const val COLLAPSING_TOOLBAR = 0

        /**
         * Declared var, not const, so any code can reassign this shared key at runtime.
         */
        var FRAGMENT_DATA = "transaction_data"

        /**
         * Mutable like FRAGMENT_DATA; the value is spelled as written and must match wherever the
         * key is read.
         */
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
    private var viewPagerMultiradio: ViewPager2? = null
    private var adapterMulti: MultiradioAdapter? = null

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * lateinit like binding; any use before assignment throws.
     */
    lateinit var radioManager: RadioManager

    private var isCollapsed = false
    private var shouldOpenFragment = false

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetBehaviorChat: BottomSheetBehavior<*>? = null

    //CHAT
    private var isChat = false
    private var relativeRadio: RelativeLayout? = null

    private var currentTimeSong: Long = 0
    private var isFullScreen = false
    private var isPIP = false
    private var fondoRadio: RelativeLayout? = null

    private var constraintRegresar: ConstraintLayout? = null
    private var constraintChatMain: ConstraintLayout? = null

    private var imageVolumen: ImageButton? = null
    private var imageTimer: ImageButton? = null

    private var isTv = false
    private var buttonLogin: Button? = null
    private var coordinatorNewRadio: CoordinatorLayout? = null
    /**
     * Registration for a single Firestore listener, held apart from the list so it can be removed
     * on its own.
     */
    private var lisContador: ListenerRegistration? = null

    var isRadio = true

    private var imageNext: ImageButton? = null
    private var imagePrev: ImageButton? = null

    /**
     * Built with the deprecated no-argument constructor, so it binds to the looper of the thread
     * creating the activity, which is the main thread for an activity.
     */
    var handler = Handler()
    private var isGif = false
    private var pos = 0

    private var radioModel = RadioModel()

    var tools: Tools? = null
    private var musica: MusicaModel? = null
    private var imageNextMini: ImageView? = null
    private var imagePrevMini: ImageView? = null
    var drawer: DrawerLayout? = null
    private var coordinatorSingleRadio: CoordinatorLayout? = null
    var newRadio: NewRadioFragment? = null

    //Variable para guardar la URL de la radio
    private var urlToPlay = "none"

    //BOTTOM SHEET
    private var textCancionFull: TextView? = null
    private var textArtistaFull: TextView? = null

    private var textCancion: TextView? = null
    private var textArtista: TextView? = null
    private var playPause: RoundedImageView? = null
    private var fabPlayPause: ImageView? = null

    /**
     * Scoped to this activity by viewModels(), so the view model survives configuration changes
     * and is cleared only when the activity finishes.
     */
    private val viewModel: ProgramaViewModel by viewModels()

    private var imageFondoBottom: ImageView? = null
    /**
     * Created once per activity instance; Facebook login results must be passed to this same
     * manager from onActivityResult to reach their callbacks.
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

    var isLoading = false
    var isLastPage = false

    var isFirst = true
    private var imageArrowUp: RoundedImageView? = null
    var sharedPref: SharedPref? = null
    private var linearLayoutTools: LinearLayout? = null
    private var seekbarLoading = false
    private var textVistas: TextView? = null
    private var podcast: PodcastModel? = null

    private var sendMessage = false

    private var drawFondo: Drawable? = null
    /**
     * Set together with drawFondo when the background is an animated GIF; isGif tells which of the
     * two is in use.
     */
    private var gifFondo: GifDrawable? = null
    private var existFondo = false

    private var lottie1: LottieAnimationView? = null
    private var lottie2: LottieAnimationView? = null
    private var lottie3: LottieAnimationView? = null
    private var lottie4: LottieAnimationView? = null
    private var lottie5: LottieAnimationView? = null
    private var lottie6: LottieAnimationView? = null

    private var fragmentWebNoticias: FragmentWeb? = null
    private var fragmentWebVideo: FragmentWeb? = null
    private var fragmentWebInit: FragmentWeb? = null
    private var fragmentWebMess: FragmentWeb? = null
    private var fragmentWebProgram: FragmentWeb? = null
    private var fragmentWeb: FragmentWeb? = null

    private var onBackClickListener: OnBackClickListener? = null

    /**
     * Firestore listener registrations kept here so each can be removed later; a registration left
     * active keeps delivering snapshots after the screen is gone.
     */
    private val firestoreListener = ArrayList<ListenerRegistration>()

    /**
     * A listener returns true when it has handled the back press and false to let the activity
     * handle it.
     */
    interface OnBackClickListener {
        // When user click back button from this activity
        // this override method is fired
        fun onBackClick(): Boolean
    }

}
