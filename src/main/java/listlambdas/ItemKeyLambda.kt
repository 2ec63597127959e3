package listlambdas

/** LazyListScope.items(list, key)'s index key (kind 16): the caller's key of the item at that index. */
class ItemKeyLambda(@JvmField val kind: Int, @JvmField val key: Function1<Any?, Any?>, @JvmField val list: List<*>) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = key(list[index as Int])
}

/** LazyListScope.items(list)'s index content type (kind 24): the default one, null for every item (lists.ListContentTypeLambda). */
typealias ItemTypeLambda = lists.ListContentTypeLambda
