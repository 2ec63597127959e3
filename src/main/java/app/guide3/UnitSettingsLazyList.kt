/*
 * Fills a LazyListScope with three items in order: header, unit toggle and options. Each is
 * wrapped by U0.d_2 with its own fixed key and registered through the same item call.
 */
package app.guide3

import units.UnitSystem
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Items of the scrolling unit settings list: header, unit toggle and options.
 */
class UnitSettingsLazyList(
    val padding: Float,
    val unitSystem: UnitSystem?,
    val onUnitChange: ((UnitSystem) -> Unit)?,
    val flags: Int,
    val enabled: Boolean,
    val index: Int,
    val onSelect: ((Int) -> Unit)?,
    val content: ComposableLambda?
) : Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        val listScope = receiver as LazyListScope
        // padding is passed first to each of the three builders; UnitSettingsItem takes it as its
        // scale.
        val header = J0.UnitSettingsTitleItem(1, padding)
        app.main.actions.LazyListScope.item(listScope, null, U0.d_2(708699005, header, true), 3)
        // This is the kind 0 constructor of UnitSettingsItem, so the toggle calls onUnitChange
        // through its wrapper.
        val toggle = UnitSettingsItem(padding, unitSystem, onUnitChange)
        app.main.actions.LazyListScope.item(listScope, null, U0.d_2(-814728282, toggle, true), 3)
        val options = UnitSettingsOptions(padding, unitSystem, flags, enabled, index, onSelect, content)
        app.main.actions.LazyListScope.item(listScope, null, U0.d_2(2079347525, options, true), 3)
        return Unit
    }
}
