// Library names: Compose's Composer and its members as app.actions.ComposeLambda
// calls them: shouldRender(flags, changed) = shouldExecute, hasChanged/hasChangedInstance = changed/changedInstance,
// remembered/updateRemembered = rememberedValue/updateRememberedValue, skipGroup = skipToGroupEnd, startGroup(key) =
// startReplaceGroup (closed by coil.request.endGroup(false)). Imports added at the call site.
package runtime

import androidx.compose.runtime.Composer

@Suppress("UNUSED_PARAMETER")
fun Composer.shouldRender(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping
fun Composer.hasChanged(value: Any?): Boolean = changed(value)
fun Composer.hasChangedInstance(value: Any?): Boolean = changedInstance(value)
fun Composer.remembered(): Any? = rememberedValue()
fun Composer.updateRemembered(value: Any?) = updateRememberedValue(value)
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
