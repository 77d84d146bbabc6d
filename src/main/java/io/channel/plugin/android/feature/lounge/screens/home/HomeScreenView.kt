/*
 * The lounge's home tab: this view inflates its layout, attaches click and scroll listeners, and
 * then starts the presenter. The presenter calls back through the HomeScreenContract.View methods
 * to show, hide or fill each card, and those methods only touch the binding. User actions go one
 * of two ways: navigation and closing go to the LoungeActivityDelegate, while data work such as
 * leaving, reading, fetching links and widget triggers goes to the presenter. The one piece of
 * mutable state is the WAM bottom sheet reference. It is set when a WAM action succeeds, cleared
 * on close, and receives forwarded file-chooser results while it exists.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram
import com.dordavel.channel.plugin.android.util.ClipboardUtils
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import io.channel.plugin.android.extension.applyRootWindowSystemBarPadding
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.app_command.WamControllerWebViewBottomSheet
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.feature.chat.model.toTextSpec
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.home.view.loader.HomeScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.selector.bindChannel
import io.channel.plugin.android.store.PopupStore
import io.channel.plugin.android.util.AppearanceProvider
import io.channel.plugin.android.util.showPermissionDeniedToast
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState
import io.channel.plugin.android.view.toast.Toast

internal class HomeScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate,
) : TabScreenView<ChViewHomeScreenBinding>(context), HomeScreenContract.View {
    /**
     * Executor.canCall(context) is evaluated only once, when the presenter is first accessed, so
     * the presenter gets the call-permission state from that moment.
     */
    override val presenter: HomeScreenPresenter by lazy { HomeScreenPresenter(this, Executor.canCall(context), AppearanceProvider(context)) }
    /**
     * This is non-null only between onWamActionHandled and onWamCloseHandled, and each new WAM
     * action overwrites it.
     */
    private var wamControllerWebViewBottomSheet: WamControllerWebViewBottomSheet? = null

    override fun initBinding(): ChViewHomeScreenBinding {
        // The layout is inflated with no parent and attachToRoot set to false, so nothing appears
        // until onInitialized adds binding.root to this view.
        return ChViewHomeScreenBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun onInitialized() {
        addView(binding.root)

        binding.chLoadingBoxHomeScreen.setProgressView(
            HomeScreenLoadingView(context)
        )
        // Retrying after an error reloads the whole lounge through the delegate rather than
        // through this tab's presenter.
        binding.chLoadingBoxHomeScreen.setOnErrorRefreshClickListener {
            loungeActivityDelegate.refreshLoungeData()
        }

        // With clipChildren set to false, the Instagram loading box's children can draw outside
        // its bounds.
        binding.chLoadingBoxHomeScreenMediaInstagram.clipChildren = false

        binding.chButtonHomeScreenClose.applyRootWindowSystemBarPadding(true, false)
        binding.chButtonHomeScreenClose.setOnClickListener {
            loungeActivityDelegate.onCloseButtonClick()
        }

        // This close button is only visible in ErrorState (see onHomeStateChange) and does the
        // same thing as the regular close button.
        binding.chButtonHomeScreenErrorClose.setOnClickListener {
            loungeActivityDelegate.onCloseButtonClick()
        }
        binding.chButtonHomeScreenErrorClose.applyRootWindowSystemBarPadding(true, false)

        binding.chCardHomeScreenMainChatCard.onChatClick = { chatId ->
            loungeActivityDelegate.startChat(
                ChatContentType.USER_CHAT,
                chatId,
                Transition.SLIDE_FROM_RIGHT
            )
        }
        // A long press only asks for confirmation. Only the red leave button calls
        // presenter.leaveChat, while cancel or back press dismiss the dialog and do nothing.
        binding.chCardHomeScreenMainChatCard.onChatLongClick = { chatId ->
            ChannelDialog(context)
                .setTitle("ch.chat.menu.leave_chat".translate(context))
                .setDescription("ch.chat.menu.leave_chat.content".translate(context))
                .addButton(ButtonType.CANCEL)
                .addButton(
                    "ch.chat.menu.leave".translate(context),
                    ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                    ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
                ) {
                    presenter.leaveChat(chatId = chatId)
                }
                .allowBackpress(true)
                .show()
        }
        // The welcome card is visible only when there is no main chat (see onChatsChange), so its
        // button always opens a new chat.
        binding.chCardHomeScreenWelcomeChatCard.onNewChatClick = {
            loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT)
        }
        binding.chStackHomeScreenUnreadChats.setOnReadAllClickListener {
            presenter.readAll()
        }
        binding.chStackHomeScreenUnreadChats.setOnChatClickListener { chatId ->
            loungeActivityDelegate.startChat(
                ChatContentType.USER_CHAT,
                chatId,
                Transition.SLIDE_FROM_RIGHT
            )
        }
        binding.chStackHomeScreenUnreadChats.setOnSeeAllClickListener {
            loungeActivityDelegate.switchTab(LoungeScreenType.Chats)
        }

        binding.chScrollHomeScreen.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val coverImageHeight = ResUtils.getDimen(context, R.dimen.ch_brand_cover_image_height).toFloat()
            // Take a cover height of 200px: scrollY 0 gives 1.0, scrollY 100 gives 0.5, and
            // scrollY 180 gives 0.1, which is then raised to 0.2. The dimension is looked up again
            // on every scroll event.
            val alpha = (coverImageHeight - scrollY) / coverImageHeight
            // Clamped so the cover never fully disappears (0.2 at least) and never exceeds 1, which
            // a negative overscroll value would otherwise produce.
            val clippedAlpha = alpha.coerceIn(0.2f..1f)
            binding.chViewHomeScreenBrandCoverImage.alpha = clippedAlpha
        })

        bindChannel { channel ->
            val coverDataInfo = run {
                // The cover is shown only when there is an image URL. A cover color without a URL
                // is ignored.
                if (channel?.coverImageUrl != null) {
                    channel.coverImageUrl to channel.coverImageColor
                } else {
                    null
                }
            }
            // If the root window insets are unavailable, the padding below falls back to 0.
            val insets = ViewCompat.getRootWindowInsets(binding.chScrollHomeScreen)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())

            // When a cover is shown, only the bottom padding is updated and the top padding is
            // left as it is. When there is no cover, the top inset is also applied.
            coverDataInfo?.let { (coverImageUrl, coverColor) ->
                binding.chViewHomeScreenBrandCoverImage.visibility = View.VISIBLE
                binding.chViewHomeScreenBrandCoverImage.setBrandCover(
                    coverImageUrl = coverImageUrl,
                    coverColorSpec = ColorSpec.Argb(coverColor?.let { Color.parseColor(it) } ?: Color.TRANSPARENT),
                )
                binding.chScrollHomeScreen.updatePadding(
                    bottom = insets?.bottom ?: 0
                )
            } ?: run {
                binding.chViewHomeScreenBrandCoverImage.visibility = View.GONE
                binding.chScrollHomeScreen.updatePadding(
                    top = insets?.top ?: 0,
                    bottom = insets?.bottom ?: 0
                )
            }
        }.bind(this)

        // Widget taps pass both the channel id and the widget id to the presenter. A successful
        // trigger comes back through onWamActionHandled or onWebActionHandled.
        binding.chCardHomeScreenAppWidgets.onAppWidgetClick = { channelId, appWidgetId ->
            presenter.triggerAppWidget(channelId, appWidgetId)
        }

        // Clear any pending popup message
        PopupStore.get().popupMessage.set(null)

        // init is called last, after every listener and the channel binding are in place, so the
        // presenter's first callbacks find the view fully wired.
        presenter.init()
    }

    override fun onResume() {
        // The Instagram view gets the tab's resume and pause events forwarded to it.
        binding.chViewHomeScreenInstagram.onResume()
    }

    override fun onPause() {
        binding.chViewHomeScreenInstagram.onPause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The Instagram content is cleared after the base class has finished its detach work.
        binding.chViewHomeScreenInstagram.clear()
    }

    override fun onReadingChange(reading: Boolean) {
        binding.chStackHomeScreenUnreadChats.setIsReading(reading)
    }

    override fun onContactsChange(contacts: List<Contact>) {
        // An empty list hides the card. Each non-empty list rebuilds the card's contents and all
        // four listeners.
        if (contacts.isEmpty()) {
            binding.chCardHomeScreenIntegratedMessengers.visibility = View.GONE
        } else {
            binding.chCardHomeScreenIntegratedMessengers.visibility = View.VISIBLE
            binding.chCardHomeScreenIntegratedMessengers.setContacts(
                contacts = contacts,
                onLinkClickListener = { name ->
                    if (ClipboardUtils.copyToClipBoard(name)) {
                        // The success toast is shown only when copying to the clipboard reports
                        // success.
                        android.widget.Toast.makeText(context, ResUtils.getString("ch.integrations.copy_link.success"), android.widget.Toast.LENGTH_SHORT).show()
                    }
                },
                onCallClickListener = { phoneNumber ->
                    if (Executor.canCall(context)) {
                        Executor.openCall(context, phoneNumber)
                    } else {
                        context.showPermissionDeniedToast()
                    }
                },
                onMessengerClickListener = { name ->
                    presenter.fetchConnect(name)
                },
                onMediumLinkClickListener = { channelId, appId ->
                    presenter.fetchMediumLink(channelId, appId)
                },
            )
        }
    }

    /**
     * The main chat card and the welcome card are mutually exclusive: a null main item shows only
     * the welcome card. The unread stack is controlled separately by its own list.
     */
    override fun onChatsChange(mainChatContentItem: ChatMessageContentItem?, notificationChatItems: List<ChatMessageContentItem>) {
        binding.chCardHomeScreenMainChatCard.run {
            if (mainChatContentItem == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setItem(mainChatContentItem)
            }
        }
        binding.chCardHomeScreenWelcomeChatCard.run {
            if (mainChatContentItem == null) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.chStackHomeScreenUnreadChats.run {
            if (notificationChatItems.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setItems(notificationChatItems)
            }
        }
    }

    override fun onAppWidgetStateChange(appWidgetInstallations: List<AppWidgetInstallation>) {
        binding.chCardHomeScreenAppWidgets.run {
            // An empty installation list hides the whole app-widget card.
            if (appWidgetInstallations.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setAppWidgetInstallations(appWidgetInstallations)
            }
        }
    }

    override fun onWamActionHandled(result: ActionHandledResult.Success.Wam) {
        val appId = result.appId
        val wamDataRequestBody = result.wamDataRequestBody
        // Each success builds a new sheet. Inside onWamEventReceive, the lambda's appId parameter
        // shadows the outer appId.
        wamControllerWebViewBottomSheet = WamControllerWebViewBottomSheet(
            context = context,
            appId = appId,
            wamDataRequestBody = wamDataRequestBody,
            onFileChooserShow = { intent ->
                loungeActivityDelegate.showFileChooser(intent)
            },
            onWamEventReceive = { event, appId ->
                presenter.handleWamEvent(event, appId)
            }
        )
        // The sheet is shown under BindAction.SHOW_WAM_CONTROLLER, and onWamCloseHandled unbinds
        // that same action.
        wamControllerWebViewBottomSheet?.show(this, BindAction.SHOW_WAM_CONTROLLER)
    }

    override fun onWamCloseHandled() {
        // After unbinding, the reference is dropped, so later file-upload results are ignored.
        unbind(BindAction.SHOW_WAM_CONTROLLER)
        wamControllerWebViewBottomSheet = null
    }

    override fun onConnectFetch(url: String) {
        // Connect URLs open in an external browser, while web actions go through IntentUtils
        // instead.
        Executor.openExternalBrowser(context, url)
    }

    override fun onWebActionHandled(url: String) {
        IntentUtils
            .setUrl(context, url)
            .startActivity()
    }

    override fun onHomeStateChange(state: LoadState<Unit>) {
        binding.chLoadingBoxHomeScreen.setState(state)
        // The error close button appears only in ErrorState, and any other state hides it.
        if (state is ErrorState) {
            binding.chButtonHomeScreenErrorClose.visibility = View.VISIBLE
        } else {
            binding.chButtonHomeScreenErrorClose.visibility = View.GONE
        }
        // Let LoungeActivity decide whether tabs should be visible
        loungeActivityDelegate.setNavigationTabVisibility(state)
    }

    override fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>) {
        // From the loaded list, only the first Instagram item is shown and any other media types
        // are ignored. If there is no Instagram item, the Instagram view is hidden.
        binding.chLoadingBoxHomeScreenMediaInstagram.setState(state) { loungeMediaList ->
            loungeMediaList.filterIsInstance(Instagram::class.java).firstOrNull().let { instagram ->
                if (instagram == null) {
                    binding.chViewHomeScreenInstagram.visibility = View.GONE
                } else {
                    binding.chViewHomeScreenInstagram.visibility = View.VISIBLE
                    binding.chViewHomeScreenInstagram.setInstagram(instagram)
                }
            }
        }
    }

    override fun scrollToTop() {
        // This jumps to the top without animation, which fires the scroll listener and brings the
        // cover alpha back to 1.
        binding.chScrollHomeScreen.scrollTo(0, 0)
    }

    override fun onActionErrorHandled(type: ActionHandlerErrorType) {
        // If the error type's text spec resolves to null, the generic temporary-error translation
        // is used instead.
        val title = type.toTextSpec().getText(context)?.toString()
            ?: "ch.command.action.toast.temporary_error".translate(context)

        Toast.show(
            context = context,
            message = title,
            icon = Toast.Image(
                iconId = R.drawable.ch_icon_error_triangle_filled,
                tint = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light)
            )
        )
    }

    /**
     * The lounge bundle state is passed straight to the presenter, which then reports back through
     * onHomeStateChange and the other callbacks.
     */
    fun updateLoungeDataState(state: LoungeBundleState) {
        presenter.updateLoungeDataState(state)
    }

    fun handleFileUploadIntent(requestCode: Int, data: Intent?) {
        // The result is delivered only while a WAM sheet exists, and otherwise it is silently
        // dropped.
        wamControllerWebViewBottomSheet?.handleFileUploadIntent(requestCode, data)
    }
}
