package com.gallerio.radvidnuevencris.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.facebook.CallbackManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.adapters.ChatAdapter
import com.gallerio.radvidnuevencris.databinding.ActivityMainBinding
import com.gallerio.radvidnuevencris.dialogs.MenuDialog
import com.gallerio.radvidnuevencris.models.Chat
import com.gallerio.radvidnuevencris.new_radio.NewRadioFragment
import com.gallerio.radvidnuevencris.podcast.PodcastModel
import com.gallerio.radvidnuevencris.tipo_musica.musica.MusicaModel
import com.gallerio.radvidnuevencris.utilities.Tools
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import jp.wasabeef.blurry.Blurry

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    Tools.EventListener, MenuDialog.OnMenuListener {


    private var lisContador: ListenerRegistration? = null
    lateinit var binding: ActivityMainBinding
    private var editChat: EditText? = null
    private var recyclerChat: RecyclerView? = null
    private val firestoreListener: ArrayList<ListenerRegistration> = ArrayList()
    var isLoading: Boolean = false
    var adapter: ChatAdapter? = null
    private var fabChat: FloatingActionButton? = null
    private var sendMessage: Boolean = false
    private var buttonLogin : Button? = null

    var imageBottom: RoundedImageView? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var textCancion: TextView? = null
    private var textArtista: TextView? = null
    private var textCancionFull: TextView? = null
    private var textArtistaFull: TextView? = null
    private var imageArt: ImageView? = null
    private var textVistas: TextView? = null
    private var constraintRegresar: ConstraintLayout? = null

    private val callbackManager : CallbackManager = CallbackManager.Factory.create()
    private fun loginCredencial(cred: AuthCredential){
        // On success the views are switched from the current user; a failure shows only a generic
        // toast, the cause goes to the log.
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
        // With a user signed in, the login button is swapped for the chat input and send button;
        // signed out, the reverse.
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

    private fun sendMessage(chat: Chat){
       // Marks that the next snapshot should scroll to the end; the add itself reports no success
       // or failure.
       sendMessage = true
        FirebaseFirestore.getInstance().collection("Chat").add(chat)
    }

    fun getsChats(isPrimero : Boolean, ultChat : DocumentSnapshot?){
        var query : Query
        if (isPrimero){
            // limitToLast keeps the ascending order while fetching only the newest 20, so the list
            // reads oldest to newest and opens at the latest messages.
            query = FirebaseFirestore.getInstance().collection("Chat").orderBy("timestamp", Query.Direction.ASCENDING).limitToLast(20)
        }else{
            // Pages backwards: still ascending by timestamp, but endBefore the oldest loaded
            // snapshot, so limitToLast(20) takes the 20 chats just before it. Passing a null
            // ultChat here gives no anchor for endBefore.
            query = FirebaseFirestore.getInstance().collection("Chat").orderBy("timestamp", Query.Direction.ASCENDING).endBefore(ultChat).limitToLast(20)
        }
       val ls = query.addSnapshotListener { value, error ->
           if (error != null){
               Log.e("ErrorChatListener", error.toString())
               return@addSnapshotListener
           }

            if (value != null){
                // Cleared on any snapshot, including later live updates, not only the one
                // answering a page request.
                isLoading = false
                val size = value.documentChanges.size
                for (i in 0 until size) {
                    val chat = value.documentChanges[i].document.toObject(Chat::class.java)
                    // Only ADDED changes reach the adapter; modified or removed chats are ignored,
                    // so edits and deletions in Firestore never show until the list is rebuilt.
                    if (value.documentChanges[i].type == DocumentChange.Type.ADDED) {
                       chat.setDoc(value.documentChanges[i].document)
                        // newIndex is the position inside this query's result, not the whole list;
                        // isPrimero tells the adapter whether the batch is the first page or an
                        // older one.
                        adapter?.addMensaje(chat, value.documentChanges[i].newIndex, isPrimero)
                    }

                }
               // Scrolls to the bottom on the first page or after this client sent a message, but
               // not when an older page arrives, so the reader keeps their place while paging up.
               if (adapter != null && (isPrimero || sendMessage == true)  && adapter!!.itemCount > 0){
                   recyclerChat?.scrollToPosition(adapter!!.itemCount -1)
                   // Cleared only after a snapshot has scrolled, so the next snapshot from someone
                   // else does not jump the list.
                   sendMessage = false
                   Log.e("SEND", "scroll")
                   Log.e("SEND", "scroll ${isPrimero}")
                   Log.e("SEND", "scroll ${sendMessage}")                }

            }

        }
        // Every page adds its own live listener; they all stay active until removeListeners
        // detaches them together.
        firestoreListener.add(ls)
    }

    private fun removeListeners(){
        val size = firestoreListener.size
        for (i in 0 until size){
            firestoreListener[i].remove()
        }
        // Cleared after removing so a later pass does not call remove on registrations that are
        // already gone.
        firestoreListener.clear()
    }

    // Logs the signing key hash that Facebook login needs to be configured with
    @SuppressLint("PackageManagerGetSignatures")
    private fun getHashCodeFacebook(){
        try {
            // Reads signatures of the named package, which may differ from this app's own; if it
            // is not installed the lookup throws and only the error is logged.
            val info = packageManager.getPackageInfo(
                "com.creativoagencia.jltradio",
                PackageManager.GET_SIGNATURES
            )
            val signatures: Array<android.content.pm.Signature> = info.signatures
            for (signature in signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // One Base64 SHA digest is logged per signing certificate.
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("KeyHash", "" + e)
        } catch (e: NoSuchAlgorithmException) {
            Log.e("KeyHash", "" + e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook callback manager must see the result before the rest of the chain so its
        // login callbacks fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
    private fun listenerContador(){
        lisContador = FirebaseFirestore.getInstance().collection("Contador")
            .document("contador").addSnapshotListener { value, error ->
                if (error != null){return@addSnapshotListener}
                if (value != null){
                    val cont = value.getLong("vistas")
                    // A missing count is shown as 0, with the plural label; only exactly 1 uses
                    // the singular.
                    val cc = cont ?: 0L
                    val conect : String = if (cc == 1L) "Conetado" else "Conectados"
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
    private fun setSumContador(){
        val ref = FirebaseFirestore.getInstance().collection("Contador").document("contador")
        // Done in a transaction so concurrent clients each add one without losing increments.
        FirebaseFirestore.getInstance().runTransaction { transaction ->
            val ds = transaction.get(ref)
            var vis = ds.getLong("vistas")
            // A missing document or field is created with a count of 1, because set works where
            // update would fail on an absent document.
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
    private fun setResContador(){
        val ref = FirebaseFirestore.getInstance().collection("Contador").document("contador")
        FirebaseFirestore.getInstance().runTransaction { transaction ->
            val ds = transaction.get(ref)
            var vis = ds.getLong("vistas")
            if (vis == null){
                // Nothing is written when the count is missing, and a count of 0 is never lowered,
                // so it cannot go negative.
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
     * Holds the stream that play() uses; regresarLive resets it to the live radio URL.
     */
    private var urlToPlay: String? = "none"
    var newRadio: NewRadioFragment? = null
    private var podcast : PodcastModel? = null
    private var musica : MusicaModel? = null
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

    companion object{
        var FRAGMENT_DATA: String = "transaction_data"
        var FRAGMENT_CLASS:String = "transation_target"
    }

    fun playPodcast(podcastModel: PodcastModel){
        // Stops the current stream before the URL is swapped so play() starts the podcast rather
        // than resuming the old source.
        pause()
        constraintRegresar?.visibility = View.VISIBLE
        urlToPlay = podcastModel.getPod_url()
        podcast = podcastModel
        textArtista?.text = podcastModel.getPod_desc()
        textArtistaFull?.text = podcastModel.getPod_desc()
        textCancion?.text = podcastModel.getPod_titulo()
        textCancionFull?.text = podcastModel.getPod_titulo()
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        // The image field is a path relative to the panel's public folder, so the base URL is
        // prefixed.
        Glide.with(this).load("https://media-panel.example/panelradiotv/server/public/" + podcastModel.getPod_imagen())
            .into(object : ImageViewTarget<Drawable?>(imageArt) {
                // The same loaded drawable is shared with the radio fragment and the bottom bar; a
                // null result only clears imageArt.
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
    fun playMusica(musicaModel: MusicaModel){
        pause()
        constraintRegresar?.visibility = View.VISIBLE
        urlToPlay = musicaModel.getMusica_url()
         musica = musicaModel
        textArtista?.text = musicaModel.getMusica_desc()
        textArtistaFull?.text = musicaModel.getMusica_desc()
        // While music plays, this label becomes the way back to live; regresarLive swaps it for an
        // empty listener.
        binding.layoutBottom.textTvRadio.setOnClickListener {
            regresarLive()
        }
        binding.layoutBottom.textTvRadio.text = "REGRESAR A LIVE"
        textCancion?.text = musicaModel.getMusica_titulo()
        textCancionFull?.text = musicaModel.getMusica_titulo()
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        Glide.with(this).load("https://media-panel.example/panelradiotv/server/public/" + musicaModel.getMusica_imagen())
            .into(object : ImageViewTarget<Drawable?>(imageArt) {
                override fun setResource(resource: Drawable?) {
                    imageArt?.setImageDrawable(resource)
                    if (resource != null){
                        newRadio?.setImageDraw(resource)

                        imageBottom?.setImageDrawable(resource)
                        // The blurred copy of the cover is used as the bottom sheet background.
                        Blurry.with(this@MainActivity).from(resource.toBitmap()).into(binding.layoutBottom.imgFondo)
                    }
                }
            })
        play()
    }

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
        // Requires radioModel to have been set before returning to live, or this throws; the
        // background comes from the single radio unless a multiradio list exists.
        if (radioModel!!.getMultiradio().isEmpty()){
            changeFondo()
        }else{
            changeImagesMulti()
        }
        play()
    }



    private var radioModel: RadioModel? = null

    interface OnBackClickListener {
        fun onBackClick() : Boolean
    }

}
