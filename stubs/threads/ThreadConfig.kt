// Stand-ins for a library thread factory's settings (priority, optional StrictMode policy) and a task's result holder.
package threads

import android.os.StrictMode

class ThreadConfig(val priority: Int, val policy: StrictMode.ThreadPolicy?)

class TaskResult<T> {
    var result: T? = null
    var failure: Exception? = null

    fun setValue(value: T) { result = value }
    fun setError(e: Exception) { failure = e }
}
