package com.dordavel.channel.plugin.android.model.bundle

// Appends the optional item to the list, keeping the first entry for each key.
internal inline fun <T> combineResponse(
    list: Collection<T>?,
    newItem: T?,
    destinator: (T) -> String
): List<T> {
    // Because the list comes first, an existing entry wins over a newItem with the same key.
    return ((list ?: emptyList()) + listOfNotNull(newItem)).distinctBy { destinator.invoke(it) }
}

// Concatenates both lists, keeping the first entry for each key.
internal inline fun <T> combineResponse2(
    list1: Collection<T>?,
    list2: Collection<T>?,
    destinator: (T) -> String
): List<T> {
    // On duplicate keys the entry from list1 is kept and the one from list2 dropped.
    return ((list1 ?: emptyList()) + (list2 ?: emptyList())).distinctBy { destinator.invoke(it) }
}
