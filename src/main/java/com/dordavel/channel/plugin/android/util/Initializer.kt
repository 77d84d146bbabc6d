package com.dordavel.channel.plugin.android.util

/**
 * Marks a method that only sets up fields from a constructor.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class Initializer
