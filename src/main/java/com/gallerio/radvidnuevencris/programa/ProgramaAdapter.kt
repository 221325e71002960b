package com.gallerio.radvidnuevencris.programa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.gallerio.radvidnuevencris.activities.ProgramaDayComparator
import com.gallerio.radvidnuevencris.databinding.ItemProgramaBinding
import com.gallerio.radvidnuevencris.panelPublic
import java.util.Calendar

/** Today as a day index, 0 Monday .. 6 Sunday, as MainActivity.changeProg counts. */
fun diaDeHoy(): Int = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7

/** The programmes that have a time on day tipo, in time order. */
fun programasDelDia(progs: List<ProgramaModel>, tipo: Int): List<ProgramaModel> =
    ProgramaDayComparator(tipo).let { day -> progs.filter { !day.horario(it).isNullOrBlank() }.sortedWith(day) }

/**
 * item_programa rows of one day's programmes; the row at enVivo is marked as on air.
 */
class ProgramaAdapter(val progs: List<ProgramaModel>, tipo: Int, val enVivo: Int = -1) :
    RecyclerView.Adapter<ProgramaAdapter.ProgramaHolder>() {

    /**
     * The times shown are those of day tipo, so progs should be that day's list, as
     * programasDelDia gives it.
     */
    private val day = ProgramaDayComparator(tipo)

    class ProgramaHolder(val binding: ItemProgramaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramaHolder {
        val binding = ItemProgramaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // As a page of a ViewPager2 a row must fill the pager.
        if (parent.parent is ViewPager2) {
            // The parent is ViewPager2's own RecyclerView, hence parent.parent. In a plain list
            // the row keeps its layout size.
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return ProgramaHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgramaHolder, position: Int) {
        val prog = progs[position]
        val b = holder.binding
        b.textTitItemProg.text = prog.prog_titulo
        b.textDescItemProg.text = prog.prog_descripcion
        // A programme with no time on day tipo shows none.
        b.textHoraItemProg.text = day.horario(prog)
        b.textItemTimeProg.text = prog.prog_nombre
        // Visibility is set both ways because rows are recycled. The default enVivo of -1 marks no
        // row.
        b.constraintOnliveItemProg.visibility = if (position == enVivo) View.VISIBLE else View.GONE
        Glide.with(b.root).load(panelPublic(prog.prog_foto)).into(b.imageItemTimeProg)
    }

    override fun getItemCount(): Int = progs.size
}
