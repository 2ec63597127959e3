// Library names: Media3's ConditionVariable (androidx.media3.common.util)
// (b() blockUninterruptible), and a background executor (k3.b_2.r(): one worker thread,
// as Media3's BackgroundExecutor gives, which this Media3 version doesn't hold).
package k3

import androidx.media3.common.util.ConditionVariable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

fun ConditionVariable.b() = blockUninterruptible()

internal val backgroundExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }
