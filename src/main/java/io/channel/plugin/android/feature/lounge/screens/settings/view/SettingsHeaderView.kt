/*
 * Draws the header of a settings screen from a State value that is either a channel or a user.
 * setState first fills in the avatar and name that both kinds share. It then branches on the
 * sealed State to set the visibility of the name, description, contact layout and edit button.
 * Each branch sets all four of those, so a header reused for another state keeps no stale
 * visibility. Channel states may show a tappable homepage link, and user states show phone and
 * email or a contact prompt, plus an edit button that opens the follow-up contact settings screen.
 */
package io.channel.plugin.android.feature.lounge.screens.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSettingsHeaderBinding
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ParseUtils


import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.setBold
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec

internal class SettingsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewSettingsHeaderBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChPluginViewSettingsHeaderBinding {
        return ChPluginViewSettingsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    fun setState(state: State) = with(binding) {
        chAvatarSettingsHeader.set(state.profile)

        // The text colour and bold set here are the defaults the Channel branch keeps; the User
        // branch rewrites the name's text and bold flag.
        chTextSettingsHeaderName.setText(state.name)
        chTextSettingsHeaderName.setTextColor(ColorSpec.Semantic(R.color.ch_txt_black_darkest))
        chTextSettingsHeaderName.setBold(true)

        when (state) {
            is State.Channel -> {
                chTextSettingsHeaderName.setVisibility(VISIBLE)
                chLayoutSettingsHeaderUserDescription.setVisibility(GONE)
                chButtonSettingsHeaderEdit.setVisibility(GONE)

                chTextSettingsHeaderDescription.apply {
                    // A null or empty homepage URL hides the description line entirely, so no
                    // empty link is ever shown as tappable.
                    if (state.homepageUrl?.isNotEmpty() == true) {
                        setVisibility(VISIBLE)
                        setText(state.homepageUrl)
                        setOnClickListener {
                            // The URL is handed to IntentUtils.setUrl with this view's context,
                            // and the resulting activity is started on each tap.
                            IntentUtils.setUrl(this@SettingsHeaderView.context, state.homepageUrl)
                                .startActivity()
                        }
                    } else {
                        setVisibility(GONE)
                    }
                }
            }
            is State.User -> {
                chTextSettingsHeaderName.apply {
                    if (state.showName) {
                        setVisibility(VISIBLE)
                        setTextSpec(TextSpec.Plain(state.name))
                        // Bold only when there is text: a null or empty name is shown plain.
                        setBold(state.name.isNullOrEmpty().not())
                    } else {
                        setVisibility(GONE)
                    }
                }

                chTextSettingsHeaderDescription.apply {
                    // Users with neither phone nor email see the translated ch.contact text here
                    // instead of the contact layout; the two are never visible together.
                    if (!state.hasContact) {
                        setVisibility(VISIBLE)
                        setText("ch.contact".translate(this@SettingsHeaderView.context))
                    } else {
                        setVisibility(GONE)
                    }
                }

                chLayoutSettingsHeaderUserDescription.apply {
                    if (state.hasContact) {
                        setVisibility(VISIBLE)

                        chTextSettingsHeaderMobileNumber.apply {
                            // Only null counts as missing, and a present number is formatted by
                            // ParseUtils.formatPhoneNumber before display.
                            if (state.mobileNumber == null) {
                                setVisibility(GONE)
                            } else {
                                setVisibility(VISIBLE)
                                setText(ParseUtils.formatPhoneNumber(this@SettingsHeaderView.context, state.mobileNumber))
                            }
                        }

                        chTextSettingsHeaderEmail.apply {
                            if (state.email == null) {
                                setVisibility(GONE)
                            } else {
                                setVisibility(VISIBLE)
                                setText(state.email)
                            }
                        }

                        // The bullet separates phone number and email, so it is shown only when both exist
                        chImageSettingsHeaderBullet.apply {
                            if (state.mobileNumber == null || state.email == null) {
                                setVisibility(GONE)
                            } else {
                                setVisibility(VISIBLE)
                            }
                        }
                    } else {
                        setVisibility(GONE)
                    }
                }

                chButtonSettingsHeaderEdit.apply {
                    if (state.editable) {
                        setVisibility(VISIBLE)
                        setOnClickListener {
                            // Shown only for editable users, and a tap starts
                            // FollowUpContactSettingsActivity.
                            IntentUtils.setNextActivity(
                                this@SettingsHeaderView.context,
                                FollowUpContactSettingsActivity::class.java
                            )
                                .startActivity()
                        }
                    } else {
                        setVisibility(GONE)
                    }
                }
            }
        }

        // Makes setState return Unit instead of the view that the last when branch's apply yields.
        Unit
    }

    /**
     * Name and avatar profile are common to both header kinds, and each subclass adds the fields
     * its branch of setState reads.
     */
    sealed class State(
        val name: String?,
        val profile: ProfileEntity
    ) {

        class Channel(
            name: String?,
            profile: ProfileEntity,
            val homepageUrl: String?
        ) : State(name, profile)

        class User(
            name: String?,
            profile: ProfileEntity,
            val mobileNumber: String?,
            val email: String?,
            val editable: Boolean,
            val showName: Boolean
        ) : State(name, profile) {

            /**
             * Computed once at construction. A null mobileNumber with an email set gives true, and
             * both null gives false, which selects between the contact prompt and the contact
             * layout.
             */
            val hasContact: Boolean = mobileNumber != null || email != null

        }

    }
}
