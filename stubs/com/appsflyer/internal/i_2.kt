// Library name: com.appsflyer.internal.i_2 holds short outlined helpers that compiled code calls
// (hash steps, lerp, string building, String.format, Compose node steps); each does what the inline
// code that it stands for does, on the real libraries.
package com.appsflyer.internal

import androidx.compose.runtime.Composer

object i_2 {
    /** One data-class hash step for a Float field: (hash(value) + acc) * factor. */
    @JvmStatic fun c(value: Float, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    /** One hash step for a Long field. */
    @JvmStatic fun g(acc: Int, factor: Int, value: Long): Int = (acc + value.hashCode()) * factor

    /** One hash step for a Boolean field. */
    @JvmStatic fun h(acc: Int, factor: Int, value: Boolean): Int = (acc + value.hashCode()) * factor

    /** One hash step for an Int field. */
    @JvmStatic fun z(value: Int, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor

    /** Linear interpolation written as (end - start) * fraction + start. */
    @JvmStatic fun v(end: Float, start: Float, fraction: Float, base: Float): Float = (end - start) * fraction + base

    /** (b - a * x) * y, e.g. smoothstep (3 - 2x) * x * x. */
    @JvmStatic fun a(x: Float, a: Float, b: Float, y: Float): Float = (b - a * x) * y

    /** Appends value and suffix and returns the text. */
    @JvmStatic fun k(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Starts a builder with a, b, c, d, e. */
    @JvmStatic fun m(a: String, b: Any?, c: String, d: Any?, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    /** String.format(format, first count args); message names the call for the null check. */
    @JvmStatic fun l(args: Array<Any?>, count: Int, format: String, message: String): String =
        java.lang.String.format(format, *args.copyOf(count))

    /** Stores the compound key hash and sets it on the node (compiled Compose node setup). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun o(key: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(key)
        composer.apply(hash, setter as Function2<Any?, Int, Unit>)
    }

    /** Ends three groups in turn: a node when true, a replace group when false. */
    @JvmStatic fun r(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (node in booleanArrayOf(first, second, third)) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
