// Library names: Composer members under the short names that compiled-form code calls
// (androidx.compose.runtime.Composer); each hands on to the real member.
@file:OptIn(InternalComposeApi::class)

package M0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

fun Composer.Y(key: Int): Composer = startRestartGroup(key)
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
fun Composer.W(key: Int) = startReplaceGroup(key)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/** Whether the body runs: its parameters changed, or the composer isn't skipping. */
@Suppress("UNUSED_PARAMETER")
fun Composer.O(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping
fun Composer.R() = skipToGroupEnd()
fun Composer.L(): Any? = rememberedValue()
fun Composer.h0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.c(value: Float): Boolean = changed(value)
fun Composer.e(value: Long): Boolean = changed(value)
fun Composer.j(local: CompositionLocal<*>): Any? = consume(local)
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.a0() = startReusableNode()
fun <T> Composer.k(factory: () -> T) = createNode(factory)
fun Composer.k0() = useNode()
fun Composer.T() = startDefaults()
fun Composer.q() = endDefaults()
fun Composer.y(): Boolean = defaultsInvalid
fun Composer.A(): Boolean = skipping
val Composer.S: Boolean get() = inserting
/** The compound key hash as compiled code reads it (a Long whose hashCode() is the Int hash). */
val Composer.T: Long get() = compoundKeyHash.toLong() and 0xFFFFFFFFL

/** ScopeUpdateScope.updateScope under its short name: the block that recomposes the scope. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    set(block) {
        if (block != null) updateScope(block as (Composer, Int) -> Unit)
    }
