package app.listing

/**
 * A lazy list's content type per index (app.guide.ComposeLambda2's list, kind 4): the item's class, so that rows of one
 * kind reuse each other's layout.
 */
class ItemContentTypes(@JvmField val items: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { it::class.java }
}
