/*
 * Holds one nullable WorkflowEntry that starts as null; reset() passes on to that state's reset,
 * and get() delegates to Store.getInstance for this class.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.WorkflowEntry
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

internal class WorkflowEntryStore : Store() {
  val workflowEntry = State<WorkflowEntry?>(null)

  override fun reset() {
    workflowEntry.reset()
  }

  companion object {
    @JvmStatic
    fun get(): WorkflowEntryStore {
      return getInstance(WorkflowEntryStore::class.java)
    }
  }
}
