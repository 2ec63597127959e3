package instanceid

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Records the app instance id once its task completes; kind tells which listener. */
class InstanceIdCompleteListener(val kind: Int) : OnCompleteListener<String?> {
    override fun onComplete(task: Task<String?>) {
        if (task.isSuccessful) instanceId = task.result
    }

    companion object {
        var instanceId: String? = null
    }
}
