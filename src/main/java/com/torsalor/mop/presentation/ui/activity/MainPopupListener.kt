package com.torsalor.mop.presentation.ui.activity

import app.types.BannerPosition
import com.orhanobut.logger.Logger
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.data.model.CastData
import listener.PopupEventListener

/**
 * 메인 화면 전면/종료 팝업의 동작 처리: 배너를 누르면 배너의 링크(clickThrough)를 연다.
 */
internal class MainPopupListener(
    private val activity: MainActivity,
) : PopupEventListener {

    override fun onBannerClick(position: BannerPosition, castData: CastData) {
        val link = castData.clickThrough
        Logger.d("popup banner click : $position, $link")
        // A banner without a link only logs the click.
        if (!link.isNullOrEmpty()) {
            activity.openUrl(link)
        }
    }

    override fun onPopupClosed(position: BannerPosition) {
        // 닫힌 뒤에는 메인 화면이 그대로 보인다. (종료 팝업에서 다시 뒤로 가기를 누르면 앱 종료)
        Logger.d("popup closed : $position")
    }
}
