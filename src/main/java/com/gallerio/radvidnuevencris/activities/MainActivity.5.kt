package com.gallerio.radvidnuevencris.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.makeramen.roundedimageview.RoundedImageView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.adapters.MultiradioAdapter
import com.gallerio.radvidnuevencris.databinding.ActivityMainBinding
import com.gallerio.radvidnuevencris.dialogs.MenuDialog
import com.gallerio.radvidnuevencris.new_radio.NewRadioFragment
import com.gallerio.radvidnuevencris.podcast.PodcastModel
import com.gallerio.radvidnuevencris.services.RadioManager
import com.gallerio.radvidnuevencris.services.metadata.Metadata
import com.gallerio.radvidnuevencris.utilities.Tools
import eu.gsottbauer.equalizerview.EqualizerView
import jp.wasabeef.blurry.Blurry

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, Tools.EventListener, MenuDialog.OnMenuListener {

    internal var isFirst: Boolean = false
    private var onBackClickListener: OnBackClickListener? = null
    /**
     * Starts as "none" until a stream URL is assigned. Every play call passes this value
     * unchanged.
     */
    private var urlToPlay: String = "none"
    private var playPause: RoundedImageView? = null
    private var fabPlayPause: ImageView? = null
    private var equalizerView: EqualizerView? = null
    private var drawer: DrawerLayout? = null
    private var textCancion: TextView? = null
    private var textArtista: TextView? = null
    private var pos: Int = 0
    private var imageArt: ImageView? = null
    private var constraintChatMain: ConstraintLayout? = null
    private var textCancionFull: TextView? = null
    private var textArtistaFull: TextView? = null
    private var adapterMulti: MultiradioAdapter? = null
    private var radioModel: RadioModel? = null
    private var existFondo: Boolean = false

    private var isChat: Boolean = false
    private var bottomSheetBehaviorChat: BottomSheetBehavior<*>? = null


    private var isGif: Boolean = false
    private var gifFondo: GifDrawable? = null
    private var drawFondo: Drawable? = null

    var radioManager: RadioManager? = null
    internal var newRadio: NewRadioFragment? = null
    internal lateinit var binding: ActivityMainBinding
    internal var imageBottom: RoundedImageView? = null
    private var podcast: PodcastModel? = null

    /**
     * Closes the drawer first, whichever item was picked. It returns true for each handled id and
     * false otherwise, so unknown items are not marked as selected.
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
        // The market: scheme opens the Play Store app. When no app handles it, the same listing is
        // opened in a browser instead.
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
        if (id == R.id.drawer_compartir) {
            val sendInt = Intent(Intent.ACTION_SEND)
            sendInt.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // trimIndent strips the common indentation. It also drops the first and last lines
            // when they are blank, leaving the share text and the store link on separate lines.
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
     * Expands the chat sheet, shows the chat layout and makes the sheet draggable. Each step is
     * skipped when its view or behavior is not yet set.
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
     * Artist and song are passed on only when the artist is present. A song without an artist is
     * dropped, and the display falls back to the defaults.
     */
    override fun onMetaDataReceived(meta: Metadata?, image: Bitmap?) {
        var s: String? = null

        var artist: String? = null
        var song: String? = null

        if (meta != null && meta.artist != null) {
            s = meta.artist+ " - " + meta.song
            artist = meta.artist
            song = meta.song

        }
        updateMediaInfoFromBackground(artist, song, image)
    }


    /**
     * Updates the now-playing texts and artwork. Does nothing but the marquee step when a podcast
     * is set. With no metadata, the texts fall back to the selected station's name and
     * description, or to the app name and "now playing" when there are no stations. Throws if the
     * text views or radioModel are still null, because they are dereferenced with !!.
     */
    fun updateMediaInfoFromBackground(art: String?, song: String?, image: Bitmap?) {
        if (podcast == null) {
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

            // Both branches make all four texts visible. The second branch is what keeps its text
            // in place, because it overwrites the fallback strings set above with the station or
            // app defaults.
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
                    // pos must be a valid index into multiradio. An out-of-range pos throws here,
                    // and again in changeImagesMulti and at arrayBitmap.set.
                    val nomMulti = radioModel!!.multiradio[pos].getMultiradio_nombre();
                    val desMulti = radioModel!!.multiradio[pos].getMultiradio_descripcion()

                    textCancion?.setText(nomMulti)
                    textArtista?.setText(desMulti)

                    textCancionFull?.setText(nomMulti)
                    textArtistaFull?.setText(desMulti)
                }
            }

            // The received artwork always goes to the bottom image and the new-radio view. The
            // blurred background and imageArt are only touched when there are no stations.
            if (image != null) {
                if (radioModel!!.multiradio.isEmpty()) {
                    if (imageArt != null) {
                        imageArt!!.setImageBitmap(image)
                    }
                    val composer = Blurry.with(this).from(image)
                    composer.into(binding.layoutBottom.imgFondo)
                } else {
                    // The cached bitmaps are cleared first, so only the selected station's row
                    // keeps the received artwork. The row is then redrawn through
                    // notifyItemChanged.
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
                // With no artwork in single-station mode, the configured GIF is preferred, then
                // the static drawable, and finally the bundled background resources. In
                // multi-station mode the station's own image is loaded from the server instead.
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

        // Selected text views are what let a marquee ellipsize scroll. This runs even when a
        // podcast is set.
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
     * The bottom image is captured into a local before the request, so the callback uses that view
     * and not whatever the field holds when the load finishes.
     */
    private fun changeImagesMulti(){
        if (adapterMulti != null) {
            adapterMulti!!.clearBitmaps()
        }

        if (adapterMulti != null) {
            adapterMulti!!.notifyItemChanged(pos)
        }

        val imageBottom = this.imageBottom
        // Loads the selected station's artwork from the panel server
        Glide.with(this)
                .load("https://media.example/server/public/"+radioModel!!.multiradio[pos].getMultiradio_imagen())
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageBottom?.setImageDrawable(resource)
                        newRadio?.setImageDraw(resource)
                    }

                    // The resource is still set on the views when Glide clears it, and it is not
                    // removed here.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    fun setOnBackClickListener(onBackClickListener: OnBackClickListener?) {
        this.onBackClickListener = onBackClickListener
    }

    private fun openFragment() {

    }

    interface OnBackClickListener {

        fun onBackClick():Boolean
    }

    /**
     * Each resume re-runs the observers, the counters, the chat load and the schedule request, and
     * rebinds the radio manager if one exists.
     */
    override fun onResume() {
        super.onResume()
        initObservers()
        setSumContador()
        listenerContador()
        getsChats(true, null)
        viewModel.getProgramas(439)

        if (radioManager != null) {
            radioManager!!.bind(this)
        }
        getHashCodeFacebook()
        isFirst = true

        // When nothing is playing, startResume runs after a 10 ms delay, and then once more 10 ms
        // after that. The first call needs radioManager to be set, or the !! throws.
        if (!isPlaying) {
            Handler().postDelayed({
                startResume()
                Handler().postDelayed({ startResume() }, 10)
            }, 10)
        }
    }

    /**
     * Toggles playback and refreshes the buttons. playOrPausePlaying toggles without refreshing
     * them.
     */
    fun startStopPlaying() {
        radioManager!!.playOrPause(urlToPlay)
        updateButtons()
    }
    fun playOrPausePlaying() {
        radioManager!!.playOrPause(urlToPlay)
    }

    fun play() {
        radioManager!!.play(urlToPlay)
    }
    fun pause() {
        radioManager!!.pause()
    }


    /**
     * Resumes urlToPlay and puts every control into the playing state right away, without waiting
     * for playback to start. That state includes the pause icons and the animated equalizer.
     */
    private fun startResume() {
        radioManager!!.playResume(urlToPlay)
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



    }
