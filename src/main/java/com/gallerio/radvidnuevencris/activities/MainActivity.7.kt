package com.gallerio.radvidnuevencris.activities

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.adapters.ChatAdapter
import com.gallerio.radvidnuevencris.databinding.ActivityMainBinding
import com.gallerio.radvidnuevencris.dialogs.MenuDialog
import com.gallerio.radvidnuevencris.models.Chat
import com.gallerio.radvidnuevencris.new_radio.NewRadioFragment
import com.gallerio.radvidnuevencris.programa.ProgramaModel
import com.gallerio.radvidnuevencris.utilities.Tools
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer

class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    Tools.EventListener, MenuDialog.OnMenuListener {

    lateinit var binding: ActivityMainBinding
    private var imageArt : ImageView? = null
    var imageBottom: RoundedImageView? = null
    private var existFondo = false
    private var drawFondo : Drawable? = null
    private var isGif = false
    private var gifFondo : GifDrawable? = null
    private var sendMessage = false
    private var fondoRadio : RelativeLayout? = null
    //Chat
    private var editChat: EditText? = null
    private var fabChat: FloatingActionButton? = null
    private var buttonLogin: Button? = null
    private var recyclerChat: RecyclerView? = null
    var adapter: ChatAdapter? = null
    var newRadio: NewRadioFragment? = null

    //Models DataBase
    private var radioModel : RadioModel? = null

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    private fun changeFondo() {
        radioModel?.let { rad ->
            if (rad.radio_fondo_color != null && rad.radio_fondo_color != "null" && rad.radio_fondo_color != "" && rad.radio_fondo_color != "_"){
                fondoRadio!!.setBackgroundColor(Color.parseColor(rad.radio_fondo_color))
            }
            if (rad.radio_fondo != null && rad.radio_fondo != "null" && rad.radio_fondo != "" && rad.radio_fondo != "_") {
                var ext = ""
                // Only names longer than 4 characters are tokenised, and the extension is the text
                // after the last dot. Example: "a/b.c.gif" gives "gif". A name with no dot keeps
                // the whole name as ext, which is treated as a still image.
                if (rad.radio_fondo!!.length > 4) {
                    val tokens = StringTokenizer(rad.radio_fondo, ".")
                    while (tokens.hasMoreTokens())
                        ext = tokens.nextToken()
                }
                // GIFs must be loaded with asGif so the GifDrawable can animate. Which branch ran
                // is recorded in isGif and the matching field, gifFondo or drawFondo.
                if (ext == "gif") {
                    isGif = true

                    Glide.with(this).asGif()
                        .load("https://media-server.example/radiotv/server/public/${rad.radio_fondo}")
                        .into(object : ImageViewTarget<GifDrawable>(imageArt) {
                            override fun setResource(resource: GifDrawable?) {
                                gifFondo = resource
                                // The drawable is always cached, but it is applied to the views
                                // only while existFondo is false, so an existing background is not
                                // replaced.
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
                        .load("https://media-server.example/radiotv/server/public/${rad.radio_fondo}")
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

                // This runs straight away, before either Glide load finishes.
                binding.layoutBottom.imgFondo.setImageResource(Tools.BACKGROUND_IMAGE_BG)
            }
        }
    }

    private fun initObservers() {
        viewModel.progs.observe(this) { changeProg(it) }
        viewModel.errorP.observe(this) { Toast.makeText(this,"Error al cargar los programas",Toast.LENGTH_SHORT).show() }
        viewModel.loading.observe(this) { }
    }

    private fun removeObservers() {
        viewModel.progs.removeObservers(this)
        viewModel.loading.removeObservers(this)
        viewModel.errorP.removeObservers(this)
    }

    private fun changeProg(progs: ArrayList<ProgramaModel>) {
        val cal = Calendar.getInstance()
        val day = cal.get(Calendar.DAY_OF_WEEK)

        // Calendar numbers Sunday as 1, so this remaps to a Monday-first index 0..6 that picks the
        // prog_horario_* field for today.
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

        // Programmes with no time for today are dropped before sorting, so every item that reaches
        // getHorario has a non-blank time for this day.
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
        // getHorario returns -1 only for an empty list, so both checks guard the same case. Empty
        // or unmatched results leave the fragment's list as it was.
        if (pos > -1 && auxProgs.isNotEmpty())
            newRadio?.setProgs(ArrayList(auxProgs),pos)
    }

    /**
     * Returns the index of the programme airing now, comparing "HH:mm" strings lexically, which
     * matches time order because both sides are zero-padded 24-hour text. Example: slots 08:00,
     * 12:00, 18:00 at 13:05 give index 1; at 19:00 the last slot matches because it has no
     * successor. If nothing matches, such as 06:00 before the first slot, it falls back to the
     * last index, and an empty list gives -1.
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
            // The last programme has no end time, so it counts as current from its start until
            // midnight.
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
                        // A slot runs from its own start up to, but not including, the next slot's
                        // start, so exactly 12:00 belongs to the programme that starts at 12:00.
                        if (aux.compareTo(dateActual) <= 0 && dateActual.compareTo(aux2) < 0) {
                            res = index
                        }
                    }
                }
            }
        }
        if (res == -1)
            res = progs.size - 1
        return res
    }

    /**
     * Observers, chat items and listeners are removed on every pause, so whatever re-adds them
     * must run again on resume.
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

        fabChat?.setOnClickListener {
            // An empty input sends nothing. When no user is signed in, foto becomes the text
            // "null" because toString is called on a null photoUrl, and nombre stays null.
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

                // The field is cleared before sending, so the typed text is not kept if sending
                // fails.
                editChat?.setText("")
                sendMessage(c)
            }
        }

        val chats = ArrayList<Chat>()
        adapter = ChatAdapter(chats,this)
        val lm = LinearLayoutManager(this)
        recyclerChat?.layoutManager = lm
        recyclerChat?.adapter = adapter
        recyclerChat?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        buttonLogin?.setOnClickListener {
            loginFacebook()
        }
        changeViewsLogin()
    }

    private fun loginFacebook() {
        val loginManager = LoginManager.getInstance()
        val permisos = ArrayList<String>()
        permisos.add("email")
        permisos.add("public_profile")
        // The callback is registered again on every tap, so repeated taps add more callbacks to
        // the same callbackManager.
        loginManager.logInWithReadPermissions(this,permisos)
        loginManager.registerCallback(callbackManager,object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                loginResult?.let {
                    // The Facebook access token is exchanged for a Firebase credential, so the
                    // chat signs in through FirebaseAuth and not through the Facebook session.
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
}
