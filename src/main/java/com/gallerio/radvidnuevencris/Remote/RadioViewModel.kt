package com.gallerio.radvidnuevencris.Remote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class RadioViewModel (private val radioRepository: RadioRepository = RadioRepository()): ViewModel() {
    val radioR = MutableLiveData<RadioModel>()
    val errorR = MutableLiveData<Throwable>()

    fun getRadio(id: Int){
        viewModelScope.launch {
            when(val res= radioRepository.getRadio(id)){
                is ResultData.Success -> radioR.value=res.data!!
                is ResultData.Error -> errorR.value=res.error
            }
        }
    }
}
