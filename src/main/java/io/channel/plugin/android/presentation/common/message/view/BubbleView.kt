/*
 * Renders one message content item as a chat bubble by showing or hiding each part of the bound
 * layout from the item's fields: avatar, name, time, AI mark, media preview, message text or
 * web-page link, link buttons, file row and badge. setItem first clears the link-button container,
 * toggles the content area, and then calls one private setter per part. Each setter reads only its
 * arguments and the binding, so their relative order does not matter. The two click listeners are
 * stored in fields and read only when a click happens, so they can be set before or after setItem.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.databinding.ChViewBubbleBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.gone
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.extension.visible
import io.channel.plugin.android.extension.visibleOrGone
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.util.FileTextFormatUtils
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.util.fileComparator

class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewBubbleBinding>(context, attrs, defStyleAttr) {

    /**
     * Receives a link button's action when that button is clicked; while this is null, button
     * clicks have no effect.
     */
    private var onActionButtonClickListener: ((Action) -> Unit)? = null
    /**
     * Receives the web page URL after the link action for the page title link has already run.
     */
    private var onLinkClickListener: ((String) -> Unit)? = null

    override fun initBinding(): ChViewBubbleBinding {
        return ChViewBubbleBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    // popup link buttons click listener
    fun setOnActionButtonClickListener(listener: (Action) -> Unit) {
        this.onActionButtonClickListener = listener
    }

    // webpage link click listener
    fun setOnLinkClickListener(listener: (String) -> Unit) {
        this.onLinkClickListener = listener
    }

    fun setItem(item: BaseMessageContentItem) {
        // Bubbles are reused for different items, and setLinkButtons only appends, so without this
        // the previous item's buttons would remain.
        binding.chLayoutBubbleLinkButtons.removeAllViews()

        // Buttons alone do not count as content, so a buttons-only item hides the content area.
        val hasBubbleContents = !item.blocks.isNullOrEmpty() ||
                !item.files.isNullOrEmpty() ||
                item.webPage != null
        binding
            .chLayoutBubbleContent
            .visibleOrGone(hasBubbleContents)

        setProfile(
            item, item.timestamp, item.files, item.webPage, item.buttons, item.blocks
        )
        setPreviewables(item.files, item.webPage)
        setBubbleText(item.blocks, item.webPage, item.messageMeet)
        setLinkButtons(item.buttons)
        setFileRow(item.files, item.blocks)
        setBadge(item.badgeItem)
    }

    private fun setProfile(
        entity: ProfileEntity,
        timeStamp: Long?,
        files: List<File>?,
        webPage: WebPage?,
        buttons: List<Button>?,
        blocks: List<Block>?
    ) {
        // The avatar is hidden for media-style bubbles. These are bubbles with a previewable file,
        // a web page with a preview URL, or only buttons. For example, buttons=[b], blocks=null
        // and files=[] gives isLinkOnly=true, so the avatar is gone.
        val hasPreviewable = files?.any { it.isPreviewable() } ?: false ||
                webPage?.previewUrl != null

        val isLinkOnly = buttons?.isNotEmpty() == true
                && blocks.isNullOrEmpty()
                && files.isNullOrEmpty()

        val isMedia = hasPreviewable || isLinkOnly

        with(binding.chAvatarBubble) {
            if (!isMedia) {
                visible()
                set(entity)
            } else {
                gone()
            }
        }

        // A null name falls back to the unknown label from ResUtils.
        binding.chTextBubbleName.text = entity.name ?: ResUtils.getUnknown(context)

        binding.chTextBubbleTime.text = TimeUtils.formatRelativeDatetime(
            context,
            timeStamp,
            SettingsStore.get().language.get()
        )

        with(binding.chImageBubbleAi) {
            // Only a ChatMessageContentItem flagged isAi shows the AI mark; every other
            // ProfileEntity hides it.
            if (entity is ChatMessageContentItem && entity.isAi) {
                visible()
            } else {
                gone()
            }
        }
    }

    /**
     * Shows at most one media item. A web page with a non-empty preview URL wins over any files;
     * otherwise the first previewable file after sorting with fileComparator is used.
     */
    private fun setPreviewables(files: List<File>?, webPage: WebPage?) {
        val previewables = files?.filter {
            it.isPreviewable()
        }?.sortedWith(fileComparator) ?: emptyList()

        val webPagePreviewUrl = if (webPage != null &&
            (webPage.previewUrl?.isNotEmpty() == true)) {
            webPage.previewUrl
        } else null

        val media = if (webPagePreviewUrl != null) {
            listOf(webPage)
        } else {
            previewables.ifEmpty { emptyList() }
        }

        // If the image view is not inside a FrameLayout, this returns before touching the video
        // icon, YouTube icon or media container.
        val layoutParams = binding.chImageBubbleMedia.layoutParams as? FrameLayout.LayoutParams
            ?: return

        // The image view's layout width and height are passed as the size for the file thumbnail
        // URL.
        val size = Point(layoutParams.width, layoutParams.height)

        val url = when (val entity = media.firstOrNull()) {
            is File -> entity.getThumbnailURL(size)
            is WebPage -> entity.previewUrl
            else -> null
        }

        val isVideo = media.firstOrNull()?.let { entity ->
            (entity is File) && (entity.isVideo())
        } ?: false

        // The match against the publisher name is exact and case-sensitive.
        val isYoutube = media.firstOrNull()?.let { entity ->
            (entity is WebPage) && (entity.publisher == "YouTube")
        } ?: false

        with(binding.chIconBubbleMediaVideo) {
            visibleOrGone(isVideo)
        }

        with(binding.chIconBubbleMediaYoutube) {
            visibleOrGone(isYoutube)
        }

        with(binding.chViewBubbleMedia) {
            // A null URL covers both no media and a first file with no thumbnail URL, and it hides
            // the whole media container.
            if (url != null) {
                visible()
                GlideManager.with(context).load(url).into(binding.chImageBubbleMedia)
            } else {
                gone()
            }
        }
    }

    private fun setBubbleText(blocks: List<Block>?, webPage: WebPage?, meet: MessageMeet?) {
        // The meet text key is chosen as follows. An outbound meet that was never engaged maps to
        // invited while live and missed otherwise. Any other meet maps to meeting while live and
        // ended otherwise. For example, an outbound meet with engagedAt=null that is no longer
        // live maps to missed.
        var taskTextKey = ""
        if (meet != null && meet.front != null) {
            taskTextKey = if (meet.front.direction.isOutbound() && (meet.front.engagedAt == null)) {
                if (meet.state.isLive()) {
                    "ch.message_meet.state.invited"
                } else "ch.message_meet.state.missed"
            } else if (meet.state.isLive()) {
                "ch.message_meet.state.meeting"
            } else "ch.message_meet.state.ended"
        }

        // Any non-null meet shows its state text and returns here, so blocks and the web page are
        // not shown for meet messages.
        taskTextKey.let { key ->
            if (meet != null) {
                binding.chViewBubbleMessage.visible()
                binding.chTextBubbleWebPageLink.gone()
                val text = ResUtils.getString(context, key)
                binding.chViewBubbleMessage.text = text
                return
            }
        }

        when {
            // Blocks take priority over a web page. The not-null assertion relies on the
            // isNullOrEmpty check in this branch.
            blocks.isNullOrEmpty().not() -> {
                binding.chViewBubbleMessage.visible()
                binding.chTextBubbleWebPageLink.gone()
                binding.chViewBubbleMessage.setBlocks(blocks!!)
            }
            webPage != null -> {

                binding.chViewBubbleMessage.gone()
                binding.chTextBubbleWebPageLink.visible()
                // Uses the title, falls back to the URL through orElse, and uses an empty string
                // if both are missing.
                binding.chTextBubbleWebPageLink.text = webPage.title.orElse(webPage.url) ?: ""
                // The click runs the link action and then notifies the listener. When the page has
                // no URL, the click does nothing.
                binding.chTextBubbleWebPageLink.setOnClickListener {
                    webPage.url?.let { url ->
                        Executor.executeLinkAction(
                            context,
                            url,
                            LinkType.URL
                        )
                        onLinkClickListener?.invoke(url)
                    }
                }

            }
            else -> {
                // Clearing the texts keeps stale content from a reused view from showing if it is
                // later made visible.
                binding.chViewBubbleMessage.gone()
                binding.chViewBubbleMessage.text = ""
                binding.chTextBubbleWebPageLink.gone()
                binding.chTextBubbleWebPageLink.text = ""
            }
        }
    }

    private fun setBadge(item: BadgeItem?) {
        // An Alert badge shows its count formatted by Utils.getCount. An Unread badge shows the
        // unread marker without a number. A null item hides the whole badge layout.
        binding.chLayoutBubbleBadge.visibleOrGone(item != null)
        if (item is BadgeItem.Alert) {
            binding.chBadgeBubbleUnread.gone()
            binding.chBadgeBubbleAlert.visible()
            binding.chBadgeBubbleAlert.text =
                Utils.getCount(item.alert, true)
        } else if (item is BadgeItem.Unread) {
            binding.chBadgeBubbleUnread.visible()
            binding.chBadgeBubbleAlert.gone()
        } else if (item == null) {
            binding.chBadgeBubbleUnread.gone()
            binding.chBadgeBubbleAlert.gone()
        }
    }

    private fun setFileRow(files: List<File>?, blocks: List<Block>?) {
        // The file name row appears only for files without blocks, so a message that has both text
        // and files shows only the text.
        if ((files != null
                && files.isNotEmpty())
            && (blocks.isNullOrEmpty())
        ) {
            binding.chTextBubbleFileName.visible()
            binding.chTextBubbleFileName.text =
                FileTextFormatUtils.formatPlainTextMessage(
                    context, files ?: emptyList()
                )
        } else {
            binding.chTextBubbleFileName.gone()
        }
    }

    /**
     * Each button becomes a PopupLinkButtonView that is appended full-width with weight 1. The
     * button's colorVariant string is mapped through LinkButtonColor.fromString.
     */
    private fun setLinkButtons(buttons: List<Button>?) {
        binding
            .chLayoutBubbleLinkButtons
            .visibleOrGone(!buttons.isNullOrEmpty())

        buttons?.forEach {
            val popup = PopupLinkButtonView(context)
            popup.setText(it.title)
            popup.setPopupButtonColor(
                LinkButtonColor.fromString(it.colorVariant)
            )
            // The listener is looked up at click time, so replacing it later also affects buttons
            // that already exist.
            popup.setOnClickListener { _ ->
                onActionButtonClickListener?.invoke(it.action)
            }
            binding.chLayoutBubbleLinkButtons.addView(
                popup,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
        }
    }
}
