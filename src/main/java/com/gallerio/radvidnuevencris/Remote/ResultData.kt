package com.gallerio.radvidnuevencris.Remote

/**
 * The outcome of a panel request: the data it returned, or what went wrong.
 */
sealed class ResultData<out T> {
    data class Success<out T>(val data: T?) : ResultData<T>()
    data class Error(val error: Throwable) : ResultData<Nothing>()
}
