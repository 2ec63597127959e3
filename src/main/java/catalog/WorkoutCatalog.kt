package catalog

/**
 * The exercise groups of the workout catalog, each group's items by the group's name; the
 * application preloads both resources of every item at start. The code names no source that
 * fills a group, so the catalog starts empty.
 */
object WorkoutCatalog {
    /** One exercise of a group: its two resources (its picture and its clip, as given). */
    class Item(val primaryResource: Any?, val secondaryResource: Any?)

    private val groups = LinkedHashMap<String, List<Item>>()

    fun exerciseGroups(): Map<String, List<Item>> = groups
}
