// Library names: runtime.ComposeOps is the runtime's top-level functions under their compiled-call names, the same object
// as coil.request.ComposeRuntime (set/updateNode = Updater.set, collectAsState, mutableStateOf, sideEffect, ...).
package runtime

typealias ComposeOps = coil.request.ComposeRuntime
