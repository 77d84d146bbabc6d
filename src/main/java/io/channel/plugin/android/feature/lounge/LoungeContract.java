/*
 * Pairs the lounge activity view with its presenter. The presenter fetches lounge data and records
 * whether the user is constrained. The view receives the resulting bundle state or a constraint
 * error, which can be shown dimmed.
 */
package io.channel.plugin.android.feature.lounge;

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState;

import io.channel.plugin.android.base.contract.BaseActivityContract;
import io.channel.plugin.android.base.contract.BasePresenterContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoungeContract {

  interface View extends BaseActivityContract {
    void showConstraintError(boolean isDimmed);
    void updateLoungeDataState(@NotNull LoungeBundleState bundleState);
    @Nullable
    String getPage();
  }

  interface Presenter extends BasePresenterContract {
    void bindFetchLoungeData();
    void fetchLoungeData();
    void setUserConstrainted(boolean isConstrained);
  }
}
