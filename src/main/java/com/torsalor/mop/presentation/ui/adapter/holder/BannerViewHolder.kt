/*
 * Binds one banner item by painting a background colour, loading its image with Coil and setting a
 * click handler. A missing or unparsable bgcolor falls back to white. Clicks reach the adapter
 * listener only when the item has a non-empty clickThrough.
 */
package com.torsalor.mop.presentation.ui.adapter.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.data.model.CastData
import app.bridge.BannerAdapterListener

class BannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val bannerImage: ImageView = itemView.findViewById(R.id.bannerImage)!!

    fun bind(castData: CastData, adapterListener: BannerAdapterListener) {
        // runCatching catches both the NullPointerException from the !! on a null bgcolor and any
        // exception that toColorInt throws, so any bad colour value yields white instead of a
        // crash.
        bannerImage.setBackgroundColor(runCatching {
            castData.bgcolor!!.toColorInt()
        }.getOrElse { Color.WHITE })
        bannerImage.load(castData.imageFile)

        if (!castData.clickThrough.isNullOrEmpty()) {
            bannerImage.setOnClickListener { onBannerClick(adapterListener, castData, it) }
        } else {
            // A no-op listener replaces the one from an earlier binding, because a recycled holder
            // would otherwise keep firing the previous banner's click.
            bannerImage.setOnClickListener { ignoreClick(it) }
        }
    }

    private fun ignoreClick(view: View) { }

    private fun onBannerClick(adapterListener: BannerAdapterListener, castData: CastData, view: View) {
        adapterListener.onCastSelected(castData)
    }
}
