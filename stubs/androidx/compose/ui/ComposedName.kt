// Compose ui's Modifier.composed in compiled form (androidx.compose.ui.ComposedModifierKt, short name a_2): a(modifier,
// factory) with the factory as a (Modifier, Composer, changed) function (app.actions.SwitchLambda kind 3).
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed { factory.invoke(this, currentComposer, 0) }
}
