// Stands in for the no-op lambda that Media3's surface sync adds with the root surface control (a Runnable that does nothing).
package hooks

class EmptyCallback(@JvmField val kind: Int) : Runnable {
    override fun run() {}
}
