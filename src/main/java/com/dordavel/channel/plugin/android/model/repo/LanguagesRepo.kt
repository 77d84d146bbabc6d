/*
 * A response listing the languages, empty by default. It stores nothing on update.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Language

data class LanguagesRepo(val languages: List<Language> = emptyList()) : BaseRepo()
