package C0

import androidx.compose.runtime.MutableState
import iap.ProductInfo
import kotlin.math.roundToInt

/**
 * The discount dialog's product lambdas in compiled form (hh.ComposeLambda kind 1). Kind 3 (a derived value): the
 * percentage the discounted product [a] saves against the regular one [b], 0 while the regular price is unknown.
 * Kinds 14/15: the store's update of one product holder [a]: a loaded product replaces the one held.
 */
class l_2(@JvmField val a: MutableState<Any?>, @JvmField val b: MutableState<Any?>?, @JvmField val kind: Int) :
    () -> Any?, (Any?) -> Any? {
    constructor(holder: MutableState<Any?>, kind: Int) : this(holder, null, kind)

    override fun invoke(): Any? {
        val discounted = (a.value as ProductInfo).sessionData.price()
        val regular = (b!!.value as ProductInfo).sessionData.price()
        return if (regular > 0f) ((1f - discounted / regular) * 100f).roundToInt() else 0
    }

    override fun invoke(value: Any?): Any? {
        if (value != null) {
            a.value = value
        }
        return Unit
    }
}
