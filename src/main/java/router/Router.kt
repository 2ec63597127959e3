package router

/** The app's screen stack: navigation.navigate pushes a screen, back() pops the top one (SingletonProvider 22-24). */
object Router {
    val stack = ArrayDeque<Any>()

    fun push(screen: Any) {
        stack.addLast(screen)
    }

    /** Pops the top screen; null when the stack is empty. */
    fun back(): Any? = stack.removeLastOrNull()
}
