// Stand-in for Crashlytics' metadata write task (kind 3: the user id): nothing is written to disk here (crash reporting
// is not rebuilt); the pending mark of the value is cleared as the write would.
package host

import logging.SessionLogger

class RouterTask(val metadata: SessionLogger.Metadata, val kind: Int) : Runnable {
    override fun run() {
        val reference = metadata.lastValue
        synchronized(reference) { reference.set(reference.reference, false) }
    }
}
