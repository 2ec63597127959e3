package app.filters

/** A group of filters that holds its child groups in the order added (app.util7's combineFilters builds one from named groups). */
class FilterGroup {
    val children = ArrayList<FilterGroup?>()

    fun addChild(child: FilterGroup?) {
        children.add(child)
    }
}
