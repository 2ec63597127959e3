// Library name: the coroutine scope that the runtime's rememberCoroutineScope remembers (kotlinx CoroutineScope) under
// the name that app.guide2.GuideQuestionLambda casts it to.
package scope

typealias CompositionCoroutineScope = kotlinx.coroutines.CoroutineScope
