/*
 * Shows a list of RSS articles in a RecyclerView, with one item_noticias row for each article in
 * arrayRssItem. onCreateViewHolder inflates a row and wraps it in a NoticiaViewHolder.
 * onBindViewHolder takes the article at that position and passes it to bind. bind fills in the
 * title, image, date and category, and makes a tap on the row call the click callback given to the
 * constructor.
 */
package com.gallerio.radvidnuevencris.noticias

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.prof.rssparser.Article
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.databinding.ItemNoticiasBinding
import com.gallerio.radvidnuevencris.parseDate
import kotlin.random.Random

/**
 * arrayRssItem is a var, so the list can be replaced, and getItemCount reads the size of whatever
 * list is current on each call.
 */
class NoticiaAdapter(var arrayRssItem: ArrayList<Article> = ArrayList(),
                     val click: (Article) -> Unit) : RecyclerView.Adapter<NoticiaAdapter.NoticiaViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticiaViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_noticias, parent, false)
        return NoticiaViewHolder(v)
    }

    override fun onBindViewHolder(holder: NoticiaViewHolder, position: Int) {
        val r = arrayRssItem[position]
        holder.bind(r)
    }

    override fun getItemCount(): Int = arrayRssItem.size

    inner class NoticiaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemNoticiasBinding = ItemNoticiasBinding.bind(itemView)

        fun bind(rssItem: Article) {
            binding.textTitItemNot.text = rssItem.title
            Log.e("Image", rssItem.image.toString())
            binding.imageItemNot.load(rssItem.image)

            // Rows are recycled, so each else branch writes empty text instead of leaving an
            // earlier article's date or category on screen.
            if (rssItem.pubDate != null) {
                binding.text2ItemNot.text = parseDate(rssItem.pubDate.toString())
            } else binding.text2ItemNot.text = ""

            if (rssItem.categories.isNotEmpty()) {
                val cat: String
                // With several categories, one is picked at random on every bind. For example,
                // with 3 categories nextInt(0, 3) gives index 0, 1 or 2, so a row can show a
                // different category when it is scrolled back into view.
                if (rssItem.categories.size > 1) {
                    val rand = Random.nextInt(0, rssItem.categories.size)
                    cat = rssItem.categories[rand]
                } else {
                    cat = rssItem.categories[0]
                }
                binding.text3ItemNot.text = cat
            } else binding.text3ItemNot.text = ""

            binding.root.setOnClickListener {
                click(rssItem)
            }
        }
    }
}
