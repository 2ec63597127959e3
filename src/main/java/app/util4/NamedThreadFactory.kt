package app.util4

import app.ui.NamedRunnable
import java.io.Serializable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Thread factory with naming modes:
 * mode 0 numbers threads as "PlayBillingLibrary-N", mode 1 gives every thread the same name,
 * mode 2 creates plain threads numbered after the given prefix.
 */
class NamedThreadFactory : ThreadFactory {
  private val mode: Int
  // Wrapped ThreadFactory, or the name prefix in mode 2
  private val prefix: Any
  // Thread counter, or the fixed thread name in mode 1
  private val counter: Serializable

  constructor(@Suppress("UNUSED_PARAMETER") connection: BillingConnection) {
    mode = 0
    prefix = Executors.defaultThreadFactory()
    counter = AtomicInteger(1)
  }

  constructor(threadName: String, mode: Int) {
    this.mode = mode
    when (mode) {
      2 -> {
        prefix = threadName
        counter = AtomicInteger(1)
      }
      else -> {
        prefix = Executors.defaultThreadFactory()
        // Every thread from this factory gets this same name.
        counter = threadName
      }
    }
  }

  override fun newThread(r: Runnable?) = when (mode) {
    0 -> {
      val thread = (prefix as ThreadFactory).newThread(r)
      // getAndIncrement starts at 1, so threads are named "PlayBillingLibrary-1",
      // "PlayBillingLibrary-2", and so on.
      thread.name = "PlayBillingLibrary-" + (counter as AtomicInteger).getAndIncrement()
      thread
    }
    1 -> {
      val thread = (prefix as ThreadFactory).newThread(NamedRunnable(r, 1))
      thread.name = counter as String
      thread
    }
    else -> Thread(NamedRunnable(r!!), prefix as String + (counter as AtomicInteger).getAndIncrement())
  }
}
