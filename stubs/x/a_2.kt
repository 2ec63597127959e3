// Library name: androidx.arch.core's ArchTaskExecutor as compiled code reaches its disk-IO executor:
// g0() = getInstance(), b = its delegate, c = the delegate's disk-IO executor (executeOnDiskIO).
package x

import androidx.arch.core.executor.ArchTaskExecutor
import java.util.concurrent.Executor

class a_2 private constructor() {
    val b: a_2 get() = this

    val c: Executor = Executor { command -> ArchTaskExecutor.getInstance().executeOnDiskIO(command) }

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun g0(): a_2 = instance
    }
}
