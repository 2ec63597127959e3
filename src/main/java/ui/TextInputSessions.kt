/*
 * Starts a text input session for a modifier node. It requires the node to be attached and rejects
 * the call when the node's input state already yields a value for the text input local. Otherwise
 * it hands the block to the root's input owner, and it never returns normally.
 */
package ui

import app.ui.text.StepSource
import layout.DelegateHelper
import layout.TextInputRoot
import locals.SessionState
import nodes.ModifierNode
import coil.request.ComposeRuntime
import coil.request.CompositionLocal
import app.workout.coroutines.WorkoutSuspendLambda

private val textInputModifier = CompositionLocal(DefaultTextInputModifier)

suspend fun establishTextInputSession(
    source: StepSource,
    block: WorkoutSuspendLambda
): Nothing {
    // A detached node fails this require with an IllegalArgumentException; a source that is not a
    // ModifierNode fails the cast first.
    require((source as ModifierNode).node.isAttached) { "establishTextInputSession called from an unattached node" }
    val root = DelegateHelper.findRoot(source)
    val inputState = DelegateHelper.findNode(source).inputState as SessionState
    // A parent input session cannot be used here
    if (ComposeRuntime.readLocal(inputState, textInputModifier) != null) {
        throw ClassCastException()
    }
    startSession(root, block)
}

/**
 * The cast throws if the root is not a TextInputOwner.
 */
private suspend fun startSession(root: TextInputRoot, function: Function2<*, *, *>): Nothing {
    (root as TextInputOwner).runInputSession(function)
}
