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

/** The programme's time on day tipo (0 Monday .. 6 Sunday). */
fun horarioDe(prog: ProgramaModel, tipo: Int): String? = when (tipo) {
    0 -> prog.prog_horario_lu
    1 -> prog.prog_horario_ma
    2 -> prog.prog_horario_mi
    3 -> prog.prog_horario_ju
    4 -> prog.prog_horario_vi
    5 -> prog.prog_horario_sa
    else -> prog.prog_horario_do
}

/** The programmes that have a time on day tipo, in time order. */
fun programasDelDia(progs: List<ProgramaModel>, tipo: Int): List<ProgramaModel> =
    progs.filter { !horarioDe(it, tipo).isNullOrBlank() }.sortedWith(ProgramaDayComparator(tipo))

/**
 * item_programa rows of one day's programmes; the row at enVivo is marked as on air.
 */
class ProgramaAdapter(val progs: List<ProgramaModel>, private val tipo: Int, val enVivo: Int = -1) :
    RecyclerView.Adapter<ProgramaAdapter.ProgramaHolder>() {

    class ProgramaHolder(val binding: ItemProgramaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramaHolder {
        val binding = ItemProgramaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // As a page of a ViewPager2 a row must fill the pager.
        if (parent.parent is ViewPager2) {
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return ProgramaHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgramaHolder, position: Int) {
        val prog = progs[position]
        val b = holder.binding
        b.textTitItemProg.text = prog.prog_titulo
        b.textDescItemProg.text = prog.prog_descripcion
        b.textHoraItemProg.text = horarioDe(prog, tipo)
        b.textItemTimeProg.text = prog.prog_nombre
        b.constraintOnliveItemProg.visibility = if (position == enVivo) View.VISIBLE else View.GONE
        Glide.with(b.root).load(panelPublic(prog.prog_foto)).into(b.imageItemTimeProg)
    }

    override fun getItemCount(): Int = progs.size
}
