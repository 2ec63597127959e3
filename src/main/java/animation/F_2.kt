package animation

import androidx.compose.runtime.Composer

/**
 * A composable's restart holder in compiled form (hh.ComposeLambda kind 2 re-runs it with the composer): it holds the
 * content and a(changed, composer) runs it. No file builds one yet: A READING from the kind's own body.
 */
class F_2(@JvmField val content: (Composer, Int) -> Unit) {
    fun a(changed: Int, composer: Composer) {
        content(composer, changed)
    }
}
