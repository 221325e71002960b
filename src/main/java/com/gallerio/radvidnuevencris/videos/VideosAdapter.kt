/*
 * Binds each VideoModel to a row with its title, author and a thumbnail that Coil loads from the
 * panel path built by panelPublic, and hands the tapped video to the click callback. The list is
 * fixed at construction; nothing here changes it or notifies the adapter.
 */
package com.gallerio.radvidnuevencris.videos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.gallerio.radvidnuevencris.databinding.ItemVideosBinding
import com.gallerio.radvidnuevencris.panelPublic

class VideosAdapter(private val videos: ArrayList<VideoModel>, val click: (VideoModel) -> Unit) :
    RecyclerView.Adapter<VideosAdapter.VideoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoViewHolder(ItemVideosBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) = holder.bind(videos[position])

    override fun getItemCount(): Int = videos.size

    inner class VideoViewHolder(private val binding: ItemVideosBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(video: VideoModel) {
            binding.textTitleVideos.text = video.video_titulo
            binding.textAutorVideos.text = video.video_autor
            binding.imageItemVideo.load(panelPublic(video.video_imagen))
            // Each bind sets a new listener, so a recycled row reports the video it now shows, not
            // an earlier one.
            binding.root.setOnClickListener { click(video) }
        }
    }
}
