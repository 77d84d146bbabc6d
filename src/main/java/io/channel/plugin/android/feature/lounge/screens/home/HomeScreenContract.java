/*
 * Splits the lounge home screen into a passive view and a presenter. The presenter takes requests
 * such as fetching media, connect info and medium links, leaving chats and triggering app widgets.
 * The view is told of results through its change and handled callbacks: load states, contacts,
 * chats, reading status, widget installations and action outcomes. Lounge bundle data is pushed
 * into the presenter through updateLoungeDataState.
 */
package io.channel.plugin.android.feature.lounge.screens.home;

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation;

import io.channel.plugin.android.base.contract.BasePresenterContract;
import io.channel.plugin.android.feature.chat.model.ActionHandledResult;
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType;
import io.channel.plugin.android.model.web_view.WamEvent;
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;
import io.channel.plugin.android.view.loadingbox.model.LoadState;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeScreenContract {
  interface View {
    void onConnectFetch(@NotNull String connect);
    /**
     * Uses Unit as the payload type, so no data value comes with this state.
     */
    void onHomeStateChange(@NotNull LoadState<Unit> loadState);
    void onLoungeMediaStateChange(@NotNull LoadState<? extends List<? extends LoungeMedia>> loadState);
    void onContactsChange(@NotNull List<? extends Contact> contacts);
    /**
     * userChat may be null while chats may not, so a missing user chat and an empty chat list are
     * separate cases.
     */
    void onChatsChange(@Nullable ChatMessageContentItem userChat, @NotNull List<ChatMessageContentItem> chats);
    void onReadingChange(boolean isReading);
    void onAppWidgetStateChange(@NotNull List<AppWidgetInstallation> appWidgetInstallations);
    /**
     * Accepts only the Wam success variant of ActionHandledResult.
     */
    void onWamActionHandled(@NotNull ActionHandledResult.Success.Wam actionResult);
    void onWamCloseHandled();
    void onWebActionHandled(@NotNull String actionName);
    void onActionErrorHandled(@NotNull ActionHandlerErrorType errorType);
    void scrollToTop();
  }

  interface Presenter extends BasePresenterContract {
    void init();
    void readAll();
    void updateLoungeDataState(@NotNull LoungeBundleState bundleState);
    void handleWamEvent(@NotNull WamEvent event, @NotNull String appId);
    void fetchLoungeMediaData(@NotNull String type);
    void fetchConnect(@NotNull String appMessengerName);
    void fetchMediumLink(@NotNull String channelId, @NotNull String appId);
    void leaveChat(@NotNull String chatId);
    void triggerAppWidget(@NotNull String channelId, @NotNull String appWidgetId);
  }
}
