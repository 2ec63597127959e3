// Stand-in for Compose ui's AutofillNode id source (the library's private counter, not public): the next id is idCounter.addAndGet(1).
package app.ids

import java.util.concurrent.atomic.AtomicInteger

val idCounter = AtomicInteger()
