package R1

/**
 * Stands in for Compose UI text's AndroidParagraphIntrinsics as its typeface-resolution lambda reads it: the font
 * family resolver (e) and the last typeface tracker (X).
 */
class c_2(@JvmField val e: Any?) {
    @JvmField var X: Any? = null
}
