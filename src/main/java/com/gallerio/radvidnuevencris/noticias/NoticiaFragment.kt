/*
 * Loads the feed whose URL came in the arguments and lists its articles. The load runs in a
 * coroutine tied to the view, and the list gets its adapter only once the feed has been parsed. A
 * tap starts NoticiaDetActivity with the tapped article as an extra.
 */
package com.gallerio.radvidnuevencris.noticias

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.databinding.FragmentListBinding
import com.prof.rssparser.Parser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The news of the radio's RSS feed; a tap opens the article in NoticiaDetActivity.
 */
class NoticiaFragment : Fragment(R.layout.fragment_list) {

    companion object {
        private const val RSS = "RSS"

        fun newInstance(rssUrl: String?): NoticiaFragment {
            val fragment = NoticiaFragment()
            fragment.arguments = Bundle().apply { putString(RSS, rssUrl) }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentListBinding.bind(view)
        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        val url = arguments?.getString(RSS)
        // With no URL, the list stays empty and no error is shown.
        if (url.isNullOrEmpty()) return
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed and
        // never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val channel = Parser.Builder().build().getChannel(url)
                binding.recyclerList.adapter = NoticiaAdapter(ArrayList(channel.articles)) {
                    startActivity(Intent(requireContext(), NoticiaDetActivity::class.java).putExtra(NoticiaDetActivity.NOT, it))
                }
            } catch (e: CancellationException) {
                // A cancelled load is passed on rather than reported as a failed one.
                throw e
            } catch (e: Exception) {
                // Any other failure, such as network or parsing, leaves the list empty and shows a
                // short toast.
                Toast.makeText(requireContext(), "Error al cargar las noticias", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
