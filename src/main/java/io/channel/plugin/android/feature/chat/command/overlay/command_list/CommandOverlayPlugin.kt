/*
 * Turns chat input that begins with a slash into a command overlay. A bare slash lists every
 * command. Otherwise the first word filters commands by name and by parameter name, and null means
 * no overlay is shown.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import io.channel.plugin.android.extension.keywordFilterWithFieldSorting
import io.channel.plugin.android.feature.chat.overlay.CommandOverlayState
import io.channel.plugin.android.feature.chat.overlay.OverlayState

internal class CommandOverlayPlugin {

    var appCommands: List<AppCommand> = emptyList()
        set(value) {
            // The list is kept in name order, so the later intersect, which follows this list's
            // order, yields commands alphabetically.
            field = value.sortedBy { it.command.name }
        }

    fun getOverlayState(text: CharSequence): OverlayState? {
        // With no commands set there is nothing to show, whatever the text is.
        if (appCommands.isEmpty()) return null

        if (!text.startsWith('/')) return null

        val textWithoutSlash = text.removePrefix("/")
        // Only parts[0] is used, so for "/ab cd" the filter keyword is "ab".
        val parts = textWithoutSlash.split(" ")

        // `/` 다음 바로 entered 했을때는 sticky build-in command 표현하도록
        val firstToken = parts[0]
        // The token is empty for "/" or "/ x", so the full list is shown instead of a filtered
        // one.
        if (firstToken.isEmpty()) {
            return appCommands
                .sortedWith(
                    compareBy(
                        { !it.app.isBuiltIn },      // buildIn 우선
                        { it.app.title },           // 타이틀별
                        { it.command.name }         // command.name별
                    )
                )
                .map { it.command }
                .let {
                    CommandOverlayState(
                        commands = it,
                    )
                }
        }

        val matchedAppCommands = appCommands.keywordFilterWithFieldSorting(firstToken) { it.command.name.orEmpty() }

        val intersectedAppCommands = appCommands.intersect(matchedAppCommands.toSet())

        val paramDefinitions = intersectedAppCommands.flatMap { it.command.paramDefinitions.orEmpty() }

        // The keyword is matched against parameter names, but only among commands whose names
        // already matched.
        val matchedParamIds = paramDefinitions
            .keywordFilterWithFieldSorting(firstToken) { it.name.orEmpty() }
            .map { it.id }

        val matchedAppCommandsWithParams = intersectedAppCommands.filter { cmd ->
            cmd.command.paramDefinitions?.firstOrNull { param ->
                matchedParamIds.contains(param.id)
            } != null
        }.sortedBy { cmd ->
            cmd.command.paramDefinitions
                ?.filter { it.id in matchedParamIds }
                ?.minOf { matchedParamIds.indexOf(it.id) }
        }

        // Name matches come first, in their filter order. The union drops duplicates, so each
        // command keeps its first position.
        val filteredCommands = matchedAppCommands
            .union(matchedAppCommandsWithParams)
            .map { it.command }

        if (filteredCommands.isEmpty()) return null

        return CommandOverlayState(
            commands = filteredCommands,
        )
    }
}
