/*
 * Turns a handful of availability inputs into one State and renders it into an inflated layout.
 * State.create picks a single case by a fixed order of checks. setState then shows or hides the
 * in-operation row, the out-of-operation row or the whole root, and fills text, icon and up to
 * three manager avatars. The same view is reused across calls, so each branch sets the visibility
 * of every part it relies on rather than trusting what an earlier state left behind.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewManagerWorkingStateBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.hide
import io.channel.plugin.android.extension.show
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.util.TimeUtils

class ManagerWorkingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewManagerWorkingStateBinding>(context, attrs, defStyleAttr) {
    /**
     * Closed set of display cases: InOperation carries the delay level, OutOfOperation carries its
     * icon resource, and Alf and Hidden carry no data.
     */
    sealed interface State {
        sealed class InOperation(
            val expectedResponseDelay: ExpectedResponseDelay,
        ) : State {
            class IconType(
                expectedResponseDelay: ExpectedResponseDelay,
            ) : InOperation(expectedResponseDelay)

            class ManagersType(
                expectedResponseDelay: ExpectedResponseDelay,
                val managerProfiles: List<ProfileEntity>
            ) : InOperation(expectedResponseDelay)
        }

        /**
         * Each subclass fixes its icon through the constructor, so setState can read iconResId
         * without checking the subclass.
         */
        sealed class OutOfOperation(@DrawableRes val iconResId: Int) : State {
            data class NextOperationTime(
                val nextOperatingAt: Long,
            ) : OutOfOperation(R.drawable.ch_icon_clock)

            object AwayActive : OutOfOperation(R.drawable.ch_icon_chat_error)
            object OutOfOffice : OutOfOperation(R.drawable.ch_icon_chat_error)
        }

        object Alf : State
        object Hidden : State

        companion object {
            /**
             * Checks run in order and the first match wins: Alf, then Hidden, then operating, then
             * not operating. For example, isAlfEnabled true with isFinish true still yields Alf.
             */
            fun create(
                hasInactiveManager: Boolean,
                isOperating: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                operatingManagers: List<Manager>,
                isAlfEnabled: Boolean,
                isFinish: Boolean,
                shouldShowExpectedResponseDelay: Boolean,
            ): State {
                return when {
                    isAlfEnabled -> Alf
                    isFinish || !shouldShowExpectedResponseDelay -> Hidden
                    isOperating -> {
                        when {
                            // The avatar row is used only when there is at least one operating
                            // manager, hasInactiveManager is true and the delay is not Delayed.
                            // Two managers with hasInactiveManager false give IconType.
                            operatingManagers.isEmpty() || !hasInactiveManager || expectedResponseDelay == ExpectedResponseDelay.Delayed -> InOperation.IconType(
                                expectedResponseDelay
                            )
                            else -> InOperation.ManagersType(
                                expectedResponseDelay,
                                operatingManagers
                            )
                        }
                    }
                    else -> {
                        when {
                            // A known next operating time takes priority over awayOption, which is
                            // read only when nextOperatingAt is null.
                            nextOperatingAt != null -> OutOfOperation.NextOperationTime(
                                nextOperatingAt
                            )
                            else -> when (awayOption) {
                                AwayOption.ACTIVE -> OutOfOperation.AwayActive
                                AwayOption.DISABLED -> OutOfOperation.OutOfOffice
                            }
                        }
                    }

                }
            }
        }
    }

    override fun initBinding(): ChViewManagerWorkingStateBinding {
        // Passing this with attachToParent true adds the inflated layout as a child of this view.
        return ChViewManagerWorkingStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Branches on the State subtype; an unmatched field keeps whatever the previous call set,
     * hence the explicit show and hide calls.
     */
    fun setState(state: State) {
        when (state) {
            is State.InOperation -> {
                binding.root.show()
                binding.chLayoutInOperation.show()
                binding.chLayoutOutOfOperation.hide()
                // The caption comes from the delay's shortKey for both InOperation subtypes, so
                // only the icon or avatar area differs below.
                binding.chTextExpectedResponseDelay.setTextKey(state.expectedResponseDelay.shortKey)
                when (state) {
                    is State.InOperation.IconType -> {
                        binding.root.show()
                        binding.chIconInOperationState.show()
                        binding.chIconInOperationState.setTint(ColorSpec.Semantic(state.expectedResponseDelay.iconColorId))
                        binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)
                        binding.chLayoutManagerAvatars.hide()
                    }
                    is State.InOperation.ManagersType -> {
                        binding.root.show()
                        binding.chIconInOperationState.hide()
                        binding.chIconInOperationState.setTint(ColorSpec.Semantic(state.expectedResponseDelay.iconColorId))
                        binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)
                        binding.chLayoutManagerAvatars.show()

                        // Only indexes 0 to 2 are drawn, and profiles beyond the third are
                        // ignored. With two profiles, the first two backgrounds are shown and the
                        // third is hidden.
                        val firstManager = state.managerProfiles.getOrNull(0)
                        if (firstManager == null) {
                            binding.chBackgroundManagerWorkingStateFirst.hide()
                        } else {
                            binding.chBackgroundManagerWorkingStateFirst.show()
                            binding.chAvatarManagerWorkingStateFirst.set(firstManager)
                        }

                        val secondManager = state.managerProfiles.getOrNull(1)
                        if (secondManager == null) {
                            binding.chBackgroundManagerWorkingStateSecond.hide()
                        } else {
                            binding.chBackgroundManagerWorkingStateSecond.show()
                            binding.chAvatarManagerWorkingStateSecond.set(secondManager)
                        }

                        val thirdManager = state.managerProfiles.getOrNull(2)
                        if (thirdManager == null) {
                            binding.chBackgroundManagerWorkingStateThird.hide()
                        } else {
                            binding.chBackgroundManagerWorkingStateThird.show()
                            binding.chAvatarManagerWorkingStateThird.set(thirdManager)
                        }
                    }
                }
            }
            is State.OutOfOperation -> {
                binding.root.show()
                binding.chLayoutInOperation.hide()
                binding.chLayoutOutOfOperation.show()
                // Both the icon and the text are reset on every out-of-operation call, so
                // switching between subtypes leaves nothing stale.
                binding.chIconOutOfOperationState.setImageResource(state.iconResId)
                binding.chTextOutOfOperationState.text = when (state) {
                    is State.OutOfOperation.NextOperationTime -> TimeUtils.formatOperationTime(
                        context,
                        SettingsStore.get().language.get(),
                        DateFormat.is24HourFormat(context),
                        state.nextOperatingAt
                    )
                    State.OutOfOperation.AwayActive -> translate(
                        "ch.response_status.away_active",
                        context
                    )
                    State.OutOfOperation.OutOfOffice -> translate(
                        "ch.response_status.out_of_office",
                        context
                    )
                }
            }
            is State.Alf -> {
                // Alf reuses the in-operation row with a fixed green lightning icon and its own
                // text key, and hides the avatars.
                binding.root.show()
                binding.chLayoutInOperation.show()
                binding.chLayoutOutOfOperation.hide()
                binding.chIconInOperationState.show()
                binding.chIconInOperationState.setTint(ColorSpec.Semantic(R.color.ch_bgtxt_green_normal))
                binding.chIconInOperationState.setImageResource(R.drawable.ch_icon_lightning_filled)
                binding.chTextExpectedResponseDelay.setTextKey("ch.alf.now_operating")
                binding.chLayoutManagerAvatars.hide()
            }
            is State.Hidden -> {
                // Only the root is hidden, so the child visibilities stay as they were; every
                // other branch calls root.show() to undo this.
                binding.root.hide()
            }
        }
    }
}
