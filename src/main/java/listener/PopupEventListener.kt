package listener

import app.types.BannerPosition
import com.torsalor.mop.data.model.CastData

/**
 * 메인 화면 전면/종료 팝업(PopupManager)의 사용자 동작을 화면에 전달한다.
 */
interface PopupEventListener {

    /**
     * 팝업 배너를 눌렀을 때. 팝업은 이미 닫혔고 클릭 트래킹도 보낸 뒤이다.
     *
     * @param position 눌린 팝업의 위치 (전면/종료)
     * @param castData 눌린 배너 (clickThrough 가 이동할 링크)
     */
    fun onBannerClick(position: BannerPosition, castData: CastData)

    /**
     * 팝업이 닫혔을 때 (닫기, 오늘 하루 보지 않기, 앱으로 돌아가기, 배너 클릭, hidePopup).
     *
     * @param position 닫힌 팝업의 위치
     */
    fun onPopupClosed(position: BannerPosition)
}
