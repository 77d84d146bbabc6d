package io.channel.plugin.android.base.contract

/**
 * What every SDK activity offers its presenter.
 */
interface BaseActivityContract {
    /**
     * Lets a presenter close its screen without knowing the activity type.
     */
    fun finish()
}
