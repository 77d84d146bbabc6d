package io.channel.plugin.android.extension

/**
 * The items whose field contains the keyword (ignoring case): those starting with it first, then
 * the rest, each group in the list's order.
 */
fun <T> Collection<T>.keywordFilterWithFieldSorting(keyword: String, field: (T) -> String): List<T> {
    // An empty keyword matches every item, and all of them count as prefixed.
    val lowerKeyword = keyword.lowercase()
    val matched = filter { field(it).lowercase().contains(lowerKeyword) }
    // e.g. "co" over ["taco", "Cola", "coco"] gives ["Cola", "coco", "taco"].
    val (prefixed, others) = matched.partition { field(it).lowercase().startsWith(lowerKeyword) }
    return prefixed + others
}
