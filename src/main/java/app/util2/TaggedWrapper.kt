/*
 * Wraps one held object and forwards each interface method to it, so one class can serve as an
 * image reader view, a content-info view, recycler and nested-scroll helpers, future and success
 * callbacks, a billing dialog callback, a Lottie network cache, a trace-to-proto converter and a
 * JSON writer. Each constructor sets the integer kind and fills target. Every method casts target
 * to the type it needs and throws when the held object is of another type. The kind only changes
 * behaviour in onSuccess and toString. Cache files are written under temp names, while lookups
 * search only for names without that marker.
 */
package app.util2

import android.content.ClipData
import android.graphics.Region
import android.hardware.camera2.CameraDevice
import android.util.Size
import android.view.ContentInfo
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.core.widget.NestedScrollView
import app.activity.ActivityResult
import billinglog.DialogResultCallback as ActivityResultCallback
import app.animation.Cancelable
import app.animation.ImageInfo
import app.billing2.PurchaseResultHandler
import app.capture.CameraInfoImpl
import app.compose3.NotificationHandler
import app.debug.BuildConfig
import app.device.QuirkRegistry
import app.function.Transformer
import app.futures.Disposable
import androidx.camera.core.impl.utils.futures.Futures
import app.futures.Observer
import app.holder.ResourceHolder
import app.imaging.Closeable2
import app.imaging.DefaultStreamSpec
import app.imaging.ResultCallback
import app.inject.Preconditions
import app.json.JsonConfig
import app.json.JsonWriter
import app.listener.CameraController
import app.listener.ProgressAnimationTask
import app.metadata.CaptureConfig
import app.metrics.CounterEntry
import app.perf.TraceProto
import app.provider.Listener
import app.quirks.findItemOfClass
import app.recycler.Scrollable
import app.request.UploadRequest
import app.request.UploadRequestBuilder
import app.session.SpanList
import app.settings2.CounterHolder
import app.sizing.Sized
import app.ui.text.AnchorLinker
import app.util.Logger2
import app.window.Callback2
import cameraimpl.FrameListener
import com.android.billingclient.api.ProxyBillingActivityV2
import billinglog.zzc
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.s
import com.google.firebase.perf.metrics.Trace
import databinding.DetectViewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
import androidx.camera.core.ImageProxy
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.impl.Quirks
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.network.FileExtension
import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * No method checks kind before casting target, so a caller must only use the methods that match
 * the object it wrapped.
 */
class TaggedWrapper :
    ImageInfo, Sized, Cancelable, Scrollable, Closeable2,
    Observer, ActivityResultCallback, Disposable, OnSuccessListener<Any?>, Listener {

    /**
     * Chosen by the constructor. Only onSuccess (19 versus anything else) and toString (3) read
     * it.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so it can be replaced after construction. A null or wrongly typed value
     * makes the forwarding methods throw.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so target must be assigned before any forwarding method is called.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 24. The else branch of onSuccess passes its result to this handler.
     */
    constructor(function: PurchaseResultHandler) {
        kind = 24
        target = function
    }

    /**
     * General form. toProto uses it with kind 29 to wrap each subtrace.
     */
    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        target = obj
    }

    /**
     * Kind 11. Holds the quirk's target AE FPS range, or null when the given quirks contain no
     * AeFpsRangeLegacyQuirk.
     */
    constructor(quirks: Quirks) {
        kind = 11
        val quirk = quirks.findItemOfClass(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
        if (quirk == null) {
            target = null
        } else {
            target = quirk.targetAeFpsRange
        }
    }

    /**
     * Kind 7. Holds a request builder with the device set and no handler.
     */
    constructor(device: CameraDevice) {
        kind = 7
        val builder: UploadRequest = UploadRequestBuilder()
        builder.device = device
        builder.handler = null
        target = builder
    }

    // The kind selects which object this wrapper creates and holds.
    constructor(kind: Int) {
        // Any kind other than 10, 12, 13, 17 or 20 falls to the else branch. For example,
        // TaggedWrapper(5) holds a CounterHolder(3).
        this.kind = kind
        when (kind) {
            10 -> target = Region()
            // Kinds 12 and 13 query the shared QuirkRegistry instance, so target is null when that
            // quirk is not registered.
            12 -> target = QuirkRegistry.instance.findItemOfClass(
                ExtraSupportedSurfaceCombinationsQuirk::class.java
            ) as ExtraSupportedSurfaceCombinationsQuirk?
            13 -> {
                val quirk = QuirkRegistry.instance.findItemOfClass(
                    ExtraCroppingQuirk::class.java
                ) as ExtraCroppingQuirk?
                target = quirk
            }
            17 -> target = ConcurrentHashMap<Any, Any>()
            20 -> target = AtomicInteger(0)
            else -> {
                target = CounterHolder(3)
            }
        }
    }

    /**
     * Kind 28. The EditText is wrapped in an AnchorLinker.
     */
    constructor(editText: EditText) {
        kind = 28
        target = AnchorLinker(editText)
    }

    /**
     * Kind 3. toString and the ContentInfo getters depend on this kind.
     */
    constructor(mediaContent: ContentInfo) {
        kind = 3
        target = mediaContent
    }

    companion object {
        @JvmStatic
        fun wrapCameraInfo(imageProxy: ImageProxy?): SettableImageProxy? {
            if (imageProxy == null) {
                return null
            } else {
                val streamSpec = DefaultStreamSpec.EMPTY
                val cImpl = CameraInfoImpl(CaptureConfig(null, streamSpec, imageProxy.getFrameInfo().getTimestamp()))

                return SettableImageProxy(
                    imageProxy,
                    Size(imageProxy.getWidth(), imageProxy.getHeight()),
                    cImpl
                )
            }
        }

        @JvmStatic
        fun cacheFileName(cacheKey: String, format: FileExtension, isTemp: Boolean): String {
            var str = format.extension
            if (isTemp) {
                str = ".temp$str"
            }
            var filename = cacheKey.replace("\\W+".toRegex(), "")

            // The 242-character budget, minus the suffix, plus the 13-character "lottie_cache_"
            // prefix, keeps the whole name within 255 characters. A key over the limit becomes a
            // 32-character digest, or is truncated to maxLength if MD5 is unavailable.
            val maxLength = 242 - str.length
            if (filename.length > maxLength) {
                filename = try {
                    // Long keys are replaced by their MD5 hex digest.
                    val messageDigest = MessageDigest.getInstance("MD5")
                    val digest = messageDigest.digest(filename.toByteArray())
                    val stringBuilder = StringBuilder()
                    for (aDigest in digest) {
                        // "%02x" on a Byte formats negative values as unsigned, so each of the 16
                        // bytes gives exactly two lowercase hex digits.
                        stringBuilder.append(String.format("%02x", aDigest))
                    }
                    stringBuilder.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    filename.substring(0, maxLength)
                }
            }
            return "lottie_cache_$filename$str"
        }
    }

    /**
     * target must be a CameraController whose callback's fragment is a HeartDetectFragment. The
     * fragment's started flag and result callback are cleared at once, while the progress task
     * runs later on the fragment's UI handler.
     */
    fun stopDetection() {
        val cameraController = target as CameraController
        val callback = cameraController.callback
        if (BuildConfig.DEBUG) {
            Logger2.INSTANCE.javaClass
        }
        val detectViewProvider = callback.fragment as HeartDetectFragment
        detectViewProvider.hasStarted = false
        detectViewProvider.resultCallback = null
        detectViewProvider.uiHandler.post(ProgressAnimationTask(detectViewProvider, 2))
    }

    /**
     * The pending runnable becomes the result callback only on the first start, with a binding
     * present and the content group not GONE. The started flag is then set in every case, so later
     * calls never reassign the callback.
     */
    fun startDetection() {
        val cameraController = target as CameraController
        val callback = cameraController.callback
        val detectViewProvider = callback.fragment as HeartDetectFragment
        if (BuildConfig.DEBUG) {
            Logger2.INSTANCE.javaClass
        }
        if (!detectViewProvider.hasStarted) {
            if (!detectViewProvider.isBindingNull) {
                val viewBinding = detectViewProvider.binding!!
                val dVar = viewBinding as DetectViewBinding
                val scrollView = dVar.contentGroup
                if (scrollView.getVisibility() != View.GONE) {
                    detectViewProvider.resultCallback = detectViewProvider.pendingRunnable
                }
            }
        }
        detectViewProvider.hasStarted = true
    }

    /**
     * target must be a NotificationHandler supplying the context. A plain file occupying the
     * directory name is deleted so the directory can be created. The mkdirs result is not checked.
     */
    fun getNetworkCacheDir(): File {
        val notificationHandler = target as NotificationHandler
        val context = notificationHandler.context
        val cacheDir = File(context.getCacheDir(), "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    @Throws(IOException::class)
    fun writeCacheFile(cacheKey: String, stream: InputStream, ext: FileExtension): File {
        val file = File(
            getNetworkCacheDir(),
            TaggedWrapper.Companion.cacheFileName(cacheKey, ext, true)
        )
        try {
            val output = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                var read: Int
                while (stream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    /**
     * The image-reader methods below forward to a ResourceHolder target, so width, height, format,
     * surface and max images all come from the same held object.
     */
    override fun getHeight(): Int {
        return (target as ResourceHolder).getHeight2()
    }

    /**
     * The transformer runs synchronously on the caller's thread, and the result is wrapped in an
     * already-completed future. An exception from apply reaches the caller instead of failing the
     * future.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        return Futures.immediateFuture((target as Transformer).apply(input))
    }

    override fun getWidth(): Int {
        return (target as ResourceHolder).getWidth2()
    }

    override fun getClip2(): ClipData = (target as ContentInfo).clip

    override fun close() {
        (target as ResourceHolder).close()
    }

    /**
     * Takes the latest frame and rewraps it. This returns null when no frame is available.
     */
    override fun getMetadata(): ImageProxy? {
        val imageProxy = (target as ResourceHolder).acquireLatestFrame()
        return wrapCameraInfo(imageProxy)
    }

    /**
     * Gives the view's outer top edge: top minus the decoration inset minus the top margin. For
     * example, 100 − 8 − 4 = 88. The view must be non-null and have RecyclerView.LayoutParams.
     */
    override fun getTopOffset(view: View?): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view!!.getLayoutParams() as RecyclerView.LayoutParams
        return view.getTop() - (view.getLayoutParams() as RecyclerView.LayoutParams).decorInsets.top - layoutParams.topMargin
    }

    override fun getImageFormat(): Int = (target as ResourceHolder).getImageFormat2()

    override fun clearListener() {
        (target as ResourceHolder).release()
    }

    override fun get(): Any? {
        val payload = (target as s).c as kotlin.Any
        // The payload is checked for null before it is returned.
        Preconditions.checkNotNull(payload)
        return payload
    }

    override fun getSurface(): Surface = (target as ResourceHolder).getSurface()

    override fun getChildCount(): Int {
        return (target as RecyclerView.LayoutManager).getPaddingTop()
    }

    /**
     * A zero delta returns false and leaves any running animation alone. Any other delta first
     * aborts the scroll animation, then is truncated toward zero: 2.7f passes 2, and -0.5f passes
     * 0 yet still returns true.
     */
    override fun scrollBy(f: Float): Boolean {
        if (f == 0.0f) {
            return false
        }
        abortScroll()
        val nestedScrollView = target as NestedScrollView
        nestedScrollView.j(f.toInt())
        return true
    }

    /**
     * The code is sent to the result receiver, with the intent's extras when there is an intent. A
     * log entry follows only for a non-success outcome. The activity is finished in every case.
     */
    override fun onDialogResult(obj: Any?) {
        val proxyBillingActivityV2 = target as ProxyBillingActivityV2
        val aVar = obj as ActivityResult
        val intent = aVar.data
        val responseCode = zzc.zzh(intent, "ProxyBillingActivityV2").a
        val resultReceiver = proxyBillingActivityV2.u0
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, if (intent == null) null else intent.getExtras())
        }
        val i = aVar.resultCode
        // -1 is Activity.RESULT_OK, so logging happens when the dialog result is not OK or the
        // response code is nonzero.
        if (i != -1 || responseCode != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + i + " and billing's responseCode: " + responseCode
            )
        }
        proxyBillingActivityV2.finish()
    }

    /**
     * The listener is called with this wrapper rather than the held object, so frames it acquires
     * come back rewrapped through getMetadata or getActiveMetadata.
     */
    override fun addListener(listener: ResultCallback, executor: Executor) {
        (target as ResourceHolder).setListener(FrameListener { listener.onImageAvailable(this) }, executor)
    }

    override fun getRemainingHeight(): Int {
        val container = target as RecyclerView.LayoutManager
        // The layout height minus bottom padding, for example 800 − 16 = 784.
        return container.layoutHeight - container.getPaddingBottom()
    }

    override fun getFlags2(): Int = (target as ContentInfo).flags

    override fun getContentInfo(): ContentInfo = (target as ContentInfo)

    override fun getChildAt(index: Int): View? {
        return (target as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * A timeout fails the future. Any other error completes it with an empty list, so callers
     * cannot tell that failure from an empty result.
     */
    override fun onFailure(error: Throwable) {
        val promise = target as CallbackToFutureAdapter.Completer<Any?>
        if (error is TimeoutException) {
            promise.setException(error)
            return
        }
        promise.set(Collections.emptyList<Any?>())
    }

    /**
     * Kind 19 expects a List and completes the future with a fresh ArrayList copy. Every other
     * kind expects a PurchaseResultHandler target, as the kind-24 constructor supplies.
     */
    override fun onSuccess(obj: Any?) {
        when (kind) {
            19 -> {
                val list = obj as List<*>
                (target as CallbackToFutureAdapter.Completer<Any?>).set(ArrayList(list))
            }

            else -> {
                (target as PurchaseResultHandler).invoke(obj)
            }
        }
    }

    override fun getSource2(): Int = (target as ContentInfo).source

    override fun getMaxImages(): Int = (target as ResourceHolder).getMaxImages2()

    /**
     * The outer bottom edge: bottom plus the decoration inset plus the bottom margin. For example,
     * 200 + 8 + 4 = 212.
     */
    override fun getBottomOffset(view: View?): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view!!.getLayoutParams() as RecyclerView.LayoutParams
        return view.getBottom() + (view.getLayoutParams() as RecyclerView.LayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    override fun getScrollDirection(): Float {
        val view = (target as NestedScrollView)
        // The vertical scroll factor is negated before it is returned.
        return -view.getVerticalScrollFactorCompat()
    }

    override fun getActiveMetadata(): ImageProxy? {
        val imageProxy = (target as ResourceHolder).acquireNextFrame()
        return wrapCameraInfo(imageProxy)
    }

    /**
     * Only kind 3 gets the ContentInfoCompat form. Every other kind uses the default Object
     * representation.
     */
    override fun toString(): String {
        val mediaContent: ContentInfo
        when (kind) {
            3 -> {
                mediaContent = target as ContentInfo
                return "ContentInfoCompat{$mediaContent}"
            }
        }
        return super.toString()
    }

    override fun abortScroll() {
        (target as NestedScrollView).d.abortAnimation()
    }

    /**
     * target must be a Trace. Name, start time, duration, counters, attributes and sessions are
     * copied into a new TraceProto builder.
     */
    fun toProto(): TraceProto {
        val fVarL = TraceProto.newBuilder()
        fVarL.setName((target as Trace).d)
        fVarL.setStartTime((target as Trace).Y.a)
        val trTrace = target as Trace
        fVarL.setDuration(trTrace.Y.c(trTrace.Z))
        for (wVar in (target as Trace).e.values as Collection<CounterEntry>) {
            fVarL.putCounter(wVar.name, wVar.count.get())
        }
        val list = (target as Trace).v
        if (!list.isEmpty()) {
            val size = list.size
            var i = 0
            while (i < size) {
                val m50Var = list[i]
                i++
                val it = m50Var as Trace
                // Each subtrace is converted by a new kind-29 wrapper, so the recursion goes as
                // deep as subtraces are nested.
                fVarL.addSubtrace(TaggedWrapper(it, 29).toProto())
            }
        }
        val attributes = (target as Trace).getAttributes()
        fVarL.copyOnWrite()
        TraceProto.getMutableAttributes(fVarL.instance as TraceProto).putAll(attributes)
        val trTrace2 = target as Trace
        // The session list is copied while holding its lock, dropping null entries. Later changes
        // to the list cannot affect the copy being converted.
        val sessions = synchronized(trTrace2.i) {
            val nonNullSessions = ArrayList<SpanList>()
            for (session in trTrace2.i as List<SpanList?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val traceProtoArrB = SpanList.toProtos(sessions)
        // When no session protos are produced, the proto simply has no sessions.
        if (traceProtoArrB != null) {
            val sessionList = Arrays.asList(*traceProtoArrB)
            fVarL.copyOnWrite()
            TraceProto.addAllSessions(fVarL.instance as TraceProto, sessionList)
        }
        return fVarL.build() as TraceProto
    }

    /**
     * Encoders and the null-value setting come from the JsonConfig target. On IOException,
     * whatever was already written is returned, possibly partial or empty.
     */
    fun toJson(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = target as JsonConfig
            val jsonWriter = JsonWriter(
                stringWriter,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            jsonWriter.add(value)
            jsonWriter.finish()
            jsonWriter.writer.flush()
        } catch (e: IOException) {
            // Do nothing
        }
        return stringWriter.toString()
    }

    /**
     * Checks the JSON, ZIP and GZIP names in that order and returns the first that exists, or
     * null. Each check calls getNetworkCacheDir again, which recreates the directory if it is
     * missing.
     */
    fun findCachedFile(cacheKey: String): File? {
        val jsonFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }
}
