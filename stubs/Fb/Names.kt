// Library names: the Kotlin coroutine interface under its short name.
package Fb

typealias d_2<T> = kotlin.coroutines.Continuation<T>
