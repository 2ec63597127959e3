package app.common

import units.UnitSystem

/**
 * The unit switch's callback (app.guide3 UnitSettingsContent 5, UnitSettingsItem 4): the switch reports true for its first
 * (imperial) option, and [onUnitChange] gets the unit system that stands for (as UnitSettingsContent3 maps it).
 */
class SelectionAdapter(private val onUnitChange: Function1<*, *>?, private val kind: Int) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(imperial: Boolean) {
        (onUnitChange as ((UnitSystem) -> Any?)?)?.invoke(if (imperial) UnitSystem.Imperial else UnitSystem.Metric)
    }
}

/**
 * The two choice buttons of the unit settings' illustrated page (app.guide3.UnitSettingsItem kind 1: 21 the first, 22
 * the second): [onChoice] gets true for the first button and false for the second (as the page's switch reports its options).
 */
class ClickAction(private val onChoice: Function1<*, *>?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onChoice as ((Boolean) -> Any?)?)?.invoke(kind == 21)
    }
}
