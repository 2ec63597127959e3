package app.activity

import kotlin.jvm.internal.Lambda
import kotlin.random.Random

internal object RequestCodeSupplier : Lambda<Any>(0), Function0<Any> {
    // Random request code in the range [65536, Int.MAX_VALUE]
    override fun invoke(): Any {
        // nextInt(2147418112) yields 0..2147418111; adding 65536 gives 65536..2147483647 without
        // overflow.
        val nextInt = Random.nextInt(2147418112) + 65536
        return nextInt
    }
}
