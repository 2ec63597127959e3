// Stands in for DataStore's internal store core as compiled code reads it (CoroutineTaskRunner kinds 13-15, the
// merged state mapping of app.background.MappingCollector and app.coroutine.SuspendBlock kind 7): d0_2 the store's
// state (a its version), c_2 Data (b its value), e0_2 UnInitialized, W_2 ReadException (b), K_2 Final (b); A_2 a
// store that keeps its value in memory (c.a the context reads run in, h its state cache: the flow a, the current
// state a(), l its update actor); m_2 its blocks (0 a collector starts, 2 read the state), n_2 a collector ends,
// M_2 an update message; V_2 a directory observer shared by the watchers of its files, U_2 a watcher's disposer.
@file:Suppress("UNCHECKED_CAST")

package M2

import android.os.FileObserver
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

sealed class d0_2<T>(@JvmField val a: Int)

class c_2<T>(@JvmField val b: T, version: Int) : d0_2<T>(version)

object e0_2 : d0_2<Any?>(-1)

class W_2<T>(@JvmField val b: Throwable, version: Int) : d0_2<T>(version)

class K_2<T>(@JvmField val b: Throwable) : d0_2<T>(Int.MAX_VALUE)

class A_2(
    private val initialValue: Any?,
    readContext: CoroutineContext = Dispatchers.IO,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) {
    class ReadContext(@JvmField val a: CoroutineContext)

    class StateCache {
        @JvmField val a = MutableStateFlow<d0_2<*>>(e0_2)

        fun a(): d0_2<*> = a.value
    }

    class UpdateActor(@JvmField val b: CoroutineScope, private val consume: suspend (Any?) -> Unit) {
        @JvmField val d = cc.e_2(Channel(Channel.UNLIMITED))
        @JvmField val e = I5.b_2(AtomicInteger(0), 0)

        suspend fun consume(message: Any?) = consume.invoke(message)
    }

    @JvmField val c = ReadContext(readContext)
    @JvmField val h = StateCache()
    @JvmField val l = UpdateActor(scope) { message -> update(message as M_2) }

    internal val collectors = AtomicInteger()

    internal fun readState(): d0_2<*> {
        if (h.a() is e0_2) {
            h.a.value = c_2(initialValue, 0)
        }
        return h.a()
    }

    private suspend fun update(message: M_2) {
        try {
            val current = readState()
            if (current !is c_2<*>) {
                throw (current as? W_2<*>)?.b ?: (current as? K_2<*>)?.b ?: IllegalStateException(current.toString())
            }
            val transform = message.transform as suspend (Any?) -> Any?
            val newValue = withContext(message.callerContext) { transform(current.b) }
            if (newValue != current.b) {
                h.a.value = c_2(newValue, current.a + 1)
            }
            message.ack.complete(newValue)
        } catch (e: Throwable) {
            message.ack.completeExceptionally(e)
        }
    }
}

class m_2(private val store: A_2, private val completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> store.collectors.incrementAndGet()
        else -> store.readState()
    }
}

class n_2(private val store: A_2, private val completion: Any?) : suspend (Any?, Throwable?) -> Any? {
    override suspend fun invoke(collector: Any?, cause: Throwable?): Any? = store.collectors.decrementAndGet()
}

class M_2(
    @JvmField val transform: Any?,
    @JvmField val ack: CompletableDeferred<Any?>,
    @JvmField val lastState: Any?,
    @JvmField val callerContext: CoroutineContext,
)

class V_2(path: String) : FileObserver(path, FileObserver.MOVED_TO or FileObserver.CLOSE_WRITE) {
    @JvmField val a: MutableSet<(String?) -> Unit> = LinkedHashSet()

    override fun onEvent(event: Int, path: String?) {
        val listeners = synchronized(b) { a.toList() }
        listeners.forEach { it(path) }
    }

    companion object {
        @JvmField val b = Any()
        @JvmField val c: MutableMap<String, Any> = HashMap()
    }
}

class U_2(private val kind: Int, private val path: String, private val listener: (String?) -> Unit) : () -> Unit {
    override fun invoke() {
        synchronized(V_2.b) {
            val observer = V_2.c[path] as V_2? ?: return
            observer.a.remove(listener)
            if (observer.a.isEmpty()) {
                V_2.c.remove(path)
                observer.stopWatching()
            }
        }
    }
}
