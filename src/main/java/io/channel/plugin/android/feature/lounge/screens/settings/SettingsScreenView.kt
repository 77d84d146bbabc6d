/*
 * Builds the lounge settings tab, renders the load states its presenter reports, and turns control
 * changes into store, preference or user updates. Setup in onInitialized runs only when the
 * channel store holds a channel. That channel's id starts the presenter and is reused by the error
 * retry. The translation and sound switches write to SettingsStore and PrefSupervisor. The
 * subscription toggles go through UserAction, and turning one on first asks for confirmation in a
 * modal dialog. onStateChanged fills the language and subscription controls from State and shows
 * the error close button only in ErrorState.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewSettingsScreenBinding
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.selector.UserSelector
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.plugin.android.extension.applyRootWindowSystemBarPadding
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.loader.SettingsScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.SettingsScreenSelector
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class SettingsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChViewSettingsScreenBinding>(context), SettingsScreenContract.View {
    /**
     * Content for an idle load. Both flags are applied straight to the subscription toggles, so
     * true shows that toggle as on.
     */
    data class State(
        val languageName: String?,
        val unsubscribeTexting: Boolean,
        val unsubscribeEmail: Boolean
    )

    /**
     * Created on first access, with this view as the target of its state updates.
     */
    override val presenter: SettingsScreenContract.Presenter by lazy {
        SettingsScreenPresenter(this)
    }

    override fun onInitialized() {
        addView(binding.root)

        binding.chGnbSettings.apply {
            setTitleKey("ch.tab_title.setting")
            addButton(GlobalNavigation.Button.EXIT)
            setButtonClickListener(loungeActivityDelegate)
        }

        // With no channel in the store, nothing below runs: no listeners, no presenter load and no
        // bindings, and the screen keeps its inflated layout.
        ChannelStore.get().channelState.get()?.let { channel ->
            binding.chLoadingBoxSettings.setOnErrorRefreshClickListener {
                // A retry reruns the full init, so the loading state is shown again before the
                // languages are fetched anew.
                presenter.init(channel.id)
            }

            binding.chLoadingBoxSettings.setProgressView(SettingsScreenLoadingView(context).apply {
                setOnGlobalNavigationButtonClickListener(loungeActivityDelegate)
            })

            presenter.init(channel.id)

            SettingsScreenSelector.bindSettingsHeaderState { settingsHeaderState ->
                binding.chViewSettingsHeader.setState(settingsHeaderState)
            }.bind(this, BindAction.BIND_SETTINGS_PROFILE)

            binding.chOptionSettingsLanguage.setOnClickListener {
                IntentUtils.setNextActivity(context, LanguageSelectorActivity::class.java)
                    .startActivity()
            }

            binding.chSwitchSettingsTranslation.apply {
                // The stored value is applied before the listener is attached, so this initial
                // setChecked cannot trigger a write back.
                setChecked(SettingsStore.get().showTranslation.get())
                setOnCheckedChangeListener { _, checked ->
                    SettingsStore.get().showTranslation.set(checked)
                    // Each change is written both to SettingsStore and through PrefSupervisor.
                    PrefSupervisor.setTranslateOption(this@SettingsScreenView.context, checked)
                }
            }

            binding.chSwitchSettingsSoundVibrate.apply {
                setChecked(SettingsStore.get().raiseSoundVibrate.get())
                setOnCheckedChangeListener { _, checked ->
                    SettingsStore.get().raiseSoundVibrate.set(checked)
                    PrefSupervisor.setPopupAlarm(this@SettingsScreenView.context, checked)
                }
            }

            binding.chSwitchSettingsTextingSubscribe.apply {
                setOnCheckedValueChangedListener { toggleView, value, userAction ->
                    if (userAction) {
                        // Turning the toggle on is confirmed first: the field is written true only
                        // from the dialog's yes button. Turning it off writes false right away.
                        if (value) {
                            val message = ResUtils.getString("ch.settings.subscribe.mobile.description")
                            showUnsubscribeAlertDialog(toggleView, "unsubscribeTexting", message)
                        } else {
                            UserAction.updateField("unsubscribeTexting", false)
                        }
                    }
                }
            }

            binding.chSwitchSettingsEmailSubscribe.apply {
                setOnCheckedValueChangedListener { toggleView, value, userAction ->
                    if (userAction) {
                        // Same flow as texting: on asks for confirmation, and off writes
                        // unsubscribeEmail false at once.
                        if (value) {
                            val message = ResUtils.getString("ch.settings.subscribe.email.description")
                            showUnsubscribeAlertDialog(toggleView, "unsubscribeEmail", message)
                        } else {
                            UserAction.updateField("unsubscribeEmail", false)
                        }
                    }
                }
            }

            binding.chButtonSettingsErrorClose.setOnClickListener {
                loungeActivityDelegate.onCloseButtonClick()
            }

            // Padding is applied from the root window system bars, so the close button is not
            // drawn under them.
            binding.chButtonSettingsErrorClose.applyRootWindowSystemBarPadding(true, false)
            binding.chTextSettingsVersion.text = String.format("v%s", "12.15.0")


            // Each user emission re-checks this, so the subscription section shows only while the
            // user's type is non-null.
            UserSelector.bindUser { user ->
                if (user.type != null) {
                    binding.chContainerSubscribeSettings.visibility = View.VISIBLE
                } else {
                    binding.chContainerSubscribeSettings.visibility = View.GONE
                }
            }.bind(this, BindAction.BIND_SETTINGS_PROFILE)
        }
    }

    // region | Dialog
    private fun showUnsubscribeAlertDialog(
        view: ChToggleView,
        field: String,
        description: String
    ) {
        // Back press and outside touches are disabled, so the dialog closes only through no or
        // yes.
        ChannelDialog(context)
            .setTitle(ResUtils.getString("ch.settings.subscribe.modal"))
            .setDescription(description)
            .addButton(
                ResUtils.getString("ch.common.no"),
                ColorSpec.Semantic(R.color.ch_bg_black_lighter),
                ColorSpec.Semantic(R.color.ch_txt_black_darkest)
            ) {
                // No turns the toggle back off. No field was written, so the toggle again matches
                // the stored value.
                view.setChecked(false, false)
            }
            .addButton(
                ResUtils.getString("ch.common.yes"),
                ColorSpec.Semantic(R.color.ch_bgtxt_navy_normal),
                ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_normal)
            ) {
                // Yes writes the field as true, and the toggle stays on as the user left it.
                UserAction.updateField(field, true)
            }
            .allowBackpress(false)
            .setCanceledOnTouchOut(false)
            .show()
    }
    // endregion

    override fun onStateChanged(loadState: LoadState<State>) {
        // The block fills the views from the loaded State. The subscription toggles are set with
        // false as the second argument, the same call the dialog's no button uses.
        binding.chLoadingBoxSettings.setState(loadState) { state ->
            binding.chTextSettingsLanguage.text = state.languageName
            binding.chSwitchSettingsTextingSubscribe.setChecked(state.unsubscribeTexting, false)
            binding.chSwitchSettingsEmailSubscribe.setChecked(state.unsubscribeEmail, false)
        }

        // The close button shows only in an error state, giving a way out of the screen while the
        // content cannot load.
        if (loadState is ErrorState) {
            binding.chButtonSettingsErrorClose.visibility = View.VISIBLE
        } else {
            binding.chButtonSettingsErrorClose.visibility = View.GONE
        }

        // Every load state, including loading and error, is passed on to the lounge delegate.
        loungeActivityDelegate.setNavigationTabVisibility(loadState)
    }

    override fun initBinding(): ChViewSettingsScreenBinding {
        // Inflated with no parent. onInitialized attaches the root with addView.
        return ChViewSettingsScreenBinding.inflate(LayoutInflater.from(context), null, false)
    }
}
