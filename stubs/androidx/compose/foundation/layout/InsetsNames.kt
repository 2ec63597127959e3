// Compose foundation layout's window insets padding in compiled form (app.actions.SwitchLambda kind 5: windowInsetsPadding's
// composed body remembers one padding modifier per insets): WindowInsets, Q_2 = that modifier (foundation's
// internal InsetsPaddingModifier), built through the public Modifier.windowInsetsPadding.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

typealias Q_2 = Modifier

fun Q_2(insets: WindowInsets): Modifier = Modifier.windowInsetsPadding(insets)
