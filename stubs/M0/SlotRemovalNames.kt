// Library names and stand-ins for the Compose runtime's slot removal as app.compose.LambdaDispatcher kind 11 names them:
// j_2 ComposeNodeLifecycleCallback; o_2 stands in for the internal ReusableRememberObserver (kept when its group goes);
// s.f(writer, index, slot) clears a slot of the writer (M0.J0_2) (ScopeUpdateScope.d() is in stubs/runtimescope).
package M0

typealias j_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback

interface o_2

object s {
    @JvmStatic
    fun f(writer: J0_2, index: Int, slot: Any?) {
        if (writer.slots[index] === slot) writer.slots.remove(index)
    }
}
