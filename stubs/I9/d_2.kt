// Stand-in for Firebase installations' API as the realtime config client reads it (dispatch.TaskRunnable kind 1):
// d() the installation id task, c() the installation token task.
package I9

import com.google.android.gms.tasks.Task

interface d_2 {
    fun d(): Task<*>

    fun c(): Task<*>
}
