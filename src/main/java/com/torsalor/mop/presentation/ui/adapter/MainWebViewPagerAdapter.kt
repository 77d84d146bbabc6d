/*
 * Supplies a ViewPager2 with one WebViewFragment per HomeUrlData. All fragments are built together
 * on first access and kept in a list, so createFragment, getFragment and the page helpers act on
 * the same instances. Only the first page loads at once; the others wait until initPageIfLazy is
 * called for their position.
 */
package com.torsalor.mop.presentation.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torsalor.mop.data.model.HomeUrlData
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment

class MainWebViewPagerAdapter(fragmentActivity: FragmentActivity, private val urls: Array<HomeUrlData>) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: List<WebViewFragment> by lazy {
        createFragments()
    }

    private fun createFragments(): MutableList<WebViewFragment> {
        val viewFragments = mutableListOf<WebViewFragment>()
        // Example: three urls give lazyLoading false, true, true for pages 0, 1, 2.
        urls.forEachIndexed { index, homeUrlData ->
            viewFragments.add(
                WebViewFragment.newInstance(
                    homeUrlData.rootUrl,
                    "",
                    refresh = true,
                    startIndex = 0,
                    lazyLoading = index > 0
                )
            )
        }
        return viewFragments
    }

    /**
     * A position outside the list, such as -1, does nothing.
     */
    fun initPageIfLazy(position: Int) {
        val fragment = fragments.getOrNull(position)
        fragment?.initWebViewIfLazy()
    }

    fun getFragment(position: Int): WebViewFragment? {
        return fragments.getOrNull(position)
    }

    /**
     * This calls reloadView on every fragment and builds all fragments if none exist yet.
     */
    fun reloadAll() {
        for (fragment in fragments) {
            fragment.reloadView()
        }
    }

    override fun getItemCount() = urls.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
