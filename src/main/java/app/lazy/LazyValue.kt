package app.lazy

/** A value made on first use (Kotlin's lazy as a class Java code can name: app.subscribe.PromoHelper.lazyValue). */
class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
