package nc

/** hh.ComposeLambda kind 6's result callback (kind 1, built once with no capture): the result is not kept. */
class h_2(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) = Unit
}
