// Stand-in for the Kotlin compiler's bound function reference class (FunctionReferenceImpl with a merged kind): calls the
// named no-argument method on its receiver. functions.FunctionHandle is KFunction.
package references

import kotlin.jvm.internal.FunctionReferenceImpl

class BoundFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    private val method by lazy { owner.getDeclaredMethod(name).apply { isAccessible = true } }

    override fun invoke(): Any? = method.invoke(boundReceiver)
}
