/*
 * Fetches the programmes for a given id from ProgramaRepository inside viewModelScope, so the
 * coroutine is cancelled when the ViewModel is cleared. The outcome reaches observers through
 * three LiveData: loading, progs and errorP.
 */
package com.gallerio.radvidnuevencris.programa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gallerio.radvidnuevencris.Remote.ResultData

import kotlinx.coroutines.launch

class ProgramaViewModel (private val programaRepository: ProgramaRepository = ProgramaRepository()): ViewModel() {
    val progs = MutableLiveData<ArrayList<ProgramaModel>?>()
    /**
     * Set on each failed load and never cleared on success, so observers may still hold an earlier
     * error.
     */
    val errorP = MutableLiveData<Throwable?>()
    val loading = MutableLiveData<Boolean>()

    fun getProgramas(id: Int){
        // Set synchronously before the coroutine starts, so observers see the loading state before
        // the repository call returns.
        loading.value=true
        viewModelScope.launch {
            when(val res= programaRepository.getProgramas(id)){
                is ResultData.Success -> {
                    val data=res.data
                    loading.value=false
                    progs.value=data!!
                }
                is ResultData.Error -> {
                    loading.value=false
                    errorP.value=res.error
                }
                else -> {loading.value=false
                    // Any other ResultData outcome also ends loading and reports a generic
                    // Throwable.
                    errorP.value= Throwable("Error") }
            }

        }
    }
}
