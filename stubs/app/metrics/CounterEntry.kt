// Stand-in for firebase-perf's Counter (not served): a named count.
package app.metrics

import java.util.concurrent.atomic.AtomicLong

class CounterEntry(@JvmField val name: String) {
    @JvmField val count = AtomicLong()
}
