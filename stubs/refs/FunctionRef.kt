// Library name: Kotlin's compiled function reference (kotlin.jvm.internal.FunctionReference) under the name that
// app.guide.ui.GuideScreenLambda's constructor takes (the list page's item click handed on as a function reference).
package refs

typealias FunctionRef = kotlin.jvm.internal.FunctionReference
