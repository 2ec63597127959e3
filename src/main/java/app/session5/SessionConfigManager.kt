/*
 * Keeps one EventStore read from a DataStore in memory and answers whether its interval has passed
 * since the last event. Construction launches a coroutine on backgroundDispatcher that reads the
 * config and writes it back. Later reads come from the cache.
 */
package app.session5

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import time.WorkoutPlayBinding
import androidx.datastore.core.DataStore

class SessionConfigManager(
  private val backgroundDispatcher: CoroutineContext,
  private val timeProvider: WorkoutPlayBinding,
  private val sessionConfigsDataStore: DataStore<app.session5.EventStore>
) {
  private val cachedSessionConfig = AtomicReference<EventStore>()

  init {
    CoroutineScope(backgroundDispatcher).launch {
      saveSessionConfig(getSessionConfig())
    }
  }

  fun getSessionConfig(): EventStore {
    if (cachedSessionConfig.get() == null) {
      // Blocks until the stored config has been read
      val newConfig = runBlocking(EmptyCoroutineContext) { sessionConfigsDataStore.data.first() }
      while (!cachedSessionConfig.compareAndSet(null, newConfig) && cachedSessionConfig.get() == null);
    }
    return cachedSessionConfig.get()
  }

  fun isIntervalElapsed(): Boolean {
    val lastEventTime = getSessionConfig().lastEventTime
    val intervalSeconds = getSessionConfig().intervalSeconds
    // It is true when either field is null. For example, lastEventTime 100, interval 60 and
    // current time 170 give 70 >= 60, so true.
    return lastEventTime == null || intervalSeconds == null || timeProvider.currentTime().seconds - lastEventTime >= intervalSeconds
  }

  suspend fun saveSessionConfig(config: EventStore) {
    try {
      // The transform ignores the stored value and replaces it whole with config.
      sessionConfigsDataStore.updateData({
        config
      })
    } catch (e: IOException) {
      e.toString()
    }
  }

}
