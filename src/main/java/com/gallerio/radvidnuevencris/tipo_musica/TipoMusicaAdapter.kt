/*
 * Inflates item_tipo_musica rows and leaves all of their content to show. Because show runs on
 * every bind, it must set each view and listener, or a recycled row keeps its old item's values.
 */
package com.gallerio.radvidnuevencris.tipo_musica

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallerio.radvidnuevencris.databinding.ItemTipoMusicaBinding

/**
 * Rows of item_tipo_musica for any list of the panel (music, podcasts); show fills one row.
 */
class TipoMusicaAdapter<T>(private val items: List<T>, private val show: (ItemTipoMusicaBinding, T) -> Unit) :
    RecyclerView.Adapter<TipoMusicaAdapter.ItemHolder>() {

    class ItemHolder(val binding: ItemTipoMusicaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(ItemTipoMusicaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Also called for recycled rows.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) = show(holder.binding, items[position])

    override fun getItemCount(): Int = items.size
}
