/*
 * Forwards each banner pair that a flow emits to the owning WebViewActivity, so an instance can be
 * passed straight to a flow's collect call.
 */
package com.torsalor.mop.presentation.ui.activity

import com.torsalor.mop.data.model.RandomPointData
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment
import kotlinx.coroutines.flow.FlowCollector

class BannerCollector(
    private val activity: WebViewActivity
) : FlowCollector<Pair<RandomPointData, TotalBannerFragment.BannerType>> {
    override suspend fun emit(value: Pair<RandomPointData, TotalBannerFragment.BannerType>) {
        collectBanner(value)
    }

    /**
     * The pair is passed on unchanged, and a flow delivers emissions one at a time in the
     * collecting coroutine.
     */
    private suspend fun collectBanner(
        pair: Pair<RandomPointData, TotalBannerFragment.BannerType>
    ) {
        activity.showBannerFragment(pair)
    }
}
