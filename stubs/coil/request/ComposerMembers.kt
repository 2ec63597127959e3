// Library names: Composer members under the renamed names that the app's compiled-form Compose
// code calls (androidx.compose.runtime.Composer); each hands on to the real member.
@file:OptIn(InternalComposeApi::class)

package coil.request

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import kotlin.coroutines.CoroutineContext

/** Whether a body runs: its parameters changed, or the composer isn't skipping. */
@Suppress("UNUSED_PARAMETER")
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping
fun Composer.shouldCompose(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(flags, parametersChanged)
fun Composer.skipping(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(flags, parametersChanged)
fun Composer.skipping(): Boolean = skipping

/** Ends a node (true) or a replace group (false). */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.changedFloat(value: Float): Boolean = changed(value)
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
fun Composer.changedLong(value: Long): Boolean = changed(value)
fun Composer.skipToEnd() = skipToGroupEnd()
/** The current composition locals (the node's local map; app.exercise.GuideCardContent). */
fun Composer.currentContext(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** The compound key hash as compiled code reads it (a Long whose hashCode() is the Int hash). */
val Composer.compositeKeyHash: Long get() = compoundKeyHash.toLong() and 0xFFFFFFFFL

/** Composer.defaultsInvalid, called as a function. */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** Composer.defaultsInvalid under its Java getter name (app.core.AppUtils). */
fun Composer.getDefaultsInvalid(): Boolean = defaultsInvalid

/** ScopeUpdateScope.updateScope as a settable block: the restart lambda that recomposes the scope (`import coil.request.block`). */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.block: Function2<*, *, *>?
    get() = null
    set(value) {
        if (value != null) updateScope(value as (Composer, Int) -> Unit)
    }

/** Composer.skipping under the name isSkipping() (`import coil.request.isSkipping`). */
fun Composer.isSkipping(): Boolean = skipping

// More renamed Composer members (ui.dialog.RatingDialogUi; `import coil.request.<name>`).
fun Composer.startRestart(key: Int): Composer = startRestartGroup(key)
fun Composer.endRestart(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)
fun Composer.changedFunction(value: Any?): Boolean = changedInstance(value)
fun Composer.reuseNode() = useNode()
fun Composer.startReplace(key: Int) = startReplaceGroup(key)
/** The compound key hash (its hashCode() is the Int hash). */
val Composer.compoundKey: Long get() = compoundKeyHash.toLong() and 0xFFFFFFFFL
