package com.gallerio.radvidnuevencris.Remote

class RadioRepository {
    /** Any failure (network, HTTP status, JSON) comes back as ResultData.Error. */
    suspend fun getRadio(id: Int): ResultData<RadioModel> = try {
        ResultData.Success(RetrofitClient.api.getRadio(id))
    } catch (e: Exception) {
        ResultData.Error(e)
    }
}
