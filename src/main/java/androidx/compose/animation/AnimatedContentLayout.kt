// The merged AnimatedContent reaches the served animation library's internals of this package (its scope implementation,
// size modifier and measure policy), as the library's own AnimatedContent does (no public API has them).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation

import androidx.collection.MutableScatterMap

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize

@JvmField
val Zero: Int = 0

// Packed size with both width and height set to Int.MIN_VALUE.
@JvmField
val UnspecifiedSize: Long = (Int.MIN_VALUE.toLong() and 0xffffffffL) or (Int.MIN_VALUE.toLong() shl 32)

/**
 * Keeps a snapshot list of the states currently on screen and a map from each of them to a
 * composable lambda, and derives the ContentTransform from transitionSpec once per transition
 * segment. While the scope's transition is in flight with a non-null size transform, it adds a
 * clip and the scope's size modifier. Each kept state is laid out in a key() group named by
 * contentKey, under a measure policy bound to the scope.
 */
@Composable
fun <S> AnimatedContent(
    transitionState: Transition<S>,
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    contentAlignment: Alignment,
    contentKey: (targetState: S) -> Any?,
    content: @Composable (targetState: S) -> Unit
) {
    // The scope is remembered only per transitionState, so a later layout direction does not reach
    // it; a later contentAlignment reaches it only through the write made while the transition is
    // settled.
    val layoutDir = LocalLayoutDirection.current
    val contentTransient = remember(transitionState) {
        AnimatedContentTransitionScopeImpl(transitionState, contentAlignment, layoutDir)
    }
    // A snapshot list, so adding, replacing or clearing entries recomposes the Layout content that
    // iterates it.
    val currentKeys = remember(transitionState) {
        mutableStateListOf(transitionState.currentState)
    }
    // Holds one lambda per kept state; it is rebuilt in full whenever the current or target state
    // has no entry.
    val contentMap = remember(transitionState) { MutableScatterMap<S, @Composable () -> Unit>() }
    val initState = transitionState.currentState
    val targetState = transitionState.targetState
    // If the current state has dropped out of the list (for example after an entry was replaced in
    // place), the list restarts with that state alone.
    if (!currentKeys.contains(initState)) {
        currentKeys.clear()
        currentKeys.add(initState)
    }
    if (initState == targetState) {
        if (currentKeys.size != 1 || currentKeys[0] != initState) {
            currentKeys.clear()
            currentKeys.add(initState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(initState)) {
            contentMap.clear()
        }
        // Alignment is written only while settled, so a transition already in flight keeps the
        // alignment it started with.
        contentTransient.contentAlignment = contentAlignment
    }
    // Replacing in place keeps the list order and the key() group, so the composition of an entry
    // whose contentKey matches is reused. Example: list [A, B] with current A, new target C where
    // contentKey(C) == contentKey(B) gives [A, C]; a C with no match gives [A, B, C].
    if (initState != targetState && !currentKeys.contains(targetState)) {
        // Replace the entry that shares the target's key, otherwise append the target.
        val index = currentKeys.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (index == -1) {
            currentKeys.add(targetState)
        } else {
            currentKeys.set(index, targetState)
        }
    }
    // Each lambda captures its own state, so every entry renders content for the state it was
    // built from and not for the latest target.
    if (!contentMap.containsKey(targetState) || !contentMap.containsKey(initState)) {
        contentMap.clear()
        currentKeys.forEach { stateForContent ->
            contentMap[stateForContent] = {
                content(stateForContent)
            }
        }
    }
    // Keyed on the segment (initial and target pair), so transitionSpec runs once per transition
    // and not on every recomposition.
    val transition = remember(contentTransient, transitionState.segment) {
        transitionSpec(contentTransient)
    }
    val sizeAnimationEnabled = remember(contentTransient) { mutableStateOf(false) }
    val sizeTransform = rememberUpdatedState(transition.sizeTransform)
    // A settled transition turns the size animation off. An in-flight one turns it on only when
    // sizeTransform is non-null. In every other case the flag keeps its last value, so it stays on
    // if sizeTransform becomes null mid-flight.
    if (contentTransient.transition.currentState == contentTransient.transition.targetState) {
        sizeAnimationEnabled.value = false
    } else if (sizeTransform.value != null) {
        sizeAnimationEnabled.value = true
    }
    var sizeModifier: Modifier = Modifier
    val sizeAnimation = if (sizeAnimationEnabled.value) {
        // The size animation exists only while the flag is on; with sizeAnimation null, no size
        // modifier is attached at all.
        val animation = contentTransient.transition.createDeferredAnimation(IntSize.VectorConverter)
        // Chosen once per animation instance. It clips unless clip is explicitly false, so a null
        // sizeTransform (null?.clip is null, not false) also clips.
        sizeModifier = remember(animation) {
            val currentSizeTransform = sizeTransform.value
            if (currentSizeTransform?.clip == false) Modifier else Modifier.clipToBounds()
        }
        animation
    } else {
        null
    }
    // Order is the caller's modifier, then the clip, then the size modifier.
    val layoutModifier = modifier.then(
        sizeModifier.then(
            // The served library's size modifier is the scope's inner SizeModifier (no element class); none while not animating.
            sizeAnimation?.let { contentTransient.SizeModifier(it, sizeTransform) } ?: Modifier
        )
    )
    // Remembered without keys, so the policy stays bound to the scope instance it first received.
    val measurePolicy = remember { AnimatedContentMeasurePolicy(contentTransient) }
    Layout(
        content = {
            currentKeys.forEach {
                // Keying by contentKey lets a state replaced by an equal-keyed one keep its
                // composition; a state with no map entry composes nothing.
                key(contentKey(it)) {
                    contentMap[it]?.invoke()
                }
            }
        },
        modifier = layoutModifier,
        measurePolicy = measurePolicy
    )
}
