package com.gallerio.radvidnuevencris.services.metadata

/** What the stream says is playing now. */
class Metadata(val artist: String?, val song: String?) {
    companion object {
        /** Splits an ICY StreamTitle "Artist - Song" at its first " - "; a title without one is the song alone. */
        fun fromIcyTitle(title: String?): Metadata? {
            if (title.isNullOrBlank()) return null
            // "A - B - C" gives artist "A" and song "B - C". A title that starts with " - " gives
            // an empty artist.
            val i = title.indexOf(" - ")
            return if (i < 0) Metadata(null, title.trim())
            else Metadata(title.substring(0, i).trim(), title.substring(i + 3).trim())
        }
    }
}
