/*
 * Collects the view model's castState into the activity's cast map.
 */
package com.torsalor.mop.presentation.ui.activity

import com.torsalor.mop.presentation.viewmodel.MainViewModel

internal suspend fun MainActivity.castMapObserver() {
    (viewModel as MainViewModel).castState.collect(CastMapCollector(this))
}
