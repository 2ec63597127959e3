// Library members as app.dispatch3.ThunkDispatcher's client builders call them (same package, so its lines stay as
// written): OkHttp's Builder a = addInterceptor, b/c/d = connect/read/write timeout in seconds, and
// OkHttpClient(builder) = builder.build() (the library's constructor is internal).
package app.dispatch3

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal fun OkHttpClient.Builder.a(interceptor: Interceptor): OkHttpClient.Builder = addInterceptor(interceptor)
internal fun OkHttpClient.Builder.b(seconds: Long): OkHttpClient.Builder = connectTimeout(seconds, TimeUnit.SECONDS)
internal fun OkHttpClient.Builder.c(seconds: Long): OkHttpClient.Builder = readTimeout(seconds, TimeUnit.SECONDS)
internal fun OkHttpClient.Builder.d(seconds: Long): OkHttpClient.Builder = writeTimeout(seconds, TimeUnit.SECONDS)
internal fun OkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

/** runtime-saveable's Saver.save (a member extension of SaverScope) as compiled code calls it: save(scope, value). */
internal fun <T, S : Any> androidx.compose.runtime.saveable.Saver<T, S>.save(
    scope: androidx.compose.runtime.saveable.SaverScope,
    value: T
): S? = with(scope) { this@save.run { save(value) } }

/**
 * Kind 22 is CoroutineLiveData's block-runner onDone (`blockRunner = null`): n is that private field of the live data
 * (androidx.lifecycle.CoroutineLiveData), reached by reflection; on another LiveData it holds nothing.
 */
internal var androidx.lifecycle.LiveData<*>.n: Any?
    get() = blockRunnerField(this)?.get(this)
    set(value) {
        blockRunnerField(this)?.set(this, value)
    }

private fun blockRunnerField(liveData: androidx.lifecycle.LiveData<*>): java.lang.reflect.Field? =
    try {
        liveData.javaClass.getDeclaredField("blockRunner").apply { isAccessible = true }
    } catch (e: NoSuchFieldException) {
        null
    }
