/*
 * Shows seven tabbed pages, named from the array below, over a pager. Programmes come from the
 * activity-scoped ViewModel. Every update replaces the whole week list and rebinds the pages. Each
 * page filters that list for its own day with programasDelDia.
 */
package com.gallerio.radvidnuevencris.programa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.databinding.FragmentAllProgramaBinding
import com.gallerio.radvidnuevencris.databinding.FragmentProgramaBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The weekly programme: a tab per weekday over a pager of day lists, from the activity's
 * ProgramaViewModel (station 439).
 */
class ProgramaAllFragment : Fragment(R.layout.fragment_all_programa) {

    /**
     * Scoped to the activity, so the list outlives this fragment's view.
     */
    private val viewModel: ProgramaViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentAllProgramaBinding.bind(view)
        val dias = ProgramaDiasAdapter()
        binding.viewpagerPrograma.adapter = dias
        // The order must match the day index 0 Monday to 6 Sunday and the seven pages of
        // getItemCount.
        val nombres = arrayOf("Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo")
        TabLayoutMediator(binding.tabPrograma, binding.viewpagerPrograma) { tab, i -> tab.text = nombres[i] }.attach()
        // A null value is treated as an empty week, so every day shows no rows.
        viewModel.progs.observe(viewLifecycleOwner) {
            dias.progs = it ?: ArrayList()
            // The whole list was replaced, so every bound page is rebuilt.
            dias.notifyDataSetChanged()
        }
        // Runs on each view creation, even when a list is already loaded.
        viewModel.getProgramas(439)
    }
}

/**
 * The pages of ProgramaAllFragment: page i (0 Monday .. 6 Sunday) lists that day's programmes.
 */
class ProgramaDiasAdapter : RecyclerView.Adapter<ProgramaDiasAdapter.DiaHolder>() {

    /**
     * The full week. Pages filter it only when they bind.
     */
    var progs: List<ProgramaModel> = ArrayList()

    class DiaHolder(val binding: FragmentProgramaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaHolder {
        val binding = FragmentProgramaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 pages must fill the pager.
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.recyclerPrograma.layoutManager = LinearLayoutManager(parent.context)
        return DiaHolder(binding)
    }

    override fun onBindViewHolder(holder: DiaHolder, position: Int) {
        // The position is the day index, and no enVivo is given, so no row is marked on air. For
        // example, page 2 lists the programmes with a Wednesday time, in time order.
        holder.binding.recyclerPrograma.adapter = ProgramaAdapter(programasDelDia(progs, position), position)
    }

    /**
     * Always seven pages, even for days with no programmes.
     */
    override fun getItemCount(): Int = 7
}
