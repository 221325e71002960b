package com.gallerio.radvidnuevencris.programa

import com.gallerio.radvidnuevencris.Remote.ResultData
import com.gallerio.radvidnuevencris.Remote.RetrofitClient

/**
 * Wraps the programme request so callers get a ResultData instead of a thrown exception.
 */
class ProgramaRepository {
    /** Any failure (network, HTTP status, JSON) comes back as ResultData.Error. */
    suspend fun getProgramas(id: Int): ResultData<ArrayList<ProgramaModel>> = try {
        ResultData.Success(RetrofitClient.api.getProgramas(id))
    } catch (e: Exception) {
        ResultData.Error(e)
    }
}
