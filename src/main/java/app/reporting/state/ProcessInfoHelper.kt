/*
 * Lists this app's running processes that share its uid and turns each into a record built through
 * a Z_2 builder, whose a() returns an a0_2. getRunningProcesses filters ActivityManager's process
 * list by uid and fills a, b, c and d from the process name, pid and importance, and from a name
 * match. getCurrentProcessInfo reuses that list to find the calling pid. When the pid is absent it
 * builds a fallback record from the platform's own process-name call.
 */
package app.reporting.state

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.helpers2.D0_2
import app.helpers2.Z_2
import app.helpers2.a0_2

/**
 * 进程信息获取
 */
object ProcessInfoHelper {

    /**
     * 获取所有当前应用进程
     */
    @JvmStatic
    fun getRunningProcesses(context: Context): ArrayList<D0_2> {
        // Only processes whose uid equals this one are kept, so other apps' processes never reach
        // the result.
        val applicationUid = context.applicationInfo.uid
        // Compared with each process name to set d, so d is true only for the process named like
        // applicationInfo.processName.
        val currentProcessName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing service or a null process list both give an empty list, and then an empty
        // ArrayList is returned.
        val processes: List<ActivityManager.RunningAppProcessInfo> = when (activityManager) {
            null -> listOf<ActivityManager.RunningAppProcessInfo>()
            else -> activityManager.runningAppProcesses ?: listOf()
        }

        // Filtering runs on a mutable copy made by toMutableList, so removeIf never touches the
        // list ActivityManager returned.
        val sameUidProcesses = processes.toMutableList()
        sameUidProcesses.removeIf {
            it.uid != applicationUid
        }
        val processInfos = ArrayList<D0_2>()
        sameUidProcesses.forEach {
            // One process with a null name throws and aborts the whole call, returning no partial
            // list.
            val processName = it.processName ?: throw NullPointerException("Null processName")
            val processInfo: a0_2 = Z_2().run {
                a = processName
                b = it.pid
                // Each field assignment is followed by setting one bit of e: 1 after b, 2 after c
                // and 4 after d, so every finished record has e = 7.
                e = (e.toInt() or 1).toByte()
                c = it.importance
                e = (e.toInt() or 2).toByte()
                d = processName == currentProcessName
                e = (e.toInt() or 4).toByte()
                // a() is called last, after all fields and bits are set, and yields the a0_2 added
                // to the list.
                a()
            }
            processInfos.add(processInfo)
        }
        return processInfos
    }

    /**
     * 当前进程信息获取
     */
    fun getCurrentProcessInfo(context: Context): D0_2 {
        val myPid = Process.myPid()
        // The lookup matches on b, which holds the pid set in getRunningProcesses; the cast to
        // a0_2 is what exposes b.
        val currentProcess = this.getRunningProcesses(context)
            .find {
                (it as a0_2).b == myPid
            }
        if (currentProcess != null) {
            return currentProcess
        }
        // The comparison is strictly greater than TIRAMISU, so API 34 and up use
        // Process.myProcessName, while API 33 and below use Application.getProcessName, with null
        // mapped to "".
        val processName = when (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            true -> Process.myProcessName()
            else -> Application.getProcessName() ?: ""
        }
        // The fallback record has importance 0 and d false, and e ends as 1 | 2 | 4 = 7, the same
        // bits the listed records carry.
        return Z_2().run {
            a = processName
            b = myPid
            e = (e.toInt() or 1).toByte()
            c = 0
            d = false
            e = (e.toInt() or 2 or 4).toByte()
            a()
        }
    }

}
