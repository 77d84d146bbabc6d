package com.dordavel.channel.plugin.android.bind

/**
 * Names a binder slot of an owner, so a new binder for the same work replaces the running one.
 */
enum class BindAction {
    /**
     * An owner keeps at most one binder per action; binding another unbinds the one before.
     */
    BIND_BOT,
    BIND_COLOR,
    BIND_SETTINGS_PROFILE,
    BIND_SOCKET,
    BIND_SOCKET_STATE,
    BIND_USER,
    BIND_USER_SETTINGS,
    FETCH_LOUNGE,
    FETCH_USER_CHATS,
    GET_LOUNGE_MEDIA,
    READ_CHATS,
    SHOW_WAM_CONTROLLER,
}
