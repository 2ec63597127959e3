package repositories

import app.provider.SingletonProvider

/** The app's shared repositories, each made on first use: templateRepository is the workout and template repository. */
object Repositories {
    @JvmField
    val templateRepository: Lazy<Any?> = lazy(SingletonProvider(27))
}
