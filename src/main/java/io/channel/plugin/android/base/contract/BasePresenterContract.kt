package io.channel.plugin.android.base.contract

/**
 * What every presenter offers its view: stopping its work when the view goes away.
 */
interface BasePresenterContract {
    /**
     * Views call this from onDestroy so no presenter work outlives them.
     */
    fun unbindAll()
}
