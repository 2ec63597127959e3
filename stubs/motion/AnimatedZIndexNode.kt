// Stand-in for an animated z-index modifier node (app.dispatch.DispatchFunction kind 9): its z-index state.
package motion

class AnimatedZIndexNode(@JvmField val zIndexState: ZIndexState) {
    class ZIndexState(@JvmField var value: Float) {
        fun floatValue(): Float = value
    }
}
