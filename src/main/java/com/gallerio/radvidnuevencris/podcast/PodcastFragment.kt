/*
 * Fetches the podcast list in a coroutine tied to the view and shows it through TipoMusicaAdapter.
 * Each row is filled by the lambda given here: title, description, image loaded by Glide, and a
 * click that hands that episode to MainActivity.playPodcast.
 */
package com.gallerio.radvidnuevencris.podcast

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RetrofitClient
import com.gallerio.radvidnuevencris.activities.MainActivity
import com.gallerio.radvidnuevencris.databinding.FragmentListBinding
import com.gallerio.radvidnuevencris.panelPublic
import com.gallerio.radvidnuevencris.tipo_musica.TipoMusicaAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The panel's podcasts, in the music list's rows; a tap plays the episode in MainActivity.
 */
class PodcastFragment : Fragment(R.layout.fragment_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentListBinding.bind(view)
        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Suspends until the response arrives. Any error jumps to the catch below.
                val podcasts = RetrofitClient.api.getPodcasts(439)
                // The lambda runs on every bind, so a recycled row gets the click listener for its
                // new podcast.
                binding.recyclerList.adapter = TipoMusicaAdapter(podcasts) { row, p ->
                    row.textTitItemTipoMusica.text = p.getPod_titulo()
                    row.textDesItemTipoMusica.text = p.getPod_desc()
                    // The image path goes through panelPublic before Glide loads it into the row.
                    Glide.with(row.root).load(panelPublic(p.getPod_imagen())).into(row.imageItemTipoMusica)
                    row.root.setOnClickListener { (activity as MainActivity).playPodcast(p) }
                }
            } catch (e: CancellationException) {
                // Cancellation when the view is destroyed is passed on, not shown as an error.
                throw e
            } catch (e: Exception) {
                // Network or parsing failures leave the list empty and show a toast.
                Toast.makeText(requireContext(), "Error al cargar los podcasts", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
