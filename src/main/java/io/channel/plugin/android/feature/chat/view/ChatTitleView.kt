/*
 * Renders a chat screen's header: a title, one or two avatars, an AI marker, and a status line
 * about when a reply can be expected. Callers reduce raw settings to an OperationTime with
 * OperationTime.of and pass it to setOperationTimeVisibility, which shows a translated key or a
 * formatted time, or hides the line. setState hands a load state to the root view and, in its
 * loaded-state block, fills the title and avatars from State. Both methods write the same status
 * text view, and the loaded-state block makes it visible again, so a later setState undoes an
 * earlier Hidden.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.databinding.ChViewChatTitleBinding
import com.dordavel.channel.plugin.android.open.option.Language
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class ChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewChatTitleBinding>(context, attrs, defStyleAttr) {
    init {
        // Lets child views draw past this view's bounds instead of being cut off at its edges.
        clipChildren = false
    }

    override fun initBinding(): ChViewChatTitleBinding {
        // Attaching to this view makes the layout's views its children, so nothing else has to add
        // them.
        return ChViewChatTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * One case per status-line shape, so setOperationTimeVisibility handles a closed set of cases
     * in its when.
     */
    internal sealed interface OperationTime {
        object AwayActive : OperationTime
        object ALF : OperationTime
        object OutOfOffice : OperationTime
        object Hidden : OperationTime
        data class ExpectedResponse(
            val expectedResponseDelay: ExpectedResponseDelay,
        ) : OperationTime

        data class NextOperation(
            val nextOperatingAt: Long,
        ) : OperationTime

        companion object {
            fun of(
                isHidden: Boolean,
                tag: String?,
                isExpectedResponse: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                isAlf: Boolean,
            ): OperationTime {
                // Branches are tried in order, so earlier flags win: isAlf beats everything, even
                // Hidden. Example: isHidden true, tag null, isExpectedResponse false,
                // nextOperatingAt 1000 gives NextOperation(1000). awayOption is read only when
                // every earlier branch fails.
                return when {
                    isAlf -> ALF
                    // Hiding needs a non-null tag other than "followUpMandatory"; with a null tag
                    // or that one, the line stays shown.
                    isHidden && tag != null && tag != "followUpMandatory" -> Hidden
                    isExpectedResponse -> ExpectedResponse(expectedResponseDelay = expectedResponseDelay)
                    nextOperatingAt != null -> NextOperation(nextOperatingAt = nextOperatingAt)
                    awayOption == AwayOption.ACTIVE -> AwayActive
                    else -> OutOfOffice
                }
            }
        }
    }

    fun setOperationTimeVisibility(operationTime: OperationTime) {
        with(binding) {
            when (operationTime) {
                is OperationTime.ExpectedResponse -> {
                    chTextChatTitleOperationTime.isVisible = true
                    // The delay's shortKey is used as the translation key.
                    chTextChatTitleOperationTime.setTextSpec(TextSpec.Translate(operationTime.expectedResponseDelay.shortKey))
                }

                is OperationTime.NextOperation -> {
                    chTextChatTitleOperationTime.isVisible = true
                    // Formats with the current language setting and the device's 24-hour
                    // preference; the cast throws ClassCastException if the setting holds anything
                    // other than a Language.
                    chTextChatTitleOperationTime.setTextSpec(
                        TextSpec.Plain(
                            TimeUtils.formatOperationTime(
                                context,
                                SettingsStore.get().language.get() as Language,
                                DateFormat.is24HourFormat(context),
                                operationTime.nextOperatingAt,
                            )
                        )
                    )
                }

                OperationTime.AwayActive -> {
                    chTextChatTitleOperationTime.isVisible = true
                    chTextChatTitleOperationTime.setTextSpec(TextSpec.Translate("ch.response_status.away_active"))
                }

                OperationTime.OutOfOffice -> {
                    chTextChatTitleOperationTime.isVisible = true
                    chTextChatTitleOperationTime.setTextSpec(TextSpec.Translate("ch.response_status.out_of_office"))
                }

                OperationTime.ALF -> {
                    chTextChatTitleOperationTime.isVisible = true
                    chTextChatTitleOperationTime.setTextSpec(TextSpec.Translate("ch.alf.now_operating"))
                }

                OperationTime.Hidden -> {
                    // Gone rather than invisible, so the line takes no layout space; only a later
                    // call with another case or setState shows it again.
                    chTextChatTitleOperationTime.isGone = true
                }
            }
        }
    }

    /**
     * The loaded data; profiles decides which avatar layout setState shows.
     */
    internal data class State(
        val profiles: List<ProfileEntity>,
        val title: String?,
        val isAlf: Boolean,
    )

    fun setState(loadState: LoadState<State>) {
        binding.root.setState(loadState) { nonNullState ->
            binding.chLayoutChatTitleAvatar.isVisible = true
            binding.chTextChatTitleTitle.setTextSpec(TextSpec.Plain(nonNullState.title))
            binding.chTextChatTitleOperationTime.isVisible = true

            // The AI image follows isAlf on each loaded state, so it hides again when isAlf turns
            // false.
            binding.chImageChatTitleAi.isVisible = nonNullState.isAlf

            // With more than two profiles, only the first two are shown.
            if (nonNullState.profiles.size > 1) {
                with(binding) {
                    chLayoutChatTitleSingleAvatar.isVisible = false
                    chLayoutChatTitleDoubleAvatar.isVisible = true

                    chAvatarChatTitleTopAvatar.set(nonNullState.profiles[0])
                    chAvatarChatTitleBottomAvatar.set(nonNullState.profiles[1])
                }
            } else if (nonNullState.profiles.size == 1) {
                with(binding) {
                    chLayoutChatTitleDoubleAvatar.isVisible = false
                    chLayoutChatTitleSingleAvatar.isVisible = true

                    chAvatarChatTitleSingleAvatar.set(nonNullState.profiles.first())
                }
            } else {
                // An empty list hides the whole avatar area, overriding the container visibility
                // set at the top of this block.
                binding.chLayoutChatTitleAvatar.isVisible = false
                binding.chLayoutChatTitleSingleAvatar.isVisible = false
                binding.chLayoutChatTitleDoubleAvatar.isVisible = false
            }
        }
    }
}
