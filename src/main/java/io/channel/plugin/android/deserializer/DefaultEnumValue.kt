package io.channel.plugin.android.deserializer

/**
 * Marks the enum constant that an unknown JSON value is read as.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class DefaultEnumValue
