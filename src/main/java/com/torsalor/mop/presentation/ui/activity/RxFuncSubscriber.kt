/*
 * Collects every FuncType posted on EventBus.events and passes each to a FuncTypeCollector built
 * with the receiver scope, suspending until that scope is cancelled.
 */
package com.torsalor.mop.presentation.ui.activity

import com.torsalor.mop.common.EventBus
import com.torsalor.mop.data.model.FuncType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

internal class RxFuncSubscriber(
    private val activity: MainActivity,
) {

    suspend fun CoroutineScope.subscribe() {
        EventBus.events
            .filterIsInstance<FuncType>()
            .collect(FuncTypeCollector(this, activity))
    }
}
