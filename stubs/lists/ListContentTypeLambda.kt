// Stand-in for foundation's LazyListScope.items(list) content-type adaptor (a compiled lambda): index -> the default
// content type of items(list, ...), which is null for every item (SwitchingFunction1 kind 20).
package lists

class ListContentTypeLambda(val kind: Int, val list: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = null
}
