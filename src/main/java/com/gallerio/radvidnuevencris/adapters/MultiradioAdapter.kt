/*
 * Displays a list of radio entries in a RecyclerView, showing album art for each one. A list of
 * optional bitmaps is kept index-aligned with the radio list. At a given position, a cached bitmap
 * is shown directly. Otherwise the caller-supplied image callback receives the entry's image
 * string and the ImageView, so it can load the art itself. clearBitmaps resets every cached slot
 * to null, so later binds fall back to the callback.
 */
package com.gallerio.radvidnuevencris.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.databinding.ItemMultiradioBinding

class MultiradioAdapter : RecyclerView.Adapter<MultiradioAdapter.MultiradioViewHolder> {

    var arrayMultiradio: ArrayList<RadioModel.Multiradio>
    var arrayBitmap: ArrayList<Bitmap?>
    val image: (String, ImageView) -> Unit

    constructor(
        arrayMultiradio: ArrayList<RadioModel.Multiradio> = ArrayList(),
        arrayBitmap: ArrayList<Bitmap?> = ArrayList(), image: (String, ImageView) -> Unit
    ) {
        // Both lists are kept by reference, so the padding below also grows the list the caller
        // passed in.
        this.arrayMultiradio = arrayMultiradio
        this.arrayBitmap = arrayBitmap
        this.image = image

        // One empty bitmap slot per radio
        arrayMultiradio.forEach { _ ->
            arrayBitmap.add(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiradioViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multiradio, parent, false)
        return MultiradioViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MultiradioViewHolder, position: Int) {
        val multi = arrayMultiradio[position]
        // arrayBitmap must be at least as long as arrayMultiradio or this index throws. For
        // example, 3 radios with the default empty bitmap list get exactly 3 null slots from the
        // constructor. If either list is replaced later, keeping them aligned is up to the caller.
        val bitmap = arrayBitmap[position]
        holder.bind(multi, bitmap)
    }

    override fun getItemCount(): Int {
        return arrayMultiradio.size
    }

    /**
     * Keeps the list size so positions stay aligned with arrayMultiradio. The adapter is not
     * notified, so visible rows change only when they are next bound.
     */
    fun clearBitmaps() {
        (0 until arrayBitmap.size).forEach { arrayBitmap[it] = null }
    }

    inner class MultiradioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemMultiradioBinding.bind(itemView)

        fun bind(multiradio: RadioModel.Multiradio, bitmap: Bitmap?) {
            // With no cached bitmap, the image callback fills albumArt. When multiradio_imagen is
            // null the view is left unchanged.
            if (bitmap == null) {
                if(multiradio.multiradio_imagen != null){
                    val multiradio_imagen = multiradio.multiradio_imagen!!
                    val albumArt = binding.albumArt
                    image(multiradio_imagen, albumArt)
                }
            } else {
                binding.albumArt.setImageBitmap(bitmap)
            }
        }
    }
}
