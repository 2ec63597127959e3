package ui

/** A view laid out by a fraction that a flow drives (SuspendActionLambda's last tag, which no caller builds):
 *  its state holds the latest value. */
class Layout {
    @JvmField
    val state = FractionState()

    class FractionState {
        var value = 0f
            private set

        fun update(value: Float) {
            this.value = value
        }
    }
}
