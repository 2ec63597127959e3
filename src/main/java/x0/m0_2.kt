package x0

/** hh.ComposeLambda kind 28's result callback (kind 13, built once with no capture): the result is not kept. */
class m0_2(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) = Unit
}
