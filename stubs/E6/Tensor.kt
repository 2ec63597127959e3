// Stand-in for Facebook's on-device model tensor (com.facebook.appevents.ml.MTensor) as compiled
// code reaches it: its shape, data and size fields are read and replaced directly, which the
// served class keeps private. Row-major float data, size = product of the shape.
package E6

class Tensor(@JvmField var shape: IntArray) {
    @JvmField
    var size: Int = TextTokenizer.elementCount(shape)

    @JvmField
    var data: FloatArray = FloatArray(size)
}
