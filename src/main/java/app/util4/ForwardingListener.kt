package app.util4

import app.callback.Listener
import app.config.DefaultConfig
import app.coroutine4.ProductDetailsListener
import app.request.Registry
import app.request.Response2
import app.review2.ReportSession

/**
 * Hands each received value to [delegate]; [mode] selects how the delegate is called.
 * In mode 2 the delegate must be set before the first call.
 */
class ForwardingListener(var delegate: Any? = null, val mode: Int = 2) : Listener {
  override fun accept(t: Any?) {
    when (mode) {
      0 -> {
        val frm = t as ChooseCombiner
        // The delegate always receives empty lists.
        val message = DiffCallback(ArrayList(), ArrayList(), 0)
        (delegate as ProductDetailsListener).onProductDetails(frm, message)
      }
      1 -> {
        val frm = t as ChooseCombiner
        (delegate as DefaultConfig).select(frm)
      }
      2 -> {
        ((delegate as Listener?) ?: throw NullPointerException("Listener is not set.")).accept(t)
      }
      3 -> {
        // A missing result is passed on as code -3
        val rs = t as Response2? ?: Response2(-3)
        (delegate as ReportSession).onResult(rs)
      }
      else -> {
        // Delivers the result once to every callback waiting under this key
        val rs = t as Response2?
        val copy: ArrayList<*>
        val tag = delegate as String
        synchronized(Registry.lock) {
          // With no callbacks waiting under this tag, the result is dropped.
          val callbacks = Registry.pendingCallbacks[tag] as ArrayList<*>? ?: return
          // The list is removed under the lock, so each waiting list gets at most one result.
          Registry.pendingCallbacks.remove(tag)
          copy = callbacks
        }
        // Callbacks run after the lock is released, so other threads are not held up while they
        // execute.
        var i = 0
        while (i < copy.size) {
          (copy[i] as Listener).accept(rs)
          i += 1
        }
      }
    }
  }
}
