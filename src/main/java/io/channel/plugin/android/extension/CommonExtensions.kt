package io.channel.plugin.android.extension

/**
 * The value, or the default when it is null.
 */
infix fun <T> T?.orElse(default: T): T = this ?: default

/**
 * JvmName avoids a JVM clash with the extension above; both erase to orElse(Object, Object).
 */
@JvmName("orElseOf")
fun <T> orElse(value: T?, default: T): T = value ?: default

/**
 * Picks the first value when true, the second when false.
 */
fun <T> Boolean.ifTrue(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

/**
 * Renamed for the same clash as orElseOf.
 */
@JvmName("ifTrueOf")
fun <T> ifTrue(condition: Boolean, whenTrue: T, whenFalse: T): T = if (condition) whenTrue else whenFalse
