/*
 * Renders one message item as the body of a full-screen popup: a profile row, a swipeable media
 * pager, the message text or a web page link, a file-count row and a column of action buttons.
 * setItem calls reset first and then runs the setters in a fixed order, and each setter decides
 * its own visibility from the same blocks, files, web page and buttons. The pager reports page
 * changes through a callback that updates the page counter and the volume button. Taps on media,
 * volume, action buttons and the link all go to one listener as ContentItem values. Between calls
 * the view keeps the sorted previewable files, the web page and the volume flag.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewFullScreenPopupContentBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.presentation.common.message.adapter.FullScreenPopupContentMediaListAdapter
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.util.fileComparator
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.util.UrlUtils

import java.util.Locale

internal class FullScreenPopupContentView : BaseView<ChViewFullScreenPopupContentBinding> {

    /**
     * The kinds of tap sent to the click listener. Media and Volume carry no data, ActionButton
     * carries the tapped button's action, and Link carries the URL that was opened.
     */
    sealed interface ContentItem {

        object Media : ContentItem
        object Volume : ContentItem
        data class ActionButton(val action: Action) : ContentItem
        data class Link(val link: String) : ContentItem
    }

    /**
     * Created once in the constructor and reused for every item; reset and setPreviewables clear
     * it rather than replace it.
     */
    private val viewPagerAdapter: FullScreenPopupContentMediaListAdapter
    private var onContentItemClickListener: ((ContentItem) -> Unit)? = null
    /**
     * Previewable files sorted with fileComparator, set in setPreviewables and read by
     * onPageChanged for the counter and the video check; null after reset.
     */
    private var previewableFiles: List<File>? = null
    /**
     * Starts false after reset, matching the volume-off icon that reset sets.
     */
    private var volumeOn: Boolean = false
    /**
     * Kept so that onPageChanged can check the web page URL for a YouTube video id.
     */
    private var webPage: WebPage? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The listener is read when the tap happens, so a listener set after construction still
        // gets Media taps.
        viewPagerAdapter = FullScreenPopupContentMediaListAdapter { onContentItemClickListener?.invoke(ContentItem.Media) }
        binding.chViewFullScreenPopupContentMedia.apply {
            offscreenPageLimit = 3
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            (getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = OVER_SCROLL_NEVER
                itemAnimator = null
            }
        }
        binding.chButtonFullScreenPopupContentVolume.setOnClickListener { onClickVolumeButton() }
    }

    override fun initBinding(): ChViewFullScreenPopupContentBinding {
        return ChViewFullScreenPopupContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Short-circuits to 1:1 for missing or zero height. Portrait media (800x1000 gives 0.8)
     * becomes 1:1. Media wider than 16:9 (3000x1000 gives 3.0) is capped at 16:9. Anything in
     * between keeps its own size, so 1920x1080, which is not above 16f/9f, becomes "1920:1080".
     */
    private fun getPreviewableRatio(width: Int?, height: Int?): String {
        if (width != null && height != null && height > 0) {
            val ratio = width.toFloat() / height

            return when {
                ratio < 1 -> "1:1"
                ratio > 16f / 9f -> "16:9"
                else -> String.format(Locale.ENGLISH, "%d:%d", width, height)
            }
        }
        return "1:1"
    }

    /**
     * Flips the flag, swaps the icon and tells the adapter, then reports Volume to the listener.
     */
    private fun onClickVolumeButton() {
        volumeOn = !volumeOn
        binding.chImageFullScreenPopupContentVolume.setImageResource(
            volumeOn.ifTrue(R.drawable.ch_icon_volume_up_filled, R.drawable.ch_icon_volume_off_filled)
        )
        viewPagerAdapter.changeVolume(volumeOn)
        onContentItemClickListener?.invoke(ContentItem.Volume)
    }

    private fun onPageChanged(position: Int) {
        // A null file list maps to -1, so the counter text is only rewritten when there are at
        // least two previewable files.
        val previewableSize = previewableFiles?.size.orElse(-1)
        if (previewableSize > 1) {
            binding.chTextFullScreenPopupContentImageMultiple.text = "${position + 1}/$previewableSize"
        }
        // The volume button shows only when the current page is a video file or the web page URL
        // yields a YouTube id.
        binding.chButtonFullScreenPopupContentVolume.isVisible = when {
            previewableFiles?.getOrNull(position)?.isVideo() == true -> true
            UrlUtils.getYouTubeVideoId(webPage?.url) != null -> true
            else -> false
        }

        viewPagerAdapter.changePosition(position)
    }

    private fun setContentLayout(
        blocks: List<Block>,
        webPage: WebPage?,
        files: List<File>,
        buttons: List<Button>
    ) {
        val fileListEmpty = files.isEmpty()
        val hasPreviewable = files.any { it.isPreviewable() } || webPage?.previewUrl != null
        // The message area is hidden only when there are no blocks and any files or web page are
        // covered by a previewable. For example, a single image file alone hides it, while a
        // single non-previewable file keeps it shown for the file row.
        val hasScreenMessage = !(blocks.isEmpty() && (fileListEmpty || hasPreviewable) && (webPage == null || hasPreviewable))
        binding.chLayoutFullScreenPopupContentMessage.isVisible = hasScreenMessage
        // The body stays visible for buttons even when there is no message.
        binding.chLayoutFullScreenPopupContentBody.isVisible = hasScreenMessage || buttons.isNotEmpty()
    }

    private fun setFileRow(files: List<File>?, blocks: List<Block>?) {
        val tFile = binding.chTextFullScreenPopupContentFileName
        // The file row is used only when there are no blocks, at least one file and no previewable
        // file. One file uses the singular key; three files use the plural key formatted with 3.
        val fileList = files.takeIf {
            blocks.isNullOrEmpty() && !it.isNullOrEmpty() && it.none { file -> file.isPreviewable() }
        }

        if (fileList == null) {
            tFile.isVisible = false
        } else {
            tFile.isVisible = true
            tFile.text = when {
                fileList.size == 1 -> "ch.popup.alt_text.file"
                    .translate(context)
                else -> "ch.popup.alt_text.files"
                    .translate(context)
                    .format(fileList.size)
            }
        }
    }

    private fun setLinkButtons(buttons: List<Button>?) {
        // setLinkButtons only appends, so reset must remove the old buttons before this runs
        // again.
        binding.chLayoutFullScreenPopupContentLinkButtons.isVisible = !buttons.isNullOrEmpty()
        buttons?.forEach { button ->
            PopupLinkButtonView(context).also { buttonView ->
                buttonView.text = button.title
                buttonView.setPopupButtonColor(LinkButtonColor.fromString(button.colorVariant))
                buttonView.setOnClickListener {
                    onContentItemClickListener?.invoke(ContentItem.ActionButton(button.action))
                }
                // Each button fills the width, with weight 1 in the button layout.
                binding.chLayoutFullScreenPopupContentLinkButtons.addView(
                    buttonView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                )
            }
        }
    }

    private fun setPreviewables(messageId: String?, files: List<File>?, webPage: WebPage?) {
        previewableFiles = files
            ?.filter { it.isPreviewable() }
            ?.sortedWith(fileComparator)
            .orEmpty()

        val previewUrl = webPage?.previewUrl
        // A web page with a non-empty preview URL takes the pager on its own; the sorted files are
        // still stored for onPageChanged.
        val previewables: List<Previewable> =
            if (webPage != null && previewUrl != null && previewUrl.isNotEmpty()) {
                listOf(webPage)
            } else {
                previewableFiles.orEmpty()
            }

        if (previewables.isEmpty()) {
            viewPagerAdapter.clear()
            binding.chViewFullScreenPopupContentMedia.isVisible = false
        } else {
            binding.chViewFullScreenPopupContentMedia.apply {
                isVisible = true
                adapter = viewPagerAdapter
                layoutParams.let { lp ->
                    if (lp is ConstraintLayout.LayoutParams) {
                        // The pager's aspect ratio comes from the first previewable only, and only
                        // when its layout params are ConstraintLayout's.
                        lp.dimensionRatio = previewables.firstOrNull()?.let { media ->
                            getPreviewableRatio(media.width, media.height)
                        } ?: "1:1"
                    }
                }
                // Registered on each item with media; reset unregisters it first, so at most one
                // registration is active.
                registerOnPageChangeCallback(onPageChangeCallback)
            }.also {
                viewPagerAdapter.setPreviewables(messageId, previewables)
            }
            binding.chLayoutFullScreenPopupContentImageMultiple.apply {
                if (previewables.size > 1) {
                    isVisible = true
                    binding.chTextFullScreenPopupContentImageMultiple.text =
                        "1/${previewables.size}"
                } else {
                    isVisible = false
                }
            }
            // Called directly so that the counter and the volume button match page 0 without
            // waiting for a page-selected event.
            onPageChanged(0)
        }
    }

    private fun setProfile(
        name: String?,
        timestamp: Long,
        buttons: List<Button>?,
        blocks: List<Block>?,
        files: List<File>?,
        webPage: WebPage?
    ) {
        val language = SettingsStore.get().language.get()
        // The profile is hidden only when there are buttons, no blocks, and either a previewable
        // file or a web page URL.
        val hideProfile = buttons.isNullOrEmpty().not() &&
            blocks.isNullOrEmpty() &&
            (files?.any { file -> file.isPreviewable() } == true || webPage?.url != null)

        binding.chLayoutFullScreenPopupContentProfile.apply {
            if (hideProfile) {
                isVisible = false
            } else {
                isVisible = true
                // A null sender name falls back to ResUtils.getUnknown; the time is formatted in
                // the language from SettingsStore.
                binding.chTextFullScreenPopupContentName.text = name ?: ResUtils.getUnknown(context)
                binding.chTextFullScreenPopupContentTime.text =
                    TimeUtils.formatRelativeDatetime(context, timestamp, language)
            }
        }
    }

    private fun setScreenMessage(
        blocks: List<Block>?,
        webPage: WebPage?
    ) {
        // Blocks take precedence over the web page link.
        if (!blocks.isNullOrEmpty()) {
            binding.chViewFullScreenPopupContentMessage.isVisible = true
            binding.chTextFullScreenPopupContentWebPageLink.isVisible = false
            binding.chViewFullScreenPopupContentMessage.setBlocks(blocks)
        } else if (webPage != null) {
            binding.chViewFullScreenPopupContentMessage.isVisible = false
            binding.chTextFullScreenPopupContentWebPageLink.isVisible = true

            binding.chTextFullScreenPopupContentWebPageLink.apply {
                // The link text is the title, or the URL if there is none, or empty.
                text = webPage.title.orElse(webPage.url).orEmpty()
                setOnClickListener {
                    // A web page without a URL makes the link do nothing on tap; otherwise the
                    // link action runs before Link is reported.
                    webPage.url?.let { url ->
                        Executor.executeLinkAction(context, url, LinkType.URL)
                        onContentItemClickListener?.invoke(ContentItem.Link(url))
                    }
                }
            }
        } else {
            // With neither blocks nor a web page, both views are hidden and their text is cleared.
            binding.chViewFullScreenPopupContentMessage.isVisible = false
            binding.chViewFullScreenPopupContentMessage.setText("")
            binding.chTextFullScreenPopupContentWebPageLink.isVisible = false
            binding.chTextFullScreenPopupContentWebPageLink.text = ""
        }
    }

    /**
     * Returns the view to its empty state so that a reused view shows nothing from the previous
     * item.
     */
    fun reset() {
        previewableFiles = null
        webPage = null
        volumeOn = false
        binding.chButtonFullScreenPopupContentVolume.isVisible = false
        binding.chViewFullScreenPopupContentMedia.isVisible = false
        binding.chLayoutFullScreenPopupContentImageMultiple.isVisible = false
        // The pager is reset to page 0 and detached from the adapter, and the callback is
        // unregistered so that old page events stop reaching onPageChanged.
        binding.chViewFullScreenPopupContentMedia.run {
            currentItem = 0
            adapter = null
            unregisterOnPageChangeCallback(onPageChangeCallback)
        }
        binding.chImageFullScreenPopupContentVolume
            .setImageResource(R.drawable.ch_icon_volume_off_filled)
        binding.chLayoutFullScreenPopupContentLinkButtons.removeAllViews()
        viewPagerAdapter.clear()
    }

    // prepare content layout
    fun setItem(item: BaseMessageContentItem) {
        // Runs reset first; otherwise the old buttons, the pager callback and the volume state
        // would carry over.
        reset()

        webPage = item.webPage
        val blocks = item.blocks.orEmpty()
        val files = item.files.orEmpty()
        val buttons = item.buttons.orEmpty()

        // Only setContentLayout gets the orEmpty lists; the other setters take the raw nullable
        // fields and handle null themselves.
        setContentLayout(blocks, item.webPage, files, buttons)
        setProfile(item.name, item.timestamp, item.buttons, item.blocks, item.files, item.webPage)
        setPreviewables(item.messageId, item.files, item.webPage)
        setScreenMessage(item.blocks, item.webPage)
        setLinkButtons(item.buttons)
        setFileRow(item.files, item.blocks)
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setOnContentItemClickListener(listener: ((ContentItem) -> Unit)) {
        onContentItemClickListener = listener
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Posts onPageChanged to the pager's message queue instead of running it inside the
            // callback.
            binding.chViewFullScreenPopupContentMedia.post {
                onPageChanged(position)
            }
        }
    }

}
