/*
 * Operations a filter list screen exposes: loading and empty states, padding, the Realm filter
 * results, selection and scrolling, a preview bitmap with its filter name, messages, and back or
 * finish navigation; createBitmap must return a non-null bitmap for a position and size.
 */
package kr.co.belsanex.android;

import android.graphics.Bitmap;

import io.realm.RealmResults;

import kr.co.belsanex.android.torsalor.model.FilterInfo;

import org.jetbrains.annotations.NotNull;

public interface FilterListView {
    void showLoading();
    void hideLoading();

    @NotNull
    Bitmap createBitmap(int position, int size);

    void showEmpty();
    void setPadding(int left, int top, int right, int bottom);
    void setFilters(@NotNull RealmResults<FilterInfo> filters);
    void showMessage(@NotNull String message);

    void clear();

    void setBitmap(@NotNull Bitmap bitmap);

    void setFilterName(@NotNull String filterName);

    void refresh();

    void hideEmpty();

    void scrollToTop();

    void notifyChanged();

    void setSelected(int position);

    void onBack();

    void finish();
}
