package app.question

/** A question's mode; [code] is its stored form ("a" to "d", anything else reads as MODE_OTHER). */
class Mode(val code: String) {
    companion object {
        @JvmField val MODE_A = Mode("a")
        @JvmField val MODE_B = Mode("b")
        @JvmField val MODE_C = Mode("c")
        @JvmField val MODE_D = Mode("d")
        @JvmField val MODE_OTHER = Mode("error")
    }
}
