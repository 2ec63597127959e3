// Library name: CameraXExecutors.newSequentialExecutor (tasks of the given executor run one at a time, in order).
package executors

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

fun SerialExecutor(executor: Executor): Executor = CameraXExecutors.newSequentialExecutor(executor)
