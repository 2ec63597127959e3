// Stand-in for camera-core's Function (apply) that app.util2.TaggedWrapper's AsyncFunction wraps.
package app.function

fun interface Transformer {
    fun apply(input: Any?): Any?
}
