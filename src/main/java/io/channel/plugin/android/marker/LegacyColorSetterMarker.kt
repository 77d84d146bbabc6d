package io.channel.plugin.android.marker

/**
 * Marks a colour setter that takes a raw colour int instead of a ColorSpec.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class LegacyColorSetterMarker
