/*
 * A message's translation state: original text, translating, or translated.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class TranslationState {
    ORIGIN,
    PROGRESS,
    TRANSLATED,
}
