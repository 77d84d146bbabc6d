/*
 * Keeps TranslationInfo entities in an entity map whose own reset() runs on store reset; get()
 * delegates to Store.getInstance for this class.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.etc.TranslationInfo
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.EntityMapState

internal class TranslationStore : Store() {
  val translation = EntityMapState<TranslationInfo>()

  override fun reset() {
    translation.reset()
  }

  companion object {
    @JvmStatic
    fun get(): TranslationStore {
      return getInstance(TranslationStore::class.java)
    }
  }
}
