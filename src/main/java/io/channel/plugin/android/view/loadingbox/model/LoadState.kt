package io.channel.plugin.android.view.loadingbox.model

/**
 * What a loading box shows: progress, its content (with the loaded data) or an error.
 */
sealed class LoadState<out T>

/**
 * Nothing lets LoadingState and ErrorState stand for a LoadState of any type.
 */
object LoadingState : LoadState<Nothing>()

data class IdleState<out T>(val data: T) : LoadState<T>()

data class ErrorState(val error: Throwable?) : LoadState<Nothing>()
