/*
 * Captures uncaught exceptions: once per registered listener it builds a small JSON report and
 * writes it to topic.json under the ErrorAttachment external files directory. The report holds the
 * cuid, the session id and, when the s2s config is ready, the s2s device id. After that it saves
 * the exception message and a timestamp as JSON in SharedPreferences. Last, it hands the exception
 * to defaultHandler when one is set, or kills the process itself.
 */
package crash.report

import android.content.Context
import android.content.SharedPreferences
import app.achievement.WsUserInfoStore
import app.config2.AccountS2sConfigManager
import app.config2.CrashListener
import app.config2.RemoteConfigReader
import app.config3.TagLogger
import deviceid.DeviceIdProvider
import app.mainthread.MainThreadHelper
import com.google.gson.Gson
import com.welletix.ids.IDs
import core.AppCore
import java.io.File
import java.io.FileWriter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.system.exitProcess

object CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Created when the object is first touched, so AppCore.app() must already return the
     * application by then.
     */
    val crashPrefs: SharedPreferences =
        AppCore.app().getSharedPreferences("AppCrashes", Context.MODE_PRIVATE)
    val gson = Gson()
    /**
     * When this is left null, uncaughtException ends the process itself instead of delegating.
     */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Copy-on-write lets uncaughtException iterate while other threads add or remove listeners.
     * Each entry rewrites the same topic.json file, so with no listeners no file is written.
     */
    val listeners = CopyOnWriteArrayList<CrashListener>()
    /**
     * The order matters: the file writes and saveCrashInfo run first, because the default handler
     * or killProcess usually ends the process.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        listeners.forEach { listener ->
            try {
                val appcontext: Context = MainThreadHelper.getMainContext()
                // getExternalFilesDir returns null when shared storage is unavailable, and that
                // case skips the write below.
                val externalFilesDir = appcontext.getExternalFilesDir("ErrorAttachment")
                var file: File? =null
                if (externalFilesDir == null) {
                    file = null
                }else{
                    if (!externalFilesDir!!.exists()) {
                        externalFilesDir!!.mkdirs()
                    }
                    file = File(externalFilesDir, "topic.json")
                }

                if (file == null) {
                    TagLogger.message {
                        val className = "file is null"
                        return@message className
                    }
                    // Leaves only this listener's iteration, so the crash info is still saved and
                    // delegation still happens.
                    return@forEach
                }

                val json = HashMap<String, Any>()
                // cuid
                var cuid = ""
                // Any failure while resolving the id leaves cuid as the empty string rather than
                // aborting the report.
                try {
                    DeviceIdProvider.initCuid()
                    // 获取用户标识
                    val customerUserId = IDs.instance.getCUID()
                    val idResult = DeviceIdProvider.toCustomerUserIdResult(customerUserId)
                    DeviceIdProvider.reportError(idResult.error, idResult.id, "cuid")
                    cuid = idResult.id
                }catch (ignored: Exception){}
                json["cuid"]= cuid
                // client_device_id
                json["client_device_id"] =  AppCore.getSessionId() ?: ""
                json["client"] = HashMap<String,Any>()
                // s2s
                if (AccountS2sConfigManager.isReady) {
                    val clientMap = WsUserInfoStore.wsDeviceId.takeIf { it.isNotEmpty() }
                    json["s2s_device_id"] = clientMap ?: ""
                    json["s2s"] = HashMap<String,Any>()
                }

                val jsonText = Gson().toJson(json)

                // 文件输出流对象
                val outStream = FileWriter(file)
                // 将内容转为字符串缓冲区的方式写入到磁盘
                outStream.use { outWriter ->
                    outWriter.write(jsonText)
                }
                TagLogger.message {
                    return@message "crash report written"
                }
            } catch (ex: Exception) {
                // Exceptions from one iteration are logged and swallowed, so the remaining
                // listeners and the final delegation still run.
                TagLogger.message {
                    return@message "crash report error: ${ex.message}"
                }
            }
        }

        // 保存错误日志到本地
        val zonedDateTime = ZonedDateTime.now().format(DateTimeFormatter.ISO_ZONED_DATE_TIME);
        val crashInfo = CrashInfo(e.message, zonedDateTime)
        // Stored under a single key, so each crash overwrites the previous record.
        saveCrashInfo(crashInfo)
        // 如果系统Handler不为空，交给它处理，否则杀死应用进程
        if (defaultHandler != null) {
            defaultHandler!!.uncaughtException(t, e)
        } else {
            // 杀死该应用进程
            android.os.Process.killProcess(android.os.Process.myPid())
            // Reached only if killProcess returns, and it exits with status 10.
            exitProcess(10)
        }
    }
    /**
     * Uses commit rather than apply so the write finishes synchronously before the process dies. A
     * null argument is serialized by Gson as "null", and failures are only printed.
     */
    fun saveCrashInfo(crashInfo: CrashInfo?) {
        try {
            // 持久化保存到SharedPreferences里
            val jsonCrashInfo: String = gson.toJson(crashInfo)
            crashPrefs.edit().putString("crashInfo", jsonCrashInfo).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
