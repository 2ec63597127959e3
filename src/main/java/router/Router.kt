package router

/** The app's screen stack: navigation.navigate pushes a screen, back() pops the top one (SingletonProvider 22-24). */
object Router {
    val stack = ArrayDeque<Any>()

    fun push(screen: Any) {
        stack.addLast(screen)
    }

    /** Pushes [destination] and opens it from [host]; its result goes to [onResult] (LambdaDispatcher2 kind 5). */
    fun open(host: androidx.fragment.app.FragmentActivity, destination: target.Destination, onResult: (Any?) -> Any?) {
        push(destination)
        destination.open(host, onResult)
    }

    /** Pops the top screen; null when the stack is empty. */
    fun back(): Any? = stack.removeLastOrNull()
}
