// Library name: delegates.LazyFactory is Kotlin's lazy under another name (lazyinit.LazyKt: create = lazy).
package delegates

typealias LazyFactory = lazyinit.LazyKt
