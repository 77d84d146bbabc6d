/*
 * Runs the settings screen's load cycle. init drops earlier bindings and shows loading, then
 * fetches the available languages. On success it binds user settings for those languages, and each
 * result reaches the view as an idle state. A failed fetch reports an error state instead.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Language
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.onError
import io.channel.plugin.android.selector.SettingsScreenSelector
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

internal class SettingsScreenPresenter(
    val view: SettingsScreenContract.View
) : BasePresenter(), SettingsScreenContract.Presenter {
    private fun bindUserSettings(languages: List<Language>) {
        // Every state the selector emits is pushed to the view as idle, and the binding is kept on
        // this presenter under BIND_USER_SETTINGS.
        SettingsScreenSelector.bindUserSettings(languages) { state ->
            view.onStateChanged(IdleState(state))
        }.bind(this, BindAction.BIND_USER_SETTINGS)
    }

    override fun init(channelId: String) {
        // Runs before the new request, so a retry through init starts from no bindings held by
        // this presenter.
        unbindAll()
        view.onStateChanged(LoadingState)

        Api.getApi()
            .availableLanguages
            .onError { e ->
                view.onStateChanged(ErrorState(e))
            }
            .call { languages ->
                bindUserSettings(languages)
            }.bind(this)
    }
}
