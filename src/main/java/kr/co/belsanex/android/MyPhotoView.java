package kr.co.belsanex.android;

import java.util.List;

import kr.co.belsanex.android.torsalor.ui.activity.myphoto.MyPhotoInfo;
import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo;

import org.jetbrains.annotations.NotNull;

/**
 * View contract for the stored photo list with selection and edit modes.
 */
public interface MyPhotoView {

    void showProgress();

    void hideProgress();

    void showEmptyView();

    void hideEmptyView();

    void clearSelection();

    void showCinemas(@NotNull List<CinemaInfo> cinemaInfos);

    /**
     * 선택 요청사진처리
     */
    void updateSelection(@NotNull List<MyPhotoInfo> storedPhotos, @NotNull List<MyPhotoInfo> selectedPhotos);

    /**
     * 선택된 사진 확인
     */
    boolean isSelected(@NotNull MyPhotoInfo myPhotoInfo);

    /**
     * 썸네일 정보 갱신
     */
    void refreshList();

    /**
     * 사진 선택
     */
    void selectPhoto(@NotNull MyPhotoInfo myPhotoInfo);

    /**
     * 선택 가능할지 확인
     */
    boolean isSelectable(@NotNull MyPhotoInfo myPhotoInfo);

    /**
     * 리스트 패딩 조절
     */
    void setPadding(int left, int top, int right, int bottom);

    /**
     * 삭제하기 다이얼로그를 보여줌
     */
    void showDeleteDialog();

    /**
     * 편집모드 진입
     */
    void showEditMode();

    /**
     * 편집모드 종료
     */
    void exitEditMode();
}
