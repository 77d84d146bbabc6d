/*
 * Collects cast UI states and, on each success, replaces the contents of the activity's
 * castDataMap with the emitted map keyed by banner position. Other states leave the map unchanged.
 */
package com.torsalor.mop.presentation.ui.activity

import app.types.BannerPosition
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.CastData

internal class CastMapCollector(
    private val activity: MainActivity
) : kotlinx.coroutines.flow.FlowCollector<UiState<Map<BannerPosition, ArrayList<CastData>>>> {

    override suspend fun emit(value: UiState<Map<BannerPosition, ArrayList<CastData>>>) {
        updateCastMap(value)
    }

    private suspend fun updateCastMap(value: UiState<Map<BannerPosition, ArrayList<CastData>>>) {
        if (value is UiState.Success) {
            // Clearing first drops positions missing from the new map.
            activity.castDataMap.clear()
            activity.castDataMap.putAll(value.item)
        }
    }
}
