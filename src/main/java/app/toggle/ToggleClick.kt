package app.toggle

/** A toggle row's switch click (kind 11): hands the click on. */
class ToggleClick(@JvmField val kind: Int, @JvmField val onClick: Function0<Unit>?) : Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
