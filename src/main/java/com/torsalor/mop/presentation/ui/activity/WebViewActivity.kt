/*
 * Hosts one web page that is opened from JSON in an intent extra. onCreate parses that JSON,
 * builds the native header from the same data, and creates or recovers the single WebViewFragment.
 * That fragment loads the page with its params sent as a form body. The inner SubPageHeader
 * answers the page's header calls: it binds up to six side buttons, switches the title between
 * text and logo, and routes link, page and login calls back to the activity. Other public methods
 * close sibling web pages by path, show result fragments over the page and download images.
 */
package com.torsalor.mop.presentation.ui.activity

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import app.types.MenuSide
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.types.AnimationType
import app.types.ContentType2
import app.types.ParentRefreshType
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.openActivityWithData
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.manager.FacebookManager
import com.torsalor.mop.common.manager.KakaoManager
import com.torsalor.mop.common.manager.NaverLoginManager
import com.torsalor.mop.data.model.HeaderButtonData
import com.torsalor.mop.data.model.HeaderButtonModel
import com.torsalor.mop.data.model.SetHeaderData
import com.torsalor.mop.databinding.HeaderTypeBinding
import com.torsalor.mop.databinding.TitleLogoBinding
import com.torsalor.mop.databinding.TitleTypeTextBinding
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.bridge.HeaderView
import com.google.gson.Gson
import com.torsalor.mop.data.model.OpenData
import com.torsalor.mop.data.model.RandomPointData
import com.torsalor.mop.data.model.TotalBannerData
import com.torsalor.mop.databinding.WebActivityBinding
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment
import com.torsalor.mop.presentation.ui.fragment.VoteMovieResultFragment
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.torsalor.mop.presentation.viewmodel.WebViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * A web sub-page: the page of the extra "openData" (an [OpenData] as JSON) in a [WebViewFragment],
 * with the side menu in the drawer.
 */
@AndroidEntryPoint
class WebViewActivity : HiltWebViewActivityBase<WebActivityBinding, WebViewViewModel>() {

    /**
     * Set in onCreate, either to the new fragment or to the one restored under the tag; null if
     * that lookup finds none.
     */
    var webViewFragment: WebViewFragment? = null

    /** The native header of the page; null until a header is bound to this screen. */
    var headerView: HeaderView? = null

    /** Where the page's header and link calls go (the header of this screen). */
    val webCallback: HeaderView?
        get() = headerView

    /**
     * Kept so currentPath() can fall back to the requested domain before the WebView reports a
     * URL.
     */
    private var openData: OpenData? = null

    override fun getViewModelClass(): Class<WebViewViewModel> = WebViewViewModel::class.java

    override fun createBinding(): WebActivityBinding = WebActivityBinding.inflate(layoutInflater)

    override fun getDrawerLayout(): DrawerLayout = binding.drawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra and malformed JSON both yield null through runCatching, and the screen
        // then closes below.
        val data = intent.getStringExtra("openData")?.let { runCatching { Gson().fromJson(it, OpenData::class.java) }.getOrNull() }
        openData = data
        val url = data?.domain
        // Without a domain there is no page to load, so the activity finishes before creating any
        // header or fragment.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // The header is built and filled from the opening data on every creation, recreation
        // included.
        headerView = SubPageHeader().also { it.setHeader(data, false) }
        // After recreation the fragment manager brings the old fragment back, so a new one is made
        // only on a fresh start; making one anyway would replace it and load the page again.
        if (savedInstanceState == null) {
            // Params go to the page as a form body, as the bridge's open call hands them over.
            val postData = data.params?.entries?.joinToString("&") { (k, v) ->
                URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v.toString(), "UTF-8")
            } ?: ""
            // Example: params {a=x, b c=y&z} become "a=x&b+c=y%26z", with pairs in the map's
            // iteration order; null params give an empty body. A null refresh counts as false.
            val fragment = WebViewFragment.newInstance(url, postData, data.refresh ?: false, 0)
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment, "WebViewFragment")
                .commit()
            webViewFragment = fragment
        } else {
            // as? gives null when nothing is restored under the tag or the fragment found there is
            // of another type.
            webViewFragment = supportFragmentManager.findFragmentByTag("WebViewFragment") as? WebViewFragment
        }
        setWebFragment(webViewFragment)
    }

    override fun onResume() {
        super.onResume()
        // Handed to the base again on every resume, not only at creation.
        setWebFragment(webViewFragment)
    }

    /** The path of the page shown here. */
    private fun currentPath(): String? =
        (webViewFragment?.webView?.url ?: openData?.domain)?.let { Uri.parse(it).path }

    /**
     * Closes the web sub-pages: all of them, or with [exceptSamePath] only those showing the same
     * path as this one (this one included).
     */
    fun closeWebActivities(exceptSamePath: Boolean) {
        // Example: a URL with path /event/detail and query id=3 yields /event/detail, so pages
        // differing only in query or host match; two screens with no path (null) also match.
        val path = currentPath()
        // Iterates over a copy, so changes to the shared list during the loop cannot affect the
        // walk; only WebViewActivity screens are considered.
        for (activity in ActivityManager.activities.toList()) {
            if (activity !is WebViewActivity) continue
            if (!exceptSamePath || activity.currentPath() == path) activity.finish()
        }
    }

    /** The header's close button. */
    fun handleCloseAction() {
        finish()
    }

    /** The header's back button: the same as the system back. */
    fun handleBackAction() {
        // Goes through the dispatcher, so any enabled back callback runs before the default
        // finish.
        onBackPressedDispatcher.onBackPressed()
    }

    /** Shows the bottom banner sheet for a random-point result. */
    fun showBannerFragment(pair: Pair<RandomPointData, TotalBannerFragment.BannerType>) {
        // Both the start and end banner types take the given type, and pushPopupFirst is off.
        val bannerData = TotalBannerData(
            randomPointData = pair.first,
            pushPopupFirst = false,
            startBannerType = pair.second,
            endBannerType = pair.second,
        )
        // add, not replace: each call lays another banner fragment over the page in
        // captureContainer.
        supportFragmentManager.beginTransaction()
            .add(binding.captureContainer.id, TotalBannerFragment.newInstance(bannerData))
            .commit()
    }

    /** Saves the image at [url] and tells the user the outcome. */
    fun downloadImage(url: String?) {
        url ?: return
        // Runs in lifecycleScope, so the download is cancelled if the activity is destroyed first.
        lifecycleScope.launch { ImageDownloader(this@WebViewActivity, url).download() }
    }

    /** The page's native header: its title and the buttons setHeader and setHeaderButton give. */
    private inner class SubPageHeader : HeaderView {
        private val header: HeaderTypeBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.header_type, binding.headerContentContainer, true)
        /**
         * Each view is inflated and attached as soon as the header is constructed; the text title
         * and the logo both live in seventhTypeLayout, and setHeader shows one of them.
         */
        private val title: TitleTypeTextBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.title_type_text, header.seventhTypeLayout, true)
        private val logo = TitleLogoBinding.inflate(layoutInflater, header.seventhTypeLayout, true)

        /** Each side's views in header_type: container, button, icon, text, badge. */
        private val sides = with(header) {
            // Each list's order must match the casts in bindButton: index 0 is a RelativeLayout, 1
            // a LinearLayout, 2 an ImageView, and 3 and 4 TextViews.
            mapOf(
                MenuSide.LEFT to listOf(firstRelativeLayout, firstTypeLayout, firstIconImageView, firstLabelTextView, titleTextView),
                MenuSide.LEFT_SUB to listOf(secondRelativeLayout, secondTypeLayout, secondIconImageView, secondLabelTextView, subtitleTextView),
                MenuSide.LEFT_SUB2 to listOf(thirdRelativeLayout, thirdTypeLayout, thirdIconImageView, thirdLabelTextView, priceTextView),
                MenuSide.RIGHT to listOf(fourthRelativeLayout, fourthTypeLayout, fourthIconImageView, fourthLabelTextView, dateTextView),
                MenuSide.RIGHT_SUB to listOf(fifthRelativeLayout, fifthTypeLayout, fifthIconImageView, fifthLabelTextView, typeTextView),
                MenuSide.RIGHT_SUB2 to listOf(sixthRelativeLayout, sixthTypeLayout, sixthIconImageView, sixthLabelTextView, descriptionTextView),
            )
        }
        /**
         * Models of the sides that currently have a button; getHeaderButton answers from here.
         */
        private val buttons = HashMap<MenuSide, HeaderButtonModel>()
        /**
         * Stays NONE until setHeader runs; setHeaderButton reuses the last overlay set.
         */
        private var overlay = AnimationType.NONE

        override fun setHeader(headerModel: SetHeaderData, animated: Boolean) {
            binding.headerContentContainer.visibility = View.VISIBLE
            title.title.text = headerModel.title?.text ?: ""
            // A title with no type, or with a type other than LOGO, shows the text title.
            val isLogo = headerModel.title?.type?.let { ContentType2.fromCode(it) } == ContentType2.LOGO
            title.title.visibility = if (isLogo) View.GONE else View.VISIBLE
            logo.logoImage.visibility = if (isLogo) View.VISIBLE else View.GONE
            // Read before the buttons are bound, so every button below gets this header's overlay.
            overlay = AnimationType.fromCode(headerModel.header?.overlay ?: "")
            with(headerModel) {
                // All six sides are rebound on each call; a side absent from the data is hidden
                // and loses its model.
                mapOf(MenuSide.LEFT to btnLeftData, MenuSide.LEFT_SUB to btnLeftSubData, MenuSide.LEFT_SUB2 to btnLeftSub2Data,
                    MenuSide.RIGHT to btnRightData, MenuSide.RIGHT_SUB to btnRightSubData, MenuSide.RIGHT_SUB2 to btnRightSub2Data)
            }.forEach { (side, data) -> bindButton(side, data) }
        }

        private fun bindButton(side: MenuSide, data: HeaderButtonData?) {
            val v = sides.getValue(side)
            // Cleared first, so a side given null data ends up hidden with no model; otherwise a
            // new HeaderButtonModel takes over its views.
            v[0].visibility = View.GONE
            buttons.remove(side)
            data ?: return
            buttons[side] = HeaderButtonModel().apply {
                initValue(v[0] as RelativeLayout, v[1] as LinearLayout, v[2] as ImageView, v[3] as TextView, v[4] as TextView, overlay, data)
            }
        }

        /** The button goes to the side its target names (a [MenuSide] code). */
        override fun setHeaderButton(headerButton: HeaderButtonData) {
            // A target matching no MenuSide code is ignored; otherwise only that side is replaced
            // and the others stay.
            MenuSide.values().find { it.code == headerButton.target }?.let { bindButton(it, headerButton) }
        }

        override fun openPage(openDataModel: OpenData) = openActivityWithData(this@WebViewActivity, openDataModel)

        override fun openUri(uri: Uri) = openUrl(uri.toString())

        override fun hideHeader() {
            binding.headerContentContainer.visibility = View.GONE
        }

        override fun headerViewBackgroundClear(addFragment: WebViewFragment, addBackStack: Boolean, isClearBackBarck: Boolean) {}

        override fun hideFragment(webViewFragment: WebViewFragment) {
            supportFragmentManager.beginTransaction().remove(webViewFragment).commit()
        }

        override fun openActivity(activity: Activity, nextHeaderType: ParentRefreshType, settingUrl: String?, post: Any?, closeParent: Boolean) =
            handleChildActivity(activity, nextHeaderType, settingUrl, post, closeParent)

        /**
         * INVISIBLE rather than GONE keeps the divider's space, so the header height does not jump
         * while scrolling.
         */
        override fun updateScroll(webViewFragment: WebViewFragment, isTop: Boolean) {
            // 페이지가 맨 위를 벗어나면 헤더 아래 구분선을 보인다.
            header.dividerView.visibility = if (isTop) View.INVISIBLE else View.VISIBLE
        }

        override fun bindFragment(webViewFragment: WebViewFragment) {}

        override fun getHeaderButton(type: MenuSide): HeaderButtonModel? = buttons[type]

        override fun simpleLoginType(type: String?, facebookManager: FacebookManager?, naverLoginManager: NaverLoginManager?, kakaoManager: KakaoManager?) {
            thirdPartyType = type
            socialManager = facebookManager
            navigationHelper = naverLoginManager
            sessionManager = kakaoManager
        }
    }

    /**
     * Adds the vote result over the page in captureContainer, the same container the banner sheet
     * uses.
     */
    override fun onVoteInfoReady(
        title: String,
        subTitle: String,
        voteNo: String,
        param: String,
        addPoints: Boolean
    ) {
        supportFragmentManager.beginTransaction()
            .add(binding.captureContainer.id, VoteMovieResultFragment.newInstance(title, subTitle, voteNo, param, addPoints))
            .commit()
    }
}
