package com.torsalor.mop.common.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.bridge.BannerAdapterListener
import app.types.BannerPosition
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.R
import com.torsalor.mop.common.utility.ViewAnimUtil
import com.torsalor.mop.data.model.CastData
import com.torsalor.mop.databinding.BannerViewBinding
import com.torsalor.mop.presentation.ui.adapter.BannerAdapter
import com.orhanobut.logger.Logger
import listener.PopupEventListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 메인 화면 위에 뜨는 캐스트 광고 팝업
 *
 * - 전면(FRONT): 배너, "오늘 하루 보지 않기"와 "닫기" 버튼 (bottomLayout)
 * - 종료(ENDING): 배너, 뒤로가기 안내와 "앱으로 돌아가기" 버튼 (returnApp)
 *
 * 배너가 보일 때 노출 트래킹, 눌릴 때 클릭 트래킹 URL 을 호출하고, 클릭과 닫힘은 listener 로 알린다.
 * "오늘 하루 보지 않기"는 오늘 날짜를 BannerViKey 에 저장하여 그날은 전면 배너를 받지 않게 한다.
 */
class PopupManager(
    private val activity: FragmentActivity,
    private val listener: PopupEventListener,
) : BannerAdapterListener {

    /**
     * The adapter reports back to this class, so banner clicks arrive in onCastSelected.
     */
    private val bannerAdapter = BannerAdapter(this)

    private var banner: Banner? = null

    private var position = BannerPosition.FRONT

    // 이번 노출에서 노출 트래킹을 보낸 페이지
    private val trackedPages = mutableSetOf<Int>()

    /**
     * 팝업 뷰 (banner_view)
     */
    class Banner(val binding: BannerViewBinding) {
        /** 닫기 버튼 (btnClose) */
        val closeButton: TextView
            get() = binding.subtitleTextView
    }

    /**
     * Inflated on first use and then reused; later popups attach this same view again.
     */
    fun getBanner(): Banner = banner ?: createBanner().also { banner = it }

    fun currentPosition(): BannerPosition = position

    /**
     * 팝업이 parent 위에 떠 있는지
     */
    fun isPopupShown(parent: ViewGroup): Boolean {
        val root = banner?.binding?.root ?: return false
        // Counts as shown only when the popup is attached to this same parent and is visible.
        return root.parent === parent && root.visibility == View.VISIBLE
    }

    /**
     * 배너 목록을 넣고 팝업 뷰를 parent 위에 올린다. 어떤 배너를 보일지는 showBanner 로 정한다.
     */
    fun showPopup(parent: ViewGroup, castDataMap: Map<BannerPosition, ArrayList<CastData>>) {
        // Banners are added before the view is attached; showBanner chooses which ones to show.
        bannerAdapter.addBanners(castDataMap)
        val root = getBanner().binding.root
        // A view can have only one parent, so it is removed from the old one first; addView would
        // throw otherwise.
        if (root.parent !== parent) {
            (root.parent as? ViewGroup)?.removeView(root)
            parent.addView(
                root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * position 의 배너를 보이고 노출 트래킹을 보낸다.
     */
    fun showBanner(position: BannerPosition) {
        Logger.d("showBanner : $position")
        this.position = position
        val binding = getBanner().binding
        bannerAdapter.setBannerType(position)
        // Jumps to the first page without animation, so each showing starts at page 0.
        binding.bannerPager.setCurrentItem(0, false)

        // 전면 팝업은 하단 버튼 영역(bottomLayout), 종료 팝업은 돌아가기 영역(returnApp)
        val isFront = position == BannerPosition.FRONT
        binding.contentLayout.visibility = if (isFront) View.VISIBLE else View.GONE
        binding.indicatorLayout.visibility = if (isFront) View.GONE else View.VISIBLE

        binding.root.visibility = View.VISIBLE
        ViewAnimUtil.fadeIn(binding.root)

        // Each showing tracks impressions afresh. Within one showing a page is tracked once,
        // however often it is swiped back to.
        trackedPages.clear()
        // The first page is tracked here because a page change may not be reported for a page that
        // is already current.
        trackImpression(binding.bannerPager.currentItem)
    }

    /**
     * 팝업을 parent 에서 내린다.
     */
    fun hidePopup(parent: ViewGroup) {
        val root = banner?.binding?.root ?: return
        if (root.parent !== parent) return
        parent.removeView(root)
        // The listener is told only when the popup is actually removed from this parent.
        listener.onPopupClosed(position)
    }

    /**
     * 배너 클릭: 클릭 트래킹을 보내고 팝업을 닫은 뒤 화면에 알린다.
     */
    override fun onCastSelected(cast: CastData) {
        BaseApplication.getInstance().requestAdTracking(cast.clickTracking)
        // The popup closes before the listener is told, so whatever the listener opens is not
        // covered by it.
        closePopup()
        listener.onBannerClick(position, cast)
    }

    private fun closePopup() {
        val root = banner?.binding?.root ?: return
        (root.parent as? ViewGroup)?.let { hidePopup(it) }
    }

    // 오늘 하루 보지 않기
    private fun closeForToday() {
        // An eight-digit year-month-day string in the device's time zone, so "today" ends at local
        // midnight.
        val today = SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date(System.currentTimeMillis()))
        PreferenceManager.putString("BannerViKey", today)
        closePopup()
    }

    private fun trackImpression(page: Int) {
        // Pages past the adapter's count and pages already in the set are skipped; add returns
        // false for a repeat.
        if (page >= bannerAdapter.itemCount || !trackedPages.add(page)) return
        BaseApplication.getInstance().requestAdTracking(bannerAdapter.getImpressionTrackingUrl(page))
    }

    private fun createBanner(): Banner {
        val binding = BannerViewBinding.inflate(LayoutInflater.from(activity))
        // 팝업 아래 화면은 어둡게 하고 터치를 막는다.
        binding.root.setBackgroundColor(ContextCompat.getColor(activity, R.color.opaque_black))
        // The clickable root takes every touch, so the screen underneath gets none while the popup
        // is up.
        binding.root.isClickable = true

        binding.bannerPager.adapter = bannerAdapter
        binding.bannerPager.registerOnPageChangeCallback(PageImpressionCallback())

        val banner = Banner(binding)
        banner.closeButton.setOnClickListener { closePopup() }
        // btnTodayClose
        binding.pageCountTextView.setOnClickListener { closeForToday() }
        // returnBtn
        binding.buttonLayout.setOnClickListener { closePopup() }
        return banner
    }

    /**
     * Inner so that it can reach trackImpression and trackedPages.
     */
    private inner class PageImpressionCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            trackImpression(position)
        }
    }
}
