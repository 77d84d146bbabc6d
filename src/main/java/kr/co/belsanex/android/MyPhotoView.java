package kr.co.belsanex.android;

import java.util.List;

import kr.co.belsanex.android.torsalor.ui.activity.myphoto.MyPhotoInfo;
import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo;

import org.jetbrains.annotations.NotNull;

/**
 * View contract for the stored photo list with selection and edit modes.
 */
public interface MyPhotoView {

    void showReadyTab();

    void hideEmptyContent();

    void onDeleteFailed();

    void showPrintedTab();

    void showProgress();

    void showCinemas(@NotNull List<CinemaInfo> cinemaInfos);

    /**
     * 인출대기, 인출완료 카드 목록 표시
     */
    void showPhotoCards(@NotNull List<MyPhotoInfo> readyPhotos, @NotNull List<MyPhotoInfo> printedPhotos);

    /**
     * 인출대기 목록에서 카드 제거 - 목록이 비었으면 true
     */
    boolean removeReadyCard(@NotNull MyPhotoInfo myPhotoInfo);

    /**
     * 로딩 표시 숨김
     */
    void hideProgress();

    /**
     * 사진 선택
     */
    void selectPhoto(@NotNull MyPhotoInfo myPhotoInfo);

    /**
     * 인출완료 목록에서 카드 제거 - 목록이 비었으면 true
     */
    boolean removePrintedCard(@NotNull MyPhotoInfo myPhotoInfo);

    /**
     * 카드 여백과 크기 설정
     */
    void setCardLayout(int left, int top, int width, int height);

    /**
     * 인출대기 카드가 없을 때 화면
     */
    void showReadyEmptyState();

    /**
     * 인출완료 카드가 없을 때 화면
     */
    void showPrintedEmptyState();

    /**
     * 불러오기 실패 - 서비스 에러
     */
    void onLoadFailed();
}
