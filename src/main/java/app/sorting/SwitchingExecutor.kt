/*
 * Kinds 0 and 2 run the command at once on the calling thread, kind 1 drops it, and other kinds
 * hand it on.
 */
package app.sorting

import java.util.concurrent.Executor

class SwitchingExecutor(@JvmField val kind: Int) : Executor {
    private fun skip(runnable: Runnable) {}

    override fun execute(command: Runnable) = when (kind) {
        0 -> command.run()
        1 -> {}
        2 -> command.run()
        else -> x.a_2.g0().b.c.execute(command)
    }
}
