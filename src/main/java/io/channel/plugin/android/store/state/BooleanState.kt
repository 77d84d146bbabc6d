/*
 * A State<Boolean> that only stores and posts values differing from the current one.
 */
package io.channel.plugin.android.store.state

class BooleanState(
    value: Boolean
) : State<Boolean>(value, { oldbie, newbie -> oldbie != newbie })
