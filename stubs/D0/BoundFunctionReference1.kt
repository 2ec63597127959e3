// Stand-in for the Kotlin compiler's bound function reference of one argument (FunctionReferenceImpl with a merged kind)
// under the short name D0.d_2: calls the named one-argument method on its receiver (hh.ComposeLambda kind 11).
package D0

import kotlin.jvm.internal.FunctionReferenceImpl

class d_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    private val method by lazy {
        owner.declaredMethods.first { it.name == name && it.parameterCount == 1 }.apply { isAccessible = true }
    }

    override fun invoke(p1: Any?): Any? = method.invoke(boundReceiver, p1)
}
