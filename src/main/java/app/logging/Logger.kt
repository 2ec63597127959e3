package app.logging

import diagnostics.Diagnostics

/**
 * The crash report's log under the names app.actions.StateGetter calls (Logger.instance().output.log(line), kind 10's
 * "page viewed" lines): diagnostics.Diagnostics' logger, whose output adds a line to the crash report's log.
 */
object Logger {
    @JvmStatic fun instance(): Logger = this

    val output: Output get() = Output

    object Output {
        fun log(line: String) = Diagnostics.logger().output.print(line)
    }
}
