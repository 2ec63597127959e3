// Library name: Compose foundation's MutatorMutex.mutate in its compiled static form (StateSyncCoroutine).
package mutation

import androidx.compose.foundation.MutatorMutex

suspend fun <R> mutateWith(mutex: MutatorMutex, block: suspend () -> R): R = mutex.mutate(block = block)
