// Stand-in for the Compose runtime's internal RememberEventDispatcher as app.compose.LambdaDispatcher kind 11 (a slot
// writer's group removal, merged into the app) reaches it: f the node callbacks being released (b adds one), e(holder)
// a remembered object being forgotten. It collects them in the order they come, for the runtime to dispatch.
package U0

class ReleasingNodes {
    @JvmField val items = ArrayList<Any?>()

    fun b(callback: Any?) {
        items.add(callback)
    }
}

class j_2 {
    @JvmField val f = ReleasingNodes()
    @JvmField val forgetting = ArrayList<Any?>()

    fun e(holder: Any?) {
        forgetting.add(holder)
    }
}
