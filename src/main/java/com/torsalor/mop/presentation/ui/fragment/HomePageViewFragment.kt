/*
 * Shows a ViewPager2 of web pages built from a HomeUrlData array passed in the fragment arguments,
 * with four title TextViews acting as tabs. onCreate restores the array, and onViewCreated builds
 * the adapter and wires the tabs. Every page selection starts that page's lazy load and recolors
 * the tabs. Tapping the active tab scrolls its WebView to the top, and tapping another tab
 * switches pages. The public methods use the adapter, so they need onViewCreated to have run
 * first.
 */
package com.torsalor.mop.presentation.ui.fragment

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.toFullUrl
import com.torsalor.mop.data.model.HomeUrlData
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.databinding.FragmentHomePageViewBinding
import com.torsalor.mop.presentation.ui.adapter.MainWebViewPagerAdapter
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomePageViewFragment : HiltGenericFragmentAlt<FragmentHomePageViewBinding>() {

    private var subMenuList = arrayOf<HomeUrlData>()

    private lateinit var mainWebViewPagerAdapter: MainWebViewPagerAdapter

    companion object {
        /**
         * Stores the array under "subMenuList", the key onCreate reads back.
         */
        fun newInstance(subMenuList: Array<HomeUrlData>) = HomePageViewFragment().apply {
            arguments = Bundle().apply {
                putSerializable("subMenuList", subMenuList)
            }
        }
    }

    override val layoutId: Int
        get() {
        return R.layout.fragment_home_page_view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 and later use the typed getSerializable, while older releases cast the
        // untyped result; any exception thrown while reading falls back to an empty array.
        arguments?.let { bundle ->
            subMenuList = runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("subMenuList", Array<HomeUrlData>::class.java)
                } else {
                    @Suppress("DEPRECATION", "UNCHECKED_CAST")
                    bundle.getSerializable("subMenuList") as? Array<HomeUrlData>
                }
            }.getOrDefault(arrayOf())!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tab's index in this array is compared with the page position, so page 0 highlights
        // thirdTitleText, page 1 highlights firstTitleText, and so on.
        val TvArray = arrayOf<TextView>(
            binding.thirdTitleText,
            binding.firstTitleText,
            binding.fourthTitleText,
            binding.secondTitleText
        )
        mainWebViewPagerAdapter = MainWebViewPagerAdapter(requireActivity(), subMenuList)
        // Keeping up to 10 pages on each side alive preserves their WebViews, and with swiping
        // turned off only tab taps or code can change the page.
        binding.viewPager.setOffscreenPageLimit(10)
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.setAdapter(mainWebViewPagerAdapter)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.d("mainWebViewPager : $position")
                // Every selection loads the chosen page if it is still waiting for lazy loading,
                // including selections made in code.
                mainWebViewPagerAdapter.initPageIfLazy(position)

                // count advances in step with TvArray. For example, position 2 darkens
                // fourthTitleText and grays the other three, and a position above 3 leaves all
                // four gray.
                var count = 0
                TvArray.forEach {
                    val color = ContextCompat.getColor(
                        requireContext(),
                        if (position == count) R.color.color_333333 else R.color.color_999999
                    )
                    it.setTextColor(color)
                    count++
                }
            }
        })

        TvArray.forEach { it ->
            it.setOnClickListener { onTabClicked(it) }
        }
    }

    // The tab's tag holds the page index it selects.
    private fun onTabClicked(it: View) {
        // Each tab needs an integer tag.
        val position = Integer.parseInt(it.tag.toString())
        if (binding.viewPager.getCurrentItem() == position) {
            scrollCurrentToTop()
        } else {
            binding.viewPager.setCurrentItem(position, true)
        }
    }

    // Joins the tab's full link with the query taken from its "subTabUrl" param.
    private fun buildUrl(selTabData: SelTabData? = null): String? {
        val fullUrl = selTabData?.link?.toFullUrl()
        // Trailing '/', '?' and '&' are stripped, so "page/?" becomes "page". A missing link
        // returns null.
        val baseUrl = fullUrl?.trimEnd('/', '?', '&') ?: return null

        val subTabUrl = (selTabData?.params?.get("subTabUrl") as? String)?.trimStart('?', '&')
        return if (subTabUrl.isNullOrEmpty()) {
            baseUrl
        } else {
            // With "page" and a subTabUrl of "?b=1", the result is "page?b=1". If the base were
            // "page?c=2", it would be "page?c=2&b=1".
            val separator = if (Uri.parse(baseUrl).query.isNullOrEmpty()) "?" else "&"
            "$baseUrl$separator$subTabUrl"
        }
    }

    fun getCurrentPage(): Int = binding.viewPager.getCurrentItem()

    fun scrollCurrentToTop() {
        val fragment = mainWebViewPagerAdapter.getFragment(binding.viewPager.getCurrentItem())
        // Returns without scrolling if the page fragment or its WebView isn't available. Otherwise
        // it animates scrollY to 0 over 200 ms.
        val webView = fragment?.webView ?: return

        val currentScroll = webView.scrollY
        val animator = ObjectAnimator.ofInt(
            webView,
            "scrollY",
            currentScroll,
            0
        )
        animator.duration = 200
        animator.start()
    }

    fun moveFirstPageOfHome() {
        // Jumps without animation, then waits 300 ms before scrolling page 0. The coroutine is
        // tied to the view lifecycle, so it stops if the view is destroyed.
        binding.viewPager.setCurrentItem(0, false)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            val fragment = mainWebViewPagerAdapter.getFragment(0)
            val webView = fragment?.webView ?: return@launch
            val currentScroll = webView.scrollY
            val animator = ObjectAnimator.ofInt(webView, "scrollY", currentScroll, 0)
            animator.duration = 200
            animator.start()
        }
    }

    fun moveSubFragment(selTabData: SelTabData) {
        // The page is found by matching rootUrl to selTabData.tag, and with no match nothing
        // changes.
        val position = subMenuList.indexOfFirst { item ->
            item.rootUrl == selTabData.tag
        }
        if (position < 0) return
        viewLifecycleOwner.lifecycleScope.launch {
            binding.viewPager.setCurrentItem(position, true)
            // The fragment is looked up right after the switch but reloaded only after the 300 ms
            // delay, and only if buildUrl returns a URL.
            val fragment = mainWebViewPagerAdapter.getFragment(position)
            delay(300)
            val urlPath = buildUrl(selTabData) ?: return@launch
            fragment?.reloadWebView(urlPath)
        }
    }

    fun refreshAdapter() {
        // Asks the adapter to reload every page.
        mainWebViewPagerAdapter.reloadAll()
    }

}
