package com.gallerio.radvidnuevencris.videos

/** One of the radio's videos on the panel; video_url is the YouTube video id. */
data class VideoModel(
    val video_titulo: String = "",
    val video_autor: String = "",
    val video_url: String = "",
    val video_imagen: String = ""
)
