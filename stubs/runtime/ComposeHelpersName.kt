// Library names: Compose runtime's top-level functions in compiled form under runtime.ComposeHelpers (app.guide2's
// GuideQuestionLambda, BodyTypeContentLambda): the same object as coil.request.ComposeRuntime (set = Updater.set,
// updateChangedFlags, createCoroutineScope = createCompositionCoroutineScope).
package runtime

typealias ComposeHelpers = coil.request.ComposeRuntime
