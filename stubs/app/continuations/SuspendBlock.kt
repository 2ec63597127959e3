@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Library name: Kotlin's SuspendLambda (internal to Kotlin: a Kotlin subclass suppresses INVISIBLE_REFERENCE).
package app.continuations

typealias SuspendBlock = kotlin.coroutines.jvm.internal.SuspendLambda
