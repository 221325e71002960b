/*
 * Orders ProgramaModel items by the schedule string of one weekday, chosen by tipo: 0 selects
 * prog_horario_lu and 6 selects prog_horario_do.
 */
package com.gallerio.radvidnuevencris.activities

import com.gallerio.radvidnuevencris.programa.ProgramaModel

class ProgramaDayComparator(private val tipo: Int) : Comparator<ProgramaModel> {
    override fun compare(a: ProgramaModel, b: ProgramaModel): Int {
        // compareValues puts null before any string and compares text character by character, so
        // "9:00" sorts after "10:00".
        return compareValues(horario(a), horario(b))
    }

    fun horario(it: ProgramaModel): String? {
        return when (tipo) {
            0 -> it.prog_horario_lu
            1 -> it.prog_horario_ma
            2 -> it.prog_horario_mi
            3 -> it.prog_horario_ju
            4 -> it.prog_horario_vi
            5 -> it.prog_horario_sa
            // Any tipo outside 0 to 6 falls back to prog_horario_lu.
            6 -> it.prog_horario_do
            else -> it.prog_horario_lu
        }
    }

}
