package ui.compose

import androidx.compose.runtime.Composer

/**
 * A composable's restart holder in compiled form (hh.ComposeLambda kind 26 re-runs it with the composer): it holds the
 * content and a(changed, composer) runs it. No file builds one yet; this follows the kind's own body.
 */
class o0_2(@JvmField val content: (Composer, Int) -> Unit) {
    fun a(changed: Int, composer: Composer) {
        content(composer, changed)
    }
}
