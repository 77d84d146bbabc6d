/*
 * Renders an error screen whose content is chosen entirely by a State value. Each State bundles a
 * title text, an optional description and whether the refresh button is shown. setState drives
 * every update: it picks between the static error image and the channel avatar, fills the texts,
 * toggles and relabels the refresh button, and shows the status button for every state except
 * UnsupportedVersion. The init block calls setState, so the binding must already be usable while
 * the view is being constructed.
 */
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewChannelErrorBinding
import com.dordavel.channel.plugin.android.util.IntentUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.store.ChannelStore

internal class ChannelErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChannelErrorBinding>(
    context, attrs, defStyleAttr
) {

    /**
     * Each constant fixes the title, the description and the refresh-button visibility that
     * setState applies; InvalidAccess and Default share a title key and differ only in
     * description.
     */
    enum class State(
        val titleTextSpec: TextSpec,
        val descriptionTextSpec: TextSpec?,
        val showRefreshButton: Boolean
    ) {
        UnAvailableChannel(
            titleTextSpec = TextSpec.Translate("ch.error.channel_unavailable.title"),
            descriptionTextSpec = null,
            showRefreshButton = false
        ),
        InvalidAccess(
            titleTextSpec = TextSpec.Translate("ch.error.default.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.unavailable.description"),
            showRefreshButton = false
        ),
        CannotUseServiceTemporary(
            titleTextSpec = TextSpec.Translate("ch.error.server.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.server.description"),
            showRefreshButton = true
        ),
        Default(
            titleTextSpec = TextSpec.Translate("ch.error.default.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.description"),
            showRefreshButton = true
        ),
        UnsupportedVersion(
            titleTextSpec = TextSpec.Translate("ch.error.unsupported_version.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.unsupported_version.description"),
            showRefreshButton = true
        )
    }

    init {
        // Applying Default here means a newly created view already shows a complete error screen
        // before any caller picks a state.
        setState(State.Default)
    }

    /**
     * Only InvalidAccess looks at the store. Every other state always shows the static image and
     * hides the avatar.
     */
    private fun resolveErrorImage(state: State) {
        when (state) {
            State.UnAvailableChannel,
            State.CannotUseServiceTemporary,
            State.UnsupportedVersion,
            State.Default -> {
                binding.chImageChannelError.visibility = View.VISIBLE
                binding.chAvatarChannelError.visibility = View.GONE
            }

            State.InvalidAccess -> {
                // The channel is read once, at call time. If it is null, the static image is shown
                // and the avatar is hidden. Otherwise the avatar is shown and filled with that
                // channel. Later store changes are not reflected until setState runs again.
                val channel = ChannelStore.get().channelState.get()

                binding.chImageChannelError.visibility = if (channel == null) View.VISIBLE else View.GONE
                binding.chAvatarChannelError.apply {
                    visibility = if (channel != null) View.VISIBLE else View.GONE
                    channel?.let { set(it) }
                }
            }
        }
    }

    override fun initBinding(): ChViewChannelErrorBinding =
        ChViewChannelErrorBinding.inflate(LayoutInflater.from(context), this, true)

    override val bindingLifecycle: BindingLifecycle get() = BindingLifecycle.VIEW

    /**
     * Passing null does not remove the click handling: a listener stays attached and does nothing
     * when clicked. The listener is kept across later setState calls because setState never
     * touches it.
     */
    fun setOnRefreshClickListener(function: (() -> Unit)?) {
        binding.chButtonChannelErrorRefresh.setOnClickListener {
            function?.invoke()
        }
    }

    fun setState(state: State) {
        resolveErrorImage(state)
        binding.chTextChannelErrorTitle.text = state.titleTextSpec.getText(context)
        binding.chTextChannelErrorDescription.apply {
            // Only UnAvailableChannel has no description, so it is the only state that hides this
            // text.
            if (state.descriptionTextSpec != null) {
                visibility = View.VISIBLE
                text = state.descriptionTextSpec.getText(context)
            } else {
                visibility = View.GONE
            }
        }

        binding.chButtonChannelErrorRefresh.apply {
            when (state.showRefreshButton) {
                true -> visibility = View.VISIBLE
                false -> visibility = View.GONE
            }
        }

        // The button label is reassigned on every call, so moving from UnsupportedVersion back to
        // another state restores the retry label.
        if (state == State.UnsupportedVersion) {
            binding.chButtonChannelErrorRefresh.setLeftIcon(0)
            binding.chButtonChannelErrorRefresh.setTextSpec(
                TextSpec.Translate("ch.error.unsupported_version.button")
            )
        } else {
            binding.chButtonChannelErrorRefresh.setTextSpec(TextSpec.Translate("ch.error.server.retry"))
        }

        binding.chButtonChannelErrorStatus.apply {
            // The status button is hidden only for UnsupportedVersion.
            if (state != State.UnsupportedVersion) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // The listener is replaced on every setState call. It builds an intent for a fixed status
        // URL through IntentUtils and starts it.
        binding.chButtonChannelErrorStatus.setOnClickListener {
            IntentUtils
                .setUrl(context, "https://status.vendor.example/")
                .startActivity()
        }
    }
}
