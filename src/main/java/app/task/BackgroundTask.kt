/*
 * Runs one of four background jobs chosen by the kind code. The jobs are: fetching a key from a
 * URL and waking a waiting thread; querying an ID provider and passing the ids to three handlers;
 * building and posting a JSON batch of saved records and then reporting the outcome; or measuring
 * text inside a nested snapshot. The constructor slots are untyped, and run() picks a private
 * routine that casts them to the types that job needs, so the kind and the slot contents must
 * match. Outcomes go out through the passed objects, an EventBus post, or snapshot changes applied
 * at the end.
 */
package app.task

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.os.Trace
import android.util.Pair
import app.beatmap.CursorUtil
import app.billing.SharedUtils
import app.config3.TagLogger
import style.TextLayoutBuilder
import androidx.compose.ui.text.TextStyle as TextStyle2
import app.ids.IdResultHandler
import app.ids.IdType
import app.prefs.AppLogger
import app.remoteconfig.EventBatch
import app.review2.ReportSession
import app.util8.AppHelpers
import com.google.firebase.messaging.p_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.welletix.ids.IDsProvider
import environment.AppEnvironment
import events.EventsClient
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import layout.TextMeasurer
import model.PriorityTag
import model.SavedRecord
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import session.SessionInfo
import snapshot.Lock2
import androidx.compose.runtime.snapshots.MutableSnapshot
import snapshot.applyChanges
import snapshot.commit
import snapshot.makeCurrent
import snapshot.restore
import snapshot.takeNestedSnapshot
import androidx.compose.ui.unit.Density
import util.concurrent.EventBus
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection

/**
 * A caller building this directly must put objects in the slots in the order the chosen routine
 * casts them. A mismatch fails with ClassCastException when run() executes, not at construction.
 */
class BackgroundTask(
    @JvmField val `fun`: Any?,           // URL / Context / record list / text
    @JvmField val arg0: Any?,            // result holder / id handler / session info / style
    @JvmField val arg1: Any?,            // key id / cuid / event reporter / text string
    @JvmField val arg2: Any?,            // lock / id handler / report session / density
    @JvmField val arg3: Any?,            // condition / id handler / chance / measure params
    @JvmField val kind: Int
) : Runnable {

    /**
     * Fixes kind to 1 and reorders the arguments: context goes to `fun`, the gaid handler to arg0,
     * cuid to arg1, the cuid handler to arg2 and the install-id handler to arg3, which is the
     * layout run1 reads back.
     */
    constructor(
        cuid: String,
        context: Context,
        gaidHandler: IdResultHandler,
        cuidHandler: IdResultHandler,
        installIdHandler: IdResultHandler
    ) : this(context, gaidHandler, cuid, cuidHandler, installIdHandler, 1)

    override fun run() {
        // Any kind other than 0, 1 or 2, negative values included, falls through to the text
        // measurement job.
        when (kind) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            else -> run3()
        }
    }

    private fun run0() {
        val openIdKeyUrl = `fun` as URL
        val result = arg0 as Ref.ObjectRef<String?>
        val kid = arg1 as String
        val lock = arg2 as ReentrantLock
        val cond = arg3 as Condition
        // The connection is wrapped for Firebase performance monitoring before any read, and the
        // cast requires the URL to open an HttpURLConnection.
        val conn = FirebasePerfUrlConnection.instrument(openIdKeyUrl.openConnection()) as HttpURLConnection

        // The finally block signals the condition whether the read succeeded or threw, so a thread
        // waiting on cond is woken in every case; on failure result.element keeps whatever it held
        // before.
        try {
            val inputStream = conn.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            val response: String = SharedUtils.readToString(reader)

            conn.inputStream.close()
            // The response must be a JSON object; optString returns the value under the kid key,
            // or an empty string when the key is absent, e.g. {"k1":"abc"} with kid "k1" yields
            // "abc".
            result.element = JSONObject(response).optString(kid)
        } catch (e: Exception) {
            // The exception is caught and not rethrown, so a network or JSON parse failure ends
            // the job without surfacing an error.
            e.message
        } finally {
            conn.disconnect()
            // Signalling requires holding the lock the condition belongs to, otherwise signal
            // throws IllegalMonitorStateException; the waiter can only proceed after this thread
            // unlocks.
            lock.lock()
            try {
                cond.signal()
            } finally {
                lock.unlock()
            }
        }
    }

    private fun run1() {
        val cuid = arg1 as String
        val context = `fun` as Context
        val arRt = arg0 as IdResultHandler
        val arWT = arg2 as IdResultHandler
        val arAIDT = arg3 as IdResultHandler
        val invalidIdSet = IDsProvider.invalidIdValues
        val bundle = Bundle()

        // The cuid is put in the request only when IDsProvider accepts it; otherwise the request
        // bundle goes out empty.
        if (IDsProvider.isValidId(cuid)) {
            bundle.putString("cuid", cuid)
        }
        // The returned bundle is read with defaults, so a missing cuid, gaid or app_install_id
        // becomes an empty string.
        val outBundle: BaseBundle =
            IDsProvider.callProvider(context, bundle, "m_get")
        val cuidOut = outBundle.getString("cuid", "")
        // Missing cuid_t defaults to "NULL"; valueOf throws IllegalArgumentException for a name
        // with no matching IdType constant, which would happen before any handler is called.
        val cuidTOut =
            IdType.valueOf(outBundle.getString("cuid_t", "NULL"))
        val gidOut = outBundle.getString("gaid", "")
        val installIdOut = outBundle.getString("app_install_id", "")
        // Handlers receive their values in a fixed order: gaid first, then the cuid paired with
        // its type, then the install id.
        arRt.accept(gidOut)
        arWT.accept(Pair(cuidOut, cuidTOut))
        arAIDT.accept(installIdOut)
    }

    private fun run2() {
        val sendTask: ArrayList<SavedRecord> = `fun` as ArrayList<SavedRecord>
        val saveReport: SessionInfo = arg0 as SessionInfo
        val reminderScheduler: EventBatch = arg1 as EventBatch
        val reportSession: ReportSession = arg2 as ReportSession
        val scheduler = reportSession.scheduler
        val state = reportSession.state
        val chance: PriorityTag = arg3 as PriorityTag
        // the logger is only fetched in these blocks; no message is written
        if (TagLogger.ENABLED) {
            AppLogger.getLogger()
        }
        for (rec in sendTask) {
            if (TagLogger.ENABLED) {
                AppLogger.getLogger()
                // Each record is dumped only when tag logging is enabled; otherwise the loop does
                // nothing.
                CursorUtil.dump(rec)
            }
        }

        // The payload has four top-level keys: ts (group id and edition), god (device phone id and
        // optional login id), report_meta (chance label and record count) and ets (one entry per
        // record).
        val root = JSONObject()

        val ts = JSONObject()
        ts.put("id_group", saveReport.getGroupId())
        ts.put("edition", saveReport.getEdition())
        root.put("ts", ts)

        val god = JSONObject()
        val device = JSONObject()
        device.put("id_phone", saveReport.getPhoneId())
        god.put("device", device)

        val idsSole = JSONObject()
        var loginId: String? = saveReport.getLoginId()
        // An empty login id is treated as missing, so id_login is left out rather than sent as an
        // empty string.
        if (loginId != null && loginId.isEmpty()) {
            loginId = null
        }
        if (loginId != null) {
            idsSole.put("id_login", loginId)
        }
        god.put("ids_sole", idsSole)
        root.put("god", god)

        val reportMeta = JSONObject()
        // Only five tags map to labels, e.g. typeC gives "chance_3"; every other tag is sent as
        // "unknown".
        val chanceStr: String = when (chance) {
            PriorityTag.typeA -> "chance" + "_1"
            PriorityTag.typeC -> "chance" + "_3"
            PriorityTag.typeD -> "chance" + "_4"
            PriorityTag.typeE -> "chance" + "_5"
            PriorityTag.typeF -> "chance" + "_6"
            else -> "unknown"
        }
        reportMeta.put("chance", chanceStr)
        // report_et_c equals sendTask.size, so for three records it is 3 and ets holds three
        // entries.
        reportMeta.put("report_et_c", sendTask.size)
        root.put("report_meta", reportMeta)

        val ets = JSONArray()
        for (rec in sendTask) {
            val et = JSONObject()
            val common = JSONObject()
            common.put("id_et", rec.uniqueId)
            common.put("key", rec.name)
            common.put("dt", rec.timestamp)
            common.put("id_sen", rec.tag)
            common.put("broken", rec.enabled)
            common.put("data", rec.score)
            common.put("number", rec.number)
            common.put("et_mode", "client")
            et.put("common", common)

            val content = JSONObject()
            val chances = JSONArray()
            // The chances and issue_mode arrays are put into content only when they hold at least
            // one element; otherwise content has no such key.
            var obj: Any? = chances
            if (chances.length() <= 0) obj = null
            if (obj != null) {
                content.put("chances", chances)
            }
            val issue_mode = JSONArray()
            var arr: Any? = issue_mode
            if (issue_mode.length() <= 0) arr = null
            if (arr != null) {
                content.put("issue_mode", issue_mode)
            }
            et.put("content", content)
            ets.put(et)
        }
        root.put("ets", ets)

        val jsonString = root.toString()
        if (TagLogger.ENABLED) {
            AppLogger.getLogger()
        }
        val appKey = saveReport.getAppKey()
        // Without an app key nothing is sent: the session is completed and no report is made.
        if (appKey == null) {
            reportSession.complete()
        } else {
            if (TagLogger.ENABLED) {
                AppLogger.getLogger()
            }
            var result: String?
            var response: Response<ResponseBody?>
            try {
                // execute() runs the call synchronously, blocking this thread until the server
                // answers or the call throws.
                response = EventsClient.postEvents("events", appKey, jsonString).execute()
            } catch (e: Exception) {
                e.printStackTrace()
                if (TagLogger.ENABLED) {
                    AppLogger.getLogger()
                    e.message
                }
                // On a transport failure the request URL is rebuilt, with the debug base chosen
                // when the app is debuggable. It is reported with status -1 and the exception
                // message, and then the session is completed.
                val urlRebuild =
                    (if (AppEnvironment.isDebuggable()) "https://events.example/it/ts/v6/" else "https://events.example/ts/v6/") + "events"
                reminderScheduler.report(urlRebuild, root, -1, false, null, e.message)
                reportSession.complete()
                return
            }
            if (TagLogger.ENABLED) {
                AppLogger.getLogger()
                Objects.toString(response)
            }
            // A non-2xx HTTP status is reported with that status and the error body text. This
            // branch then posts an EventBus event whose success flag is status == 200, and it does
            // not complete the session here.
            if (!response.isSuccessful) {
                val status = response.code()
                val errBody: ResponseBody? = response.errorBody()
                // use closes the body after reading it; a null error body leaves result null.
                result = errBody?.use { it.string() }
                val url: String = response.raw().request.url.toString()
                reminderScheduler.report(url, root, status, false, null, result)
                EventBus.post(p_2(scheduler, state, status == 200))
                state.records.size
                java.lang.Long.valueOf(System.currentTimeMillis())
                if (TagLogger.ENABLED) {
                    AppLogger.getLogger()
                }
            } else {
                val resultBody: ResponseBody? = response.body()
                result = resultBody?.use { it.string() }

                if (TagLogger.ENABLED) {
                    AppLogger.getLogger()
                    result?.replace("%", "%%")
                }
                // A 2xx reply passes three checks in turn: the body parses as JSON, it has a meta
                // object, and meta has an integer code. Each failed check reports its own message
                // with the HTTP status and then completes the session.
                val jRes: JSONObject? = AppHelpers.parseJsonObject(result)
                if (jRes == null) {
                    reminderScheduler.report(
                        response.raw().request.url.toString(),
                        root,
                        response.code(),
                        false,
                        result,
                        "submitEts failed: get response failed"
                    )
                    reportSession.complete()
                } else {
                    val jMeta: JSONObject? = AppHelpers.optJSONObject("meta", jRes)
                    if (jMeta == null) {
                        reminderScheduler.report(
                            response.raw().request.url.toString(),
                            root,
                            response.code(),
                            false,
                            result,
                            "submitEts failed: get meta failed"
                        )
                        reportSession.complete()
                    } else {
                        // Once meta.code exists, it replaces the HTTP status in the report, and
                        // success means it equals 200. For example, HTTP 200 with meta code 500 is
                        // reported as a failure carrying meta's error_message, and the same flag
                        // goes into the EventBus post.
                        val status: Int? = AppHelpers.optInt("code", jMeta)
                        if (status != null) {
                            val err: String? =
                                AppHelpers.optString("error_message", jMeta)
                            reminderScheduler.report(
                                response.raw().request.url.toString(),
                                root,
                                status,
                                status == 200,
                                result,
                                err
                            )
                            if (TagLogger.ENABLED) {
                                AppLogger.getLogger()
                            }
                            EventBus.post(p_2(scheduler, state, status == 200))
                            state.records.size
                            java.lang.Long.valueOf(System.currentTimeMillis())
                        } else {
                            reminderScheduler.report(
                                response.raw().request.url.toString(),
                                root,
                                response.code(),
                                false,
                                result,
                                "submitEts failed: get meta_code failed"
                            )
                            reportSession.complete()
                        }
                    }
                }
            }
        }
    }

    private fun run3() {
        val text = `fun` as TextStyle2
        val style = arg0 as LayoutDirection
        val typefaceResolver = arg1 as String
        val density = arg2 as Density
        val resourceResolver = arg3 as FontFamily.Resolver
        // The section brackets the whole job so it shows as BackgroundTextMeasurement in a system
        // trace; endSection sits in finally so the section also closes on failure.
        Trace.beginSection("BackgroundTextMeasurement")
        try {
            // Measurement runs in a nested mutable snapshot of the current one, so state changes
            // made during layout stay isolated until applied. A read-only current snapshot cannot
            // be nested and raises IllegalStateException.
            val currentSnapshot: Snapshot = Lock2.currentSnapshot()
            val applyObserver =
                (currentSnapshot as? MutableSnapshot)?.takeNestedSnapshot(null, null)
                    ?: error("Cannot create a mutable snapshot of an read-only snapshot")
            try {
                // makeCurrent returns the snapshot that was current before, and restoring it in
                // finally resets the thread even if building or measuring throws.
                val previousSnapshot = applyObserver.makeCurrent()
                try {
                    // The TextStyle and LayoutDirection are first built into a spannable. That is
                    // measured with the string, font resolver and density, with empty lists for
                    // the two list parameters, and the value measure() returns is not kept.
                    val spannable = TextLayoutBuilder.build(text, style)
                    val emptyList: List<Any> = emptyList()
                    TextMeasurer(
                        typefaceResolver,
                        spannable,
                        emptyList,
                        emptyList,
                        resourceResolver,
                        density
                    ).measure()
                } finally {
                    Snapshot.restore(previousSnapshot)
                }
            } catch (e: Throwable) {
                applyObserver.dispose()
                throw e
            }
            // Changes are applied and committed only after a measurement that did not throw, and
            // the nested snapshot is disposed on both the success and failure paths.
            applyObserver.applyChanges().commit()
            applyObserver.dispose()
        } finally {
            Trace.endSection()
        }
    }
}
