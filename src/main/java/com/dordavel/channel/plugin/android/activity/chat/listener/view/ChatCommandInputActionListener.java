/*
 * Callback contract for a command input view in chat. It reports execute and next clicks, leaving
 * command mode, focus and chip state changes, chip removal by parameter name, and back presses
 * from the placeholder, passing non-null arguments where a method takes one.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view;

import io.channel.plugin.android.feature.chat.command.input.CommandInputState;
import io.channel.plugin.android.feature.chat.command.input.CommandParamState;

import org.jetbrains.annotations.NotNull;

public interface ChatCommandInputActionListener {
    void onCommandExecuteButtonClick();
    void onCommandModeCancel();
    void onFocusedElementChange(@NotNull CommandInputState.FocusedElement element);
    void onChipStateChanged(@NotNull CommandParamState state);
    void onChipRemoved(@NotNull String paramName);
    void onCommandNextClick();
    void onPlaceholderBackPressed();
}
