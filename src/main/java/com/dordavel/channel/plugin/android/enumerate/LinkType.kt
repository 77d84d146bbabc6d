/*
 * The kinds of link: a web URL, an email address or a phone number.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class LinkType {
    URL,
    EMAIL,
    PHONE,
}
