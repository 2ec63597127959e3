// Library name: Kotlin's Lazy under the name lazyref.LazyValue.
package lazyref

typealias LazyValue = Lazy<Any?>
