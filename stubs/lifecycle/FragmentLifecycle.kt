// Stand-in for the library lifecycle holder whose update() app.actions.ActionDispatcher2 kinds 13 and 14 bind.
package lifecycle

fun interface FragmentLifecycle {
    fun update(): Any?
}
