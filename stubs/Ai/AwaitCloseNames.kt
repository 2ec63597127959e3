// Stands in for a merged awaitClose block in compiled form (kind 12): runs the disposer it was given.
package Ai

class a_2(private val disposer: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = disposer()
}
