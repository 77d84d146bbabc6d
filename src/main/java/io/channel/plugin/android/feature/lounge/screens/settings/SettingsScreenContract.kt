/*
 * Settings tab split: the presenter is started with a channel id and reports the settings load
 * state to the view.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal interface SettingsScreenContract {
    interface View {
        fun onStateChanged(loadState: LoadState<SettingsScreenView.State>)
    }

    interface Presenter : BasePresenterContract {
        fun init(channelId: String)
    }
}
