package app.paywall

/** The discount row's switch: a click asks for the other state. */
class DiscountToggle(@JvmField val onDiscountChecked: Function1<Boolean, Unit>, @JvmField val checked: Boolean) : Function0<Unit> {
    override fun invoke() = onDiscountChecked.invoke(!checked)
}
