/*
 * Declares the callbacks a lounge screen uses to reach its hosting activity. It can refresh data,
 * open an existing or new chat with a chosen transition, switch tabs, launch a file chooser intent
 * and close. It also inherits the global navigation button click callback.
 */
package io.channel.plugin.android.feature.lounge;

import android.content.Intent;

import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener;
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.enumerate.Transition;

import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType;
import io.channel.plugin.android.view.loadingbox.model.LoadState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoungeActivityDelegate extends OnGlobalNavigationButtonClickListener {

  void setNavigationTabVisibility(@NotNull LoadState<?> loadState);
  void refreshLoungeData();
  void onCloseButtonClick();
  /**
   * Takes the content type together with the chat id, so a single call says which chat to open and
   * how.
   */
  void startChat(
    @NotNull ChatContentType contentType,
    @NotNull String chatId,
    @NotNull Transition transition
  );
  void startNewChat(
    @NotNull Transition transition
  );
  void switchTab(@NotNull LoungeScreenType type);
  void showFileChooser(@NotNull Intent intent);

  @Nullable
  String getPage();
}
