/*
 * Shows the station card and keeps the image and programme list it is given until a view exists to
 * show them. onViewCreated reads the RadioModel argument, wires each button to a MainActivity
 * method, and hides the link buttons whose field is empty. It then replays the stored image and
 * programmes. While the view exists, the setters apply their value at once. After onDestroyView
 * nulls the binding, they only store it for the next view.
 */
package com.gallerio.radvidnuevencris.new_radio

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.activities.MainActivity
import com.gallerio.radvidnuevencris.databinding.FragmentNewRadioBinding
import com.gallerio.radvidnuevencris.programa.ProgramaAdapter
import com.gallerio.radvidnuevencris.programa.ProgramaModel
import com.gallerio.radvidnuevencris.programa.diaDeHoy

/**
 * The live card of MainActivity: the station image, today's programmes with the one on air, and
 * buttons for the chat, the TV, the menu and the radio's links. Image and programmes given before
 * the view exists are shown when it does.
 */
class NewRadioFragment : Fragment(R.layout.fragment_new_radio) {

    companion object {
        private const val RADIO = "RADIO"

        /**
         * The radio goes into the arguments as a Parcelable, so it is still there when the
         * fragment is recreated. onViewCreated reads it with !!, so a fragment built without
         * newInstance fails there.
         */
        fun newInstance(radio: RadioModel): NewRadioFragment {
            val fragment = NewRadioFragment()
            fragment.arguments = Bundle().apply { putParcelable(RADIO, radio) }
            return fragment
        }
    }

    /**
     * Non-null only between onViewCreated and onDestroyView. The setters check it to decide
     * whether to draw now or only store.
     */
    private var binding: FragmentNewRadioBinding? = null
    /**
     * Holds the last image setter as a lambda, so a bitmap, drawable or resource is replayed onto
     * each new ImageView. A later setter replaces the earlier one.
     */
    private var imagen: ((ImageView) -> Unit)? = null
    private var progs: ArrayList<ProgramaModel>? = null
    private var pos = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = FragmentNewRadioBinding.bind(view)
        binding = b
        val radio = requireArguments().getParcelable<RadioModel>(RADIO)!!
        // Each click casts the activity to MainActivity, so hosting this fragment elsewhere throws
        // ClassCastException on the first tap.
        b.imageChat.setOnClickListener { (activity as MainActivity).changeChat() }
        b.cardTvNewRadio.setOnClickListener { (activity as MainActivity).changeVideo() }
        b.imageDownRadio.setOnClickListener { (activity as MainActivity).openMenu() }
        b.imageFacebookNewRadio.setOnClickListener { (activity as MainActivity).facebook_link() }
        b.imageWhatsappNewRadio.setOnClickListener { (activity as MainActivity).whatsapp_link() }
        b.imageInstagramNewRadio.setOnClickListener { (activity as MainActivity).instagram_link() }
        b.imageYoutubeNewRadio.setOnClickListener { (activity as MainActivity).youtube_link() }
        b.imageWebNewRadio.setOnClickListener { (activity as MainActivity).website_link() }
        // Shown per field as MainActivity shows its link rows (Facebook needs the URL and the id).
        mostrar(b.cardTvNewRadio, radio.radio_video)
        mostrar(b.imageWhatsappNewRadio, radio.radio_whatsapp)
        // An empty or null id passes null here, so the Facebook button shows only when both the id
        // and the URL are non-empty.
        mostrar(b.imageFacebookNewRadio, if (radio.radio_facebook_id.isNullOrEmpty()) null else radio.radio_facebook_url)
        mostrar(b.imageInstagramNewRadio, radio.radio_instagram)
        mostrar(b.imageYoutubeNewRadio, radio.radio_youtube)
        mostrar(b.imageWebNewRadio, radio.radio_web)
        // Draws an image that arrived before the view existed.
        imagen?.invoke(b.imageOnliveNewRadio)
        // Does nothing if setProgs has not been called yet.
        mostrarProgs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Null or "" gives GONE, so the button takes no space. Any other text, even spaces only, shows
     * it.
     */
    private fun mostrar(view: View, campo: String?) {
        view.visibility = if (campo.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setImageBitmap(bitmap: Bitmap) = ponerImagen { it.setImageBitmap(bitmap) }

    fun setImageDraw(drawable: Drawable) = ponerImagen { it.setImageDrawable(drawable) }

    fun setImageDrawRes(res: Int) = ponerImagen { it.setImageResource(res) }

    /**
     * Stores first, so the image is kept even when there is no view to draw on yet.
     */
    private fun ponerImagen(poner: (ImageView) -> Unit) {
        imagen = poner
        binding?.let { poner(it.imageOnliveNewRadio) }
    }

    /**
     * Today's programmes in time order; pos is the one on air, where the pager and its indicator go.
     */
    fun setProgs(progs: ArrayList<ProgramaModel>, pos: Int) {
        this.progs = progs
        this.pos = pos
        mostrarProgs()
    }

    /**
     * Needs both the view and the list. Each call builds a fresh adapter, jumps to pos without
     * animation, and then sets up the indicator so it reads the new page count. For example, with
     * five programmes and pos 2, page 2 is shown and its row is marked on air.
     */
    private fun mostrarProgs() {
        val b = binding ?: return
        val p = progs ?: return
        b.viewPager2NewRadio.adapter = ProgramaAdapter(p, diaDeHoy(), pos)
        b.viewPager2NewRadio.setCurrentItem(pos, false)
        b.indicatorView.setupWithViewPager(b.viewPager2NewRadio)
    }
}
