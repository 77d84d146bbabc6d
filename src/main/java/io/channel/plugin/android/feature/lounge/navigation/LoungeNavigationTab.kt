/*
 * Bottom navigation bar for the lounge screens, drawn over a blurred copy of the activity's
 * content. setTabItems creates one item view for each screen type, stores it in a map keyed by
 * that type and adds it as a tab. showBadge and setSelectedTabIconColor later reach those item
 * views through the map. Selection is reported by tab position, and setPage selects a tab by
 * position. When the view is attached, the background height and the tab bottom padding grow by
 * the bottom system-bar inset.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.tabs.TabLayout
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabBinding

import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.model.color.ColorSpec

class LoungeNavigationTab @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : BaseView<ChViewLoungeNavigationTabBinding>(context, attrs, defStyleAttr) {

  /**
   * Keyed by screen type, so if the list repeats a type, only the last view created for it keeps
   * receiving badges and colors.
   */
  private val tabItemViews: MutableMap<LoungeScreenType, LoungeNavigationTabItemView> = mutableMapOf()

  init {
    binding.chViewNavigationBackground.apply {
      // The context must be an Activity, because the blur samples that activity's content root.
      setupWith((context as Activity).findViewById<ViewGroup>(android.R.id.content))
        .setBlurAlgorithm(RenderScriptBlur(context))
        .setBlurRadius(8f)
        .setBlurAutoUpdate(true)
        .setHasFixedTransformationMatrix(true)
    }
  }

  override fun initBinding(): ChViewLoungeNavigationTabBinding {
    return ChViewLoungeNavigationTabBinding.inflate(LayoutInflater.from(context), this, true)
  }

  private fun createTabItem(customView: View): TabLayout.Tab = binding.chNavigationTab
    .newTab()
    .setCustomView(customView)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val inset = ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.systemBars())
    inset?.let {
      binding.chViewNavigationBackground.layoutParams = binding.chViewNavigationBackground.layoutParams.apply {
        // The background extends under the system bar by the inset. For example, a height of 56
        // with a 24 inset becomes 80, and this grows again each time the view is attached.
        height += inset.bottom
      }
      binding.chNavigationTab.setPadding(
        binding.chNavigationTab.paddingLeft,
        binding.chNavigationTab.paddingTop,
        binding.chNavigationTab.paddingRight,
        binding.chNavigationTab.paddingBottom + inset.bottom
      )
    }
  }

  fun setOnTabPositionSelectedListener(onPositionSelect: (Int) -> Unit) {
    binding.chNavigationTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        onPositionSelect(tab.position)
      }

      override fun onTabUnselected(tab: TabLayout.Tab) = Unit

      override fun onTabReselected(tab: TabLayout.Tab) = Unit

    })
  }

  /**
   * An out-of-range page gives a null tab, so nothing is selected and Unit is returned.
   */
  fun setPage(page: Int) = binding.chNavigationTab.getTabAt(page)?.select() ?: Unit

  fun setTabItems(tabs: List<LoungeScreenType>) {
    // Only the map is cleared. Tabs already in the TabLayout stay in place, so new tabs are
    // appended after them.
    tabItemViews.clear()

    tabs.map { tab ->
      LoungeNavigationTabItemView(context).apply {
        setTabContent(tab.iconResId, tab.titleKey)
        tabItemViews[tab] = this
      }
    }.map(::createTabItem)
    .forEach(binding.chNavigationTab::addTab)
  }

  fun showBadge(alertCount: Int, unreadCount: Int, screenType: LoungeScreenType) {
    // Screen types with no stored item view are ignored.
    tabItemViews[screenType]?.showBadge(alertCount, unreadCount)
  }

  fun setSelectedTabIconColor(colorSpec: ColorSpec) {
    tabItemViews.forEach { (_, itemView) ->
      itemView.setSelectedIconColor(colorSpec)
    }
  }
}
