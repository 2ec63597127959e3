/*
 * Checks a createCoroutine extension on two-argument functions. When the returned continuation is
 * resumed with success, it calls the block with the given receiver and a continuation that carries
 * the completion's context. The block's return value then goes to the completion. When it is
 * resumed with a failure, the block is skipped and the exception goes to the completion.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2

class CoroutineIntrinsicsTest {
    /**
     * A completion that only records the result it is resumed with, so each test can read what the
     * started coroutine ended with.
     */
    private class Completion(override val context: CoroutineContext) : Continuation<Any?> {
        var result: Result<Any?>? = null
        override fun resumeWith(result: Result<Any?>) { this.result = result }
    }

    @Test
    fun startedCoroutineRunsTheBlockWithItsReceiverAndContext() {
        val seen = mutableListOf<Any?>()
        val block = object : Function2<Any?, Continuation<Any?>, Any?> {
            override fun invoke(receiver: Any?, cont: Continuation<Any?>): Any? {
                seen += cont.context[CoroutineName]?.name; return "$receiver done"
            }
        }
        val named = Completion(CoroutineName("sync"))
        // The continuation is cast to take Unit and resumed with success; nothing runs until this
        // resume.
        block.createCoroutine("plan", named).let { @Suppress("UNCHECKED_CAST") (it as Continuation<Unit>).resumeWith(Result.success(Unit)) }
        val empty = Completion(EmptyCoroutineContext)
        block.createCoroutine("day", empty).let { @Suppress("UNCHECKED_CAST") (it as Continuation<Unit>).resumeWith(Result.success(Unit)) }
        // Under EmptyCoroutineContext the CoroutineName lookup gives null, which shows the block
        // sees the completion's own context rather than a fixed one.
        assertEquals(listOf("sync", null), seen)
        assertEquals("plan done", named.result!!.getOrNull())
        assertEquals("day done", empty.result!!.getOrNull())
    }

    @Test
    fun aFailedStartReachesTheCompletionWithoutRunningTheBlock() {
        var ran = false
        val block = object : Function2<Any?, Continuation<Any?>, Any?> {
            override fun invoke(receiver: Any?, cont: Continuation<Any?>): Any? { ran = true; return null }
        }
        val completion = Completion(EmptyCoroutineContext)
        @Suppress("UNCHECKED_CAST")
        (block.createCoroutine(null, completion) as Continuation<Unit>).resumeWith(Result.failure(IllegalStateException("x")))
        assertFalse(ran)
        assertEquals("x", completion.result!!.exceptionOrNull()!!.message)
    }
}
