/*
 * Holds one programme record, with per-day numeric fields, per-day schedule strings and text
 * fields, and makes it Parcelable so Android can pass it between components. writeToParcel
 * flattens the fields into a Parcel, and CREATOR rebuilds an object through the private Parcel
 * constructor. A Parcel stores no field names, so both member lists must keep the same order and
 * the same types.
 */
package com.gallerio.radvidnuevencris.programa

import android.os.Parcel
import android.os.Parcelable

data class ProgramaModel(
    var created_at: String? = "",
    var id: Int = 0,
    var prog_do: Int = 0,
    var prog_foto: String? = "",
    var prog_horario_do: String? = "",
    var prog_horario_ju: String? = "",
    var prog_horario_lu: String? = "",
    var prog_horario_ma: String? = "",
    var prog_horario_mi: String? = "",
    var prog_horario_sa: String? = "",
    var prog_horario_vi: String? = "",
    var prog_ju: Int = 0,
    var prog_lu: Int = 0,
    var prog_ma: Int = 0,
    var prog_mi: String? = "",
    var prog_nombre: String? = "",
    var prog_sa: Int = 0,
    var prog_vi: Int = 0,
    var prog_titulo: String? = "",
    var prog_descripcion: String? = "",
    var updated_at: String? = "",
    var usuario_id: Int = 0

) : Parcelable {
    /**
     * Values are read by position only, so each readString or readInt must match the type and slot
     * of its write in writeToParcel. For example, the third value read becomes prog_do because it
     * is the third value written, after created_at and id. prog_mi is read with readString, which
     * matches its String type, unlike the Int fields for the other days.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes the fields in constructor order. The flags argument is ignored, so every field is
     * written the same way whatever context the framework passes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeInt(id)
        parcel.writeInt(prog_do)
        parcel.writeString(prog_foto)
        parcel.writeString(prog_horario_do)
        parcel.writeString(prog_horario_ju)
        parcel.writeString(prog_horario_lu)
        parcel.writeString(prog_horario_ma)
        parcel.writeString(prog_horario_mi)
        parcel.writeString(prog_horario_sa)
        parcel.writeString(prog_horario_vi)
        parcel.writeInt(prog_ju)
        parcel.writeInt(prog_lu)
        parcel.writeInt(prog_ma)
        parcel.writeString(prog_mi)
        parcel.writeString(prog_nombre)
        parcel.writeInt(prog_sa)
        parcel.writeInt(prog_vi)
        parcel.writeString(prog_titulo)
        parcel.writeString(prog_descripcion)
        parcel.writeString(updated_at)
        parcel.writeInt(usuario_id)
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that the framework
     * must track.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramaModel> = object : Parcelable.Creator<ProgramaModel> {
            override fun createFromParcel(parcel: Parcel): ProgramaModel {
                return ProgramaModel(parcel)
            }

            // Gives the framework an empty array of the requested size, which it fills when it
            // unparcels a list of these records.
            override fun newArray(size: Int): Array<ProgramaModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
