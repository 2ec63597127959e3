// Library name: Kotlin's Function4 over any values (a suspend block of three inputs and its completion).
package app.functions

typealias QuadFunction = kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
