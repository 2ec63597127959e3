// Library name: the Compose runtime's ComposableLambda (androidx.compose.runtime.internal);
// render(four arguments, composer, changed) is its invoke (app.app.screens.ScreenContentLambda: a paywall part's padded content).
package runtimeinternal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambda.render(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: Composer, changed: Int): Any? =
    invoke(p1, p2, p3, p4, composer, changed)
