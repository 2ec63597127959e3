// Library name: Compose runtime's Composer.shouldExecute(parametersChanged, flags) (runtime 1.8; the served 1.7 has none),
// which compiled bodies call in that order (app.actions.ContentLambda, SwitchLambda): run the body when a parameter
// changed or the composer can't skip (as coil.request.shouldExecute does in the other order). `import
// androidx.compose.runtime.shouldExecute` at the call site.
package androidx.compose.runtime

@Suppress("UNUSED_PARAMETER")
fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || !skipping
