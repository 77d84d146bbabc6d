/*
 * Declares what a screen host does with web fragments: it attaches and hides them, reports their
 * scroll position, and opens URIs and activities. It inherits the header setters of HeaderBinder
 * and the login handling of HeaderController. ToolbarHost.getNavigator returns an instance of this
 * interface, or null.
 */
package app.bridge;

import android.app.Activity;
import android.net.Uri;

import app.types.ParentRefreshType;

import com.torsalor.mop.presentation.ui.fragment.WebViewFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HeaderView extends HeaderController, HeaderBinder {

    public void headerViewBackgroundClear(@NotNull WebViewFragment addFragment, boolean addBackStack, boolean isClearBackBarck);

    /**
     *  Fragment를 액티비티(activity)에서 제거하는 함수
     */
    public void hideFragment(@NotNull WebViewFragment webViewFragment);

    /**
     * 링크 열기
     * @param uri :열어야 할 URI
     */
    public void openUri(@NotNull Uri uri);

    /**
     * 액티비티를 여는 동작 처리
     */
    public void openActivity(@NotNull Activity activity, @NotNull ParentRefreshType nextHeaderType, @Nullable String settingUrl, @Nullable Object post, boolean closeParent);

    /**
     * 웹 화면 스크롤 위치 전달 (isTop: 페이지 상단 50px 이내)
     */
    public void updateScroll(@NotNull WebViewFragment webViewFragment, boolean isTop);

    /**
     * 헤더에 웹 화면 연결
     */
    public void bindFragment(@NotNull WebViewFragment webViewFragment);

    /**
     * Only the third argument has a default: bit 4 in the mask sets isClearBackBarck to false. The
     * caller must always supply addFragment and addBackStack.
     */
    public static final class DefaultImpls {
        public static void headerViewBackgroundClear$default(HeaderView ourUriIsThisAbstract, WebViewFragment addFragment, boolean addBackStack, boolean isClearBackBarck, int mask, Object handler) {
            if (handler != null) {
                // Any non-null handler throws, so this bridge only serves direct calls.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: headerViewBackgroundClear");
            } else {
                if ((mask & 4) != 0) {
                    isClearBackBarck = false;
                }

                ourUriIsThisAbstract.headerViewBackgroundClear(addFragment, addBackStack, isClearBackBarck);
            }
        }
    }
}
