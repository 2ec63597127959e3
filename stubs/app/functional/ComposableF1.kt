// Library name: a compiled composable lambda with one receiver/argument: (scope, composer, changed) -> Any? (Function3).
package app.functional

typealias ComposableF1 = Function3<Any?, Any?, Any?, Any?>
