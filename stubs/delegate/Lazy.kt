// Library name: Kotlin's Lazy under the name delegate.Lazy (app.settings2.ViewModelOwnerLookup's view-model holder).
package delegate

typealias Lazy<T> = kotlin.Lazy<T>
