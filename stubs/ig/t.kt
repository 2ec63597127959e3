// Stand-in for a library lambda merged into ig.t (its kind 3: the snapshot observer's change executor, SingletonProvider 8):
// runs the command it is handed.
package ig

class t(@JvmField val kind: Int) : Function1<Function0<Unit>, Unit> {
    override fun invoke(command: Function0<Unit>) {
        command()
    }
}
