package app.bridge;

import com.torsalor.mop.data.model.CastData;

import org.jetbrains.annotations.NotNull;

/**
 * 항목 선택 이벤트를 전달하기 위한 콜백 인터페이스.
 *
 * Callback interface for passing item selection events.
 */
public interface BannerAdapterListener {

	/**
	 * 항목 클릭 시 호출되는 콜백 메서드.
	 *
	 * Called when an item is clicked.
	 *
	 * @param cast 선택된 항목 정보 (selected item data)
	 */
	void onCastSelected(@NotNull CastData cast);
}
