package com.dordavel.channel.plugin.android.activity.base.navigation;

import androidx.annotation.NonNull;

/**
 * Receives the clicks on a navigation bar's buttons.
 */
public interface OnGlobalNavigationButtonClickListener {
    /**
     * Receives the enum constant of the clicked button, never null.
     */
    void onGlobalNavigationButtonClick(@NonNull GlobalNavigation.Button button);
}
