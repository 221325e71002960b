package com.gallerio.radvidnuevencris.Remote

import com.gallerio.radvidnuevencris.podcast.PodcastModel
import com.gallerio.radvidnuevencris.programa.ProgramaModel
import com.gallerio.radvidnuevencris.tipo_musica.musica.MusicaModel
import com.gallerio.radvidnuevencris.videos.VideoModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The radio panel's REST API, relative to RetrofitClient.baseUrl.
 */
interface ApiService {
    @GET("radio/{id}")
    suspend fun getRadio(@Path("id") id: Int): RadioModel

    @GET("programas/{id}")
    suspend fun getProgramas(@Path("id") id: Int): ArrayList<ProgramaModel>

    @GET("musica/{id}")
    suspend fun getMusica(@Path("id") id: Int): ArrayList<MusicaModel>

    @GET("podcasts/{id}")
    suspend fun getPodcasts(@Path("id") id: Int): ArrayList<PodcastModel>

    @GET("videos/{id}")
    suspend fun getVideos(@Path("id") id: Int): ArrayList<VideoModel>

    @Multipart
    @POST("mensajes")
    suspend fun sendMensaje(
        @Part("radio_id") radioId: RequestBody,
        @Part("nombre") nombre: RequestBody,
        @Part("mensaje") mensaje: RequestBody,
        @Part imagen: MultipartBody.Part?,
        @Part audio: MultipartBody.Part?
    ): ResponseBody
}
