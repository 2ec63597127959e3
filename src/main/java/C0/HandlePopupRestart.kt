@file:Suppress("EXPOSED_PARAMETER_TYPE")

package C0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.util11.SharedUtils
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Restart of SharedUtils.HandlePopup (C0.q_2's form with a kind, 2): the popup again with the same arguments.
 * (The class C0.q_2 is AppHelpers.showButtons' form.)
 */
fun q_2(offsetProvider: I0.l_2, alignment: Alignment, content: ComposableLambda, changed: Int, kind: Int): Function2<Composer, Int, Unit> =
    { composer, _ -> SharedUtils.HandlePopup(offsetProvider, alignment, content, composer, M0.b_2.C(changed or 1)) }
