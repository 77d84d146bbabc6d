/*
 * Chat list item holding the workflow buttons to show and whether they were clicked. Its keys and
 * type are constants, so every instance reports the same identity, and both setters return the
 * same object for chaining.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;

import io.channel.plugin.android.model.api.WorkflowButton;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandlingButtonItem implements MessageItem {

    /**
     * Starts empty and is never null.
     */
    private List<WorkflowButton> buttons = CollectionsKt.emptyList();
    private boolean isClicked;

    @NotNull
    public final List<WorkflowButton> getButtons() {
        return this.buttons;
    }

    @NotNull
    @Override
    public Long getPrimaryKey() {
        // Fixed value, Long.MAX_VALUE minus 3, shared by every instance.
        return 9223372036854775804L;
    }

    @NotNull
    @Override
    public String getSecondaryKey() {
        return (MessageType.HANDLING_BUTTON).name();
    }

    @NotNull
    @Override
    public MessageType getType() {
        return MessageType.HANDLING_BUTTON;
    }

    public final boolean isClicked() {
        return this.isClicked;
    }

    @NotNull
    public final MessageItem setButtons(@Nullable List<WorkflowButton> buttons) {
        // A null list is stored as empty, so getButtons never returns null.
        this.buttons = buttons != null ? buttons : CollectionsKt.emptyList();
        return this;
    }

    @NotNull
    public final MessageItem setClicked(boolean clicked) {
        this.isClicked = clicked;
        return this;
    }
}
