/*
 * Holds banner lists grouped by BannerPosition and shows only the list for the currently selected
 * position, which starts as FRONT. addBanners merges new lists without notifying the view.
 * setBannerType switches the selected position and redraws every row.
 */
package com.torsalor.mop.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.types.BannerPosition
import com.torsalor.mop.R
import com.torsalor.mop.data.model.CastData
import com.torsalor.mop.presentation.ui.adapter.holder.BannerViewHolder
import app.bridge.BannerAdapterListener

class BannerAdapter(
    private val adapterListener: BannerAdapterListener
) : RecyclerView.Adapter<BannerViewHolder>() {
    /**
     * Public and mutable. A putAll for a key that already exists replaces that position's whole
     * list.
     */
    val bannerMap = mutableMapOf<BannerPosition, ArrayList<CastData>>()

    private var bannerType: BannerPosition = BannerPosition.FRONT

    /**
     * A position with no entry in the map shows zero rows.
     */
    override fun getItemCount(): Int = bannerMap[bannerType]?.size ?: 0

    /**
     * Gives null only when the key or its tracking value is missing. An out-of-range position
     * throws from ArrayList.get.
     */
    fun getImpressionTrackingUrl(position: Int): String? =
        bannerMap[bannerType]?.get(position)?.impressionTracking

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        bannerMap[bannerType]?.let {
            holder.bind(it[position], adapterListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BannerViewHolder(
            inflater.inflate(
                R.layout.content_banner,
                parent,
                false
            )
        )
    }

    fun setBannerType(bannerType: BannerPosition) {
        this.bannerType = bannerType
        notifyDataSetChanged()
    }

    /**
     * No notify happens here, so the rows shown stay as they were until setBannerType or another
     * notify redraws them.
     */
    fun addBanners(bannerMap: Map<BannerPosition, ArrayList<CastData>>) {
        this.bannerMap.putAll(bannerMap)
    }
}
