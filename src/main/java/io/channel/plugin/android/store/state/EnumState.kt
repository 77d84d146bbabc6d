/*
 * A State for an enum value that only stores and posts values differing from the current one.
 */
package io.channel.plugin.android.store.state

class EnumState<E>(default: E) : State<E>(default, { x, y -> x != y })
        where E : Enum<E>
