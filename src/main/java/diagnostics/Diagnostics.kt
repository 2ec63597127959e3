package diagnostics

import i3.b_2

/**
 * The app's diagnostics as WorkoutDoneShareFragment reaches them: logger().output.print(line) adds a line to the crash
 * report's log (as i3.b_2.A().a.b does), config().isDebugBuild() tells a debug build.
 */
object Diagnostics {
    @JvmStatic fun logger(): Logger = Logger

    @JvmStatic fun config(): Config = Config

    object Logger {
        @JvmField val output: Output = Output
    }

    object Output {
        fun print(line: String) = b_2.A().a.b(line)
    }

    object Config {
        fun isDebugBuild(): Boolean = life.enerjoy.justfit.BuildConfig.DEBUG
    }
}
