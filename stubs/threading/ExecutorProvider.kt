// Library name: CameraXExecutors.directExecutor() (runs each task on the calling thread).
package threading

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

object ExecutorProvider {
    @JvmStatic fun direct(): Executor = CameraXExecutors.directExecutor()
}
