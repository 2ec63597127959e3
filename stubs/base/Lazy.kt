// Library name: Kotlin's Lazy under the name base.Lazy (app.subscribe.SelectionState).
package base

typealias Lazy<T> = kotlin.Lazy<T>
