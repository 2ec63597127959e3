package animation

import androidx.compose.runtime.Composer

/**
 * A composable's restart holder in compiled form (hh.ComposeLambda kind 2 re-runs it with the composer): it holds the
 * content and a(changed, composer) runs it. Its other fields are an infinite transition's (animation-core
 * InfiniteTransition: its animations and refresh flag), as MultiCaseLambda kind 14 registers an animation in them. No file builds one yet; this follows the kind's own body.
 */
class F_2(@JvmField val content: (Composer, Int) -> Unit) : j0.InfiniteTransitionState {
    /**
     * The infinite transition's animations (MultiCaseLambda kind 14 registers one while its effect is in the
     * composition; DisposeCallback kind 5 removes it) and its flag that they changed (the run refreshes them).
     */
    override val a = j0.AnimationStates()

    override val b = androidx.compose.runtime.mutableStateOf(false)

    fun a(changed: Int, composer: Composer) {
        content(composer, changed)
    }
}
