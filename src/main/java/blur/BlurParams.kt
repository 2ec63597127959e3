package blur

/** One blur of BlurSnapshot.applyBlur: the snapshot's size, the blur radius and the down-sampling factor. */
class BlurParams {
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var radius: Int = 0
    @JvmField var sampling: Int = 1
}
