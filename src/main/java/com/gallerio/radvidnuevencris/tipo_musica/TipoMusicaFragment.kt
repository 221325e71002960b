/*
 * Fetches the music list in a coroutine tied to the view and shows it through TipoMusicaAdapter.
 * The lambda fills each row with title, description and image, and gives it a click that passes
 * that track to MainActivity.playMusica. A failure leaves the list empty and shows a toast.
 */
package com.gallerio.radvidnuevencris.tipo_musica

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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The panel's music list; a tap plays the track in MainActivity.
 */
class TipoMusicaFragment : Fragment(R.layout.fragment_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentListBinding.bind(view)
        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Suspends until the response arrives. Any error jumps to the catch.
                val musica = RetrofitClient.api.getMusica(439)
                // The rows are set only after a successful response, so on failure the list stays
                // without an adapter.
                binding.recyclerList.adapter = TipoMusicaAdapter(musica) { row, m ->
                    row.textTitItemTipoMusica.text = m.getMusica_titulo()
                    row.textDesItemTipoMusica.text = m.getMusica_desc()
                    Glide.with(row.root).load(panelPublic(m.getMusica_imagen())).into(row.imageItemTipoMusica)
                    // Set again on every bind, so a recycled row plays its current track.
                    row.root.setOnClickListener { (activity as MainActivity).playMusica(m) }
                }
            } catch (e: CancellationException) {
                // Cancellation when the view is destroyed is passed on, not shown as an error.
                throw e
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Error al cargar la música", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
