/*
 * RecyclerView adapter holding one message's previewables, a shared volume flag and a current
 * position. setPreviewables and changeVolume rebind every page, while changePosition only records
 * the index. Each bound page view receives the flag and its previewable. Every click goes to the
 * single onMediaClick callback without the page index.
 */
package io.channel.plugin.android.presentation.common.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChHolderFullScreenMediaBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable

/**
 * The pages of a full-screen popup's pictures; a click on a page is handed on.
 */
internal class FullScreenPopupContentMediaListAdapter(
    private val onMediaClick: () -> Unit,
) : RecyclerView.Adapter<FullScreenPopupContentMediaListAdapter.ViewHolder>() {

    private var messageId: String? = null
    private var previewables: List<Previewable> = emptyList()
    private var volumeOn = false
    private var position = 0

    class ViewHolder(val binding: ChHolderFullScreenMediaBinding) : RecyclerView.ViewHolder(binding.root)

    fun setPreviewables(messageId: String?, previewables: List<Previewable>) {
        this.messageId = messageId
        this.previewables = previewables
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    /**
     * Rebinds all pages so each page's isVolumeOn follows the new flag, e.g. false mutes every
     * page at once.
     */
    fun changeVolume(volumeOn: Boolean) {
        this.volumeOn = volumeOn
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    fun changePosition(position: Int) {
        this.position = position
    }

    /**
     * Drops the message id and empties the list, so getItemCount becomes 0 and no page is shown.
     */
    fun clear() {
        setPreviewables(null, emptyList())
    }

    override fun getItemCount(): Int = previewables.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ChHolderFullScreenMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.root.apply {
            isVolumeOn = volumeOn
            // position is the adapter position, always inside previewables because getItemCount is
            // its size.
            setPreviewable(previewables[position])
            setOnClickListener { onMediaClick() }
        }
    }
}
