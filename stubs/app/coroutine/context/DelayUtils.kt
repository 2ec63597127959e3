// Library name: kotlinx.coroutines builders as compiled code calls them (DelayUtils.launch(scope,
// context, start, block, mask): a null context or start is the default; block is a suspend lambda
// class); each hands on to the real function.
package app.coroutine.context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("UNCHECKED_CAST")
object DelayUtils {
    @JvmStatic @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<*, *, *>,
        mask: Int = 0
    ): Job = scope.launch(
        context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT,
        block as suspend CoroutineScope.() -> Unit
    )

    /** The same launch of a suspend function of the scope (a Kotlin suspend lambda class such as CoroutineTaskRunner). */
    @JvmStatic
    @JvmName("launchSuspend")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (Any?) -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** The same launch of a suspend function typed on the scope (app.avatar.LoadCoroutine; gdpr.ConsentClickHandler names only the block). */
    @JvmStatic
    @JvmName("launchScoped")
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, start: CoroutineStart? = null, block: suspend (CoroutineScope) -> Unit, mask: Int = 0): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /**
     * The same launch of a suspend function of Any? returning Unit (app.background.BackgroundTask, which both forms above
     * take: this most specific one settles the call, ProfileUnitCallback kind 4).
     */
    @JvmStatic
    @JvmName("launchAnyUnit")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (Any?) -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** The same launch, under the name that frame-loop code calls. */
    @JvmStatic
    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic @JvmOverloads
    fun async(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<*, *, *>,
        mask: Int = 0
    ): Deferred<Any?> = scope.async(
        context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT,
        block as suspend CoroutineScope.() -> Any?
    )

    /** CoroutineScope(context). */
    @JvmStatic fun createScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** CoroutineScope(context). */
    @JvmStatic fun newScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** SupervisorJob(). */
    @JvmStatic fun createJob(): CompletableJob = SupervisorJob()

    /** SupervisorJob(). */
    @JvmStatic fun newJob(): CompletableJob = SupervisorJob()

    /** MainScope(). */
    @JvmStatic fun mainScope(): CoroutineScope = MainScope()

    /** GlobalScope. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmStatic fun defaultScope(): CoroutineScope = GlobalScope

    /** GlobalScope. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmStatic fun getScope(): CoroutineScope = GlobalScope

    /** coroutineScope(block). */
    suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)

    /** coroutineScope with a suspend lambda class. */
    @JvmName("runScopedLambda")
    suspend fun runScoped(block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** withContext(context, block) with a suspend lambda class. */
    suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** delay(millis). */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}

/** kotlinx.coroutines dispatchers as compiled code reads them. */
object DispatcherHolder {
    @JvmField val dispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
    @JvmField val DISPATCHER: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
}
