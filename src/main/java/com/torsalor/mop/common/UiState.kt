/*
 * Screen state: loading, an error with optional message, or success holding an item.
 */
package com.torsalor.mop.common

sealed class UiState<out T> {
    data class Error(val message: String? = null) : UiState<Nothing>()

    data object Loading : UiState<Nothing>() //로딩 중 상태

    data class Success<T>(val item: T) : UiState<T>()
}
