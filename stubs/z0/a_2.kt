// Stands in for foundation's text context-menu builder scope (z0.a_2; a its items, a(item) adds one) that
// app.compose.LambdaDispatcher kind 10 fills.
package z0

class MenuItems {
    @JvmField val items = ArrayList<Any?>()
    fun a(item: Any?) {
        items.add(item)
    }
}

class a_2 {
    @JvmField val a = MenuItems()
}
