/*
 * Shows a screen body made of a navigation bar, configured on attach to show a title key and an
 * exit button. The host supplies the bar's button handler through the setter, which can be called
 * before or after attach.
 */
package io.channel.plugin.android.feature.lounge.screens.settings.view.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewSettingsScreenLoadingBinding
import io.channel.plugin.android.base.view.BaseView

class SettingsScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewSettingsScreenLoadingBinding>(context, attributeSet, defStyleAttr) {

    override fun initBinding(): ChViewSettingsScreenLoadingBinding {
        // Passing true for attachToRoot adds the inflated layout directly under this view, so
        // nothing else has to add it.
        return ChViewSettingsScreenLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setOnGlobalNavigationButtonClickListener(listener: OnGlobalNavigationButtonClickListener) {
        binding.chGnbSettingsScreenLoading.setButtonClickListener(listener)
    }

    /**
     * Title and exit button are applied on each attach to a window rather than once at
     * construction.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        with(binding) {
            chGnbSettingsScreenLoading.apply {
                setTitleKey("ch.tab_title.setting")
                addButton(GlobalNavigation.Button.EXIT)
            }
        }
    }
}
