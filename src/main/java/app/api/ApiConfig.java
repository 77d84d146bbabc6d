/*
 * Declares four getters that each return a non-null string; callers may read them in any order.
 */
package app.api;

import org.jetbrains.annotations.NotNull;

/**
 * API 설정 인터페이스
 */
public interface ApiConfig {
    @NotNull
    String getMarketingPopupData();

    @NotNull
    String getVoteMovieData();

    @NotNull
    String getOrderFooterData();

    @NotNull
    String getHomeUrlList();
}
