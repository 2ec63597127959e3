package processing

import frames.Frame
import java.util.concurrent.Executor

/**
 * Processes a stream of frames off the caller's thread (app.subscribe2.SwitchFunction1 kind 15 is its frame sink): each
 * arriving frame replaces [latestFrame] and queues [processTask] on [executor]; the task works on the newest frame.
 */
class FrameProcessor(@JvmField val executor: Executor, @JvmField val processTask: Runnable) {
    @Volatile
    @JvmField
    var latestFrame: Frame? = null
}
