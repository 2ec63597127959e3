package effects

/**
 * A remembered callback that does nothing (kind is the R8 class-merge tag): 20 is the quiz home's
 * screen-shown callback (app.core.AppUtils.SelectorRow hands it to CommonComposables.ScreenEffect).
 */
class DefaultAction(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {}
}
