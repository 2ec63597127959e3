/*
 * Bundles several small callbacks into one class whose behaviour for flags is chosen by the kind
 * field. The companion holds a preset instance for each kind from 22 to 29, plus static helpers
 * that turn pain-area and body-type names into localized labels. checkVersionState compares a
 * provider's local and remote versions to produce a DynamiteModule selection. The media source
 * methods wrap a ByteBuffer in ByteDataSource, and create() supplies pooled SHA-256 digests.
 */
package app.tracking

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.GestureDetector
import android.view.ViewConfiguration
import app.util9.AppUtils
import app.gesture.GestureListener
import app.beatmap.VersionProvider
import app.beatmap.VersionSource
import app.beatmap.VersionUtils
import app.body.PainArea
import app.callbacks.AppCallback
import app.diskcache.DigestContainer
import dispatch.FlagProvider
import app.touch.TouchListener
import app.tracker.TrackerComponent
import app.ui.UiCallback
import app.video.ByteDataSource
import app.video.DataSourceProvider
import com.google.android.gms.internal.measurement.zzpc_2 as zzpc
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.internal.measurement.zzrk
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import life.enerjoy.justfit.R
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.dynamite.DynamiteModule

/**
 * kind is only read by getFlagValue; the secondary constructor fixes it at 16, which lands in that
 * method's else branch.
 */
class MediaHelper(@JvmField val kind: Int) : TrackerComponent, VersionProvider, VersionSource, FactoryPools.Factory<Any>,
    UiCallback, AppCallback, DataSourceProvider, FlagProvider {

     companion object {
         /**
          * Each preset's kind matches one branch of getFlagValue, except 29, which is served by
          * the else branch.
          */
         @JvmField
         val FLAG_22 = MediaHelper(22)

         @JvmField
         val FLAG_23 = MediaHelper(23)

         @JvmField
         val FLAG_24 = MediaHelper(24)

         @JvmField
         val FLAG_25 = MediaHelper(25)

         @JvmField
         val FLAG_26 = MediaHelper(26)

         @JvmField
         val FLAG_27 = MediaHelper(27)

         @JvmField
         val FLAG_28 = MediaHelper(28)

         @JvmField
         val FLAG_29 = MediaHelper(29)

         @JvmStatic
         fun isMainThread(): Boolean {
             // Compares Looper instances by identity; on a thread with no Looper, myLooper() is
             // null and the result is false.
             return Looper.myLooper() === Looper.getMainLooper()
         }

         @JvmStatic
         fun describePainAreas(painAreas: List<String>): String {
             val result = mutableListOf<PainArea>()

             // Names are matched exactly and case-sensitively against the PainArea enum names, and
             // any that don't match are dropped.
             painAreas.forEach { item ->
                 val painArea = PainArea.entries.find { it.name == item }
                 if (painArea != null) {
                     result.add(painArea)
                 }
             }
             // Traced cases: ["sensitive_knees"] gives knee_pain, ["sensitive_back"] gives both,
             // ["sensitive_knees","sensitive_back"] gives arthritis, and ["none"], an empty list
             // or only unknown names give "".
             if (result.isNotEmpty()) {
                 if (result.any { it != PainArea.none }) {
                     if (result.any { it != PainArea.sensitive_knees }) {
                         if (result.any { it != PainArea.sensitive_back }) {
                             return AppUtils.getLocalizedString(R.string.arthritis)
                         } else {
                             return AppUtils.getLocalizedString(R.string.both)
                         }
                     }
                     return AppUtils.getLocalizedString(R.string.knee_pain)
                 }
             }
             return ""
         }

         @JvmStatic
         fun getBodyTypeLabel(bodyType: String): String {
             // Any body type not in this list, including differently cased spellings, maps to "".
             return when (bodyType) {
                 "slim" -> AppUtils.getLocalizedString(R.string.slim)
                 "mid_sized" -> AppUtils.getLocalizedString(R.string.mod_size)
                 "full_figured" -> AppUtils.getLocalizedString(R.string.sloppy)
                 "extended_size" -> AppUtils.getLocalizedString(R.string.top)
                 else -> ""
             }
         }

     }

    constructor(context: Context, listener: TouchListener) : this(16) {

        val mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
        val mGestureDetector = GestureDetector(context, GestureListener(this@MediaHelper))
        }

    override fun resolveDefaultVersion(context: Context, tag: String): Int {
        return VersionUtils.queryLocalVersion(context, tag)
    }

    override fun resolveVersion(context: Context, tag: String, default: Boolean): Int {
        return VersionUtils.queryRemoteVersion(context, tag, default)
    }

    /**
     * The holder passed in supplies both versions, not this object, and the flag sent to
     * resolveVersion is true only when the local version is 0.
     */
    override fun checkVersionState(context: Context, moduleId: String, holder: VersionProvider): DynamiteModule.VersionPolicy.SelectionResult {
        val result = DynamiteModule.VersionPolicy.SelectionResult()
        val serverVersion = holder.resolveDefaultVersion(context, moduleId)
        result.localVersion = serverVersion
        val currentAppVersion = if (serverVersion != 0) {
            holder.resolveVersion(context, moduleId, false)
        } else {
            holder.resolveVersion(context, moduleId, true)
        }
        result.remoteVersion = currentAppVersion
        val cached = result.localVersion
        // Selection 0 means neither version exists; otherwise -1 when local is at least remote (5
        // and 5) and 1 when remote is newer (3 and 5).
        if (cached == 0 && currentAppVersion == 0) {
            result.selection = 0
            return result
        }
        result.selection = if (cached >= currentAppVersion) -1 else 1
        return result
    }

    override fun getFlagValue(): Any? {
        // Only kinds 22 to 28 have their own branch, and 26 and 27 convert their results to Int;
        // any other kind, such as 29 or 16, uses the else branch.
        return when (kind) {
            22 -> zzpi.zzb()
            23 -> zzqa.zza()
            24 -> zzrk.zza()
            25 -> zzpc.zzl()
            26 -> zzpc.zzao().toInt()
            27 -> zzpc.zzr().toInt()
            28 -> zzpc.zzM()
            else -> zzpc.zzA()
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // The source has to be a ByteBuffer, otherwise the cast throws ClassCastException before
        // the extractor is touched.
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteDataSource(buffer))
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteDataSource(buffer))
    }

    override fun create(): Any {
        try {
            // Each call makes a new digest for the pool; NoSuchAlgorithmException is rethrown
            // unchecked, so create() declares no checked exception.
            return DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

}
