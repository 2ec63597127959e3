// Library name: kotlin.random's Random.Default under the short name Tb.e_2.a.
package Tb

object e_2 {
    @JvmField val a: kotlin.random.Random = kotlin.random.Random.Default
}
