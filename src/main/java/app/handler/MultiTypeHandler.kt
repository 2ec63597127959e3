/*
 * Holds many unrelated callbacks and helpers in one class. The constructor used sets `kind` and
 * `target`. Each method then casts `target` to the type its role needs, so a method called on an
 * instance built for another role fails with a ClassCastException. Only the kind constructor, `c`
 * and `logEvent` read `kind`; every other method relies on `target` alone. The largest roles are
 * the EBML element handlers (`parseBlockData`, `setElementValue`) and `initializeApp`. The EBML
 * handlers keep their block state in the parser object held in `target`, across successive calls.
 * `initializeApp` triggers startup fetches and syncs in a fixed order, with flag checks.
 */
package app.handler

import M0.*
import app.animation.ReaderPage

import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.ExtractorInput
import K3.t

import androidx.compose.runtime.State

import app.coroutine5.ObserverAdapter

import V2.M_2
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.load.model.MultiModelLoaderFactory
import Y5.a
import V2.G
import V2.c

import app.coroutine.context.F_2

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.TextView

import c4.ParserException

import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.measurement.zzr_2 as zzr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import dispatch.A0_2
import dispatch.G_2
import dispatch.H1_2
import dispatch.R0_2
import dispatch.i0_2
import dispatch.o0_2
import dispatch.x0_2

import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Collections
import java.util.UUID

import kotlin.collections.O_2

import life.enerjoy.justfit.app.JustFitApplication

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import app.startup.Listener
import app.lambdas.LambdaDispatcher
import app.upgrade.UpgradeAlertManager
import app.upgrade.UpgradeConfigApi
import app.network.NetworkConfig
import network.HttpResultCallAdapterFactory
import account.AccountManager
import app.mainthread.MainThreadHelper
import app.config3.TagLogger
import logging.DebugLog
import gdpr.GdprManager
import gdpr.ConsentState
import app.billing2.UserDataStore
import app.main.ui.PremiumState
import app.config2.AccountS2sConfigManager
import startup.PreloadState as InitState
import app.achievement.WsUserInfoStore
import app.json.AppUtils
import app.json.DeviceEventTask
import app.coroutines.TaskCoroutine
import app.preferences.SharedPrefs
import app.boost.BoostManager
import app.boost.PrefetchContinuation
import syncstate.SyncResult as ExerciseItem
import androidx.lifecycle.f
import androidx.lifecycle.k
import ws.WsSettings
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.inject.Provider
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader

/**
 * The interface list is wide, but each override works only for matching targets. For example,
 * `get` needs the messaging object, `c` needs an AssetManager for kind 12 and Resources for other
 * kinds, and `a` needs the 8-byte buffer made for kind 17.
 */
class MultiTypeHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : Mh.b_2, Listener, o.b_2, u_2, Y5.t, Y5.a_2, Provider<Any>, zzr, Continuation<Any?, Any?>, Lazy<Any?>, (Boolean) -> Unit {

    /**
     * `flag` is ignored and `target` stays null, so only members that never read `target`
     * (`invoke`, `isInitialized`) behave normally; `value` returns null.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * The client is not stored; only the creation options are kept, as `target` for `accept`.
     */
    constructor(client: Fido2ApiClient, request: PublicKeyCredentialCreationOptions) : this(request, 11)

    /**
     * The builder's map is copied into a new HashMap before being wrapped read-only, so later
     * changes to the builder do not show through this handler.
     */
    constructor(builder: Ha.MapBuilder) : this(Collections.unmodifiableMap(HashMap<Any?, Any?>(builder.a)), 19)

    constructor(view: TextView) : this(T2.g_2(view), 5)

    /**
     * Only the UUID is kept; version, data and key ids are dropped.
     */
    constructor(uuid: UUID, version: Int, data: ByteArray?, keyIds: Array<UUID>?) : this(uuid, 27)

    /**
     * Kinds 7, 9, 13, 16 and 17 get a fresh object; any other kind leaves `target` null. Kind 16's
     * map backs `addInitializer` and `buildInitializers`, and kind 17's 8-byte buffer backs `a`.
     */
    constructor(kind: Int) : this(
        when (kind) {
            7 -> SharedPrefs.open("framework_application_info")
            9 -> ArrayDeque<Any>()
            13 -> ModelCache<Any?, Any?>(500L)
            16 -> LinkedHashMap<Any, Any>()
            17 -> ByteBuffer.allocate(8)
            else -> null
        },
        kind,
    )

    companion object {
        @JvmStatic
        fun fromSingleChar(raw: String?): MultiTypeHandler {
            // Only a string of exactly one character is parsed. For example, "x" goes through
            // `A0_2.e`, while null, "" or "ab" all yield `UNINITIALIZED`.
            val parsed = if (raw != null && raw.isNotEmpty() && raw.length <= 1) A0_2.e(raw[0]) else x0_2.UNINITIALIZED
            return MultiTypeHandler(parsed, 22)
        }
    }

    /**
     * Kind 7 (DeviceIdProvider.preferencesHandler): the lazily opened store, built by the
     * constructor, so it is always initialized.
     */
    override val value: Any?
        get() = target

    override fun isInitialized(): Boolean = true

    /**
     * Kind 24: AccountS2sConfigManager's connectivity listener (ConnectivityReceiver calls it on
     * each change). When the network comes back the config is refreshed; refresh itself skips a
     * fetch within the hour of the last one and does nothing before init.
     */
    override fun invoke(connected: Boolean) {
        if (connected) {
            AccountS2sConfigManager.refresh(false)
        }
    }

    /**
     * Feeds the key bytes into the digest, then the Long as 8 big-endian bytes (ByteBuffer's
     * default order). For example, 5L adds 00 00 00 00 00 00 00 05.
     */
    override fun a(bytes: ByteArray, o: Any?, messageDigest: MessageDigest) {
        val l1 = o as Long
        messageDigest.update(bytes)
        // The one buffer is shared by all calls on this instance, so the lock keeps two threads
        // from interleaving position resets and writes.
        synchronized(target as ByteBuffer) {
            (target as ByteBuffer).position(0)
            messageDigest.update((target as ByteBuffer).putLong(l1).array())
        }
    }

    /**
     * Requires the kind-11 instance. The completion source is wrapped by `X7.b_2` and passed,
     * together with the stored request, to the service's `zzc` call.
     */
    override fun accept(client: Any?, completion: Any?) {
        val request = target as PublicKeyCredentialCreationOptions
        val fidoClient = client as zzp
        val source = completion as TaskCompletionSource<*>
        val callback = X7.b_2(source)
        (fidoClient.getService() as zzs).zzc(callback, request)
    }

    override fun b(
        assetManager: AssetManager,
        s: String
    ): DataFetcher<*> {
        return com.bumptech.glide.load.data.i_2(assetManager, s, 1)
    }

    /**
     * Kind 12 builds the loader directly from the stored AssetManager, passing this handler in as
     * well. Every other kind expects Resources and delegates to the factory's Uri-to-InputStream
     * loader.
     */
    override fun c(multiFactory: MultiModelLoaderFactory): ModelLoader<*, *> {
        return when (kind) {
            12 -> Y5.b_2(0, target as AssetManager, this@MultiTypeHandler)
            else -> {
                val inputStreamFactory =
                    multiFactory.a(Uri::class.java, InputStream::class.java)
                Y5.b_2(target as Resources, inputStreamFactory)
            }
        }
    }

    /**
     * Runs a series of independent startup steps in order. The network check only gates the
     * upgrade-config fetch; all later steps run even when offline.
     */
    override fun initializeApp() {
        // Fetch the upgrade config once while a network connection is available
        val systemService = MainThreadHelper.getMainContext().getSystemService("connectivity")
        val manager = systemService as ConnectivityManager
        // Any exception from the system service is printed and treated the same as having no
        // active network.
        val activeNetworkInfo: NetworkInfo? = try {
            manager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (activeNetworkInfo?.isAvailable ?: false) {
            if (UpgradeAlertManager.requested) {
                if (DebugLog.enabled) {
                    TagLogger
                }
            } else {
                // The flag is set before the coroutine is launched, so a later `initializeApp`
                // call does not start a second fetch, even if the first one has not finished.
                UpgradeAlertManager.requested = true
                val api = Retrofit.Builder().client(NetworkConfig.httpClient)
                    .baseUrl(AccountManager.apiConfig.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(HttpResultCallAdapterFactory())
                    .build().create(UpgradeConfigApi::class.java)
                F_2.B(UpgradeAlertManager.scope, null, null, TaskCoroutine(api, null, 12), 3)
            }
        }
        // From here on, `target` must be the application object.
        val jfApp = target as JustFitApplication
        // With a session token the user rights are requested at once. Without one, an observer is
        // attached to `loggedInAlias` once; the `configured` latch stops repeat calls from adding
        // duplicate observers.
        if (AccountManager.effectiveSessionToken.isNotEmpty()) {
            JustFitApplication.requestUserRights()
        } else if (!jfApp.configured) {
            jfApp.configured = true

            AccountManager.loggedInAlias.f(
                ObserverAdapter(jfApp, 0)
            )
        }
        // The prefetch runs only for non-VIP users.
        if (!PremiumState.isVip()) {
            F_2.B(BoostManager, null, null, PrefetchContinuation(2, null), 3)
        }
        // The user data sync runs only after the app reports `ready` and GDPR consent is ACCEPTED.
        if (jfApp.ready && GdprManager.state === ConsentState.ACCEPTED) {
            val root1 = LambdaDispatcher(17)
            UserDataStore.syncAll(root1 as (ExerciseItem) -> Unit, false)
        }
        // `vipFlag` is read here before the block below sets it. On the first call, when `vipFlag`
        // is false, this task is skipped; later calls with VIP status launch it.
        if (PremiumState.vipFlag && PremiumState.isVip()) {
            F_2.B(F_2.b(hc.d_2.c), null, null, TaskCoroutine(2, null, 9), 3)
        }
        if (PremiumState.isVip()) {
            if (WsSettings.isEnabled()) {
                // Missing version name or path become empty strings, so the map never carries null
                // values.
                val val8 =
                    O_2.f(
                        Pair("ws_platform", "Android"),
                        Pair("ws_app_version", AppUtils.getVersionName() ?: ""),
                        Pair("ws_app_version_code", AppUtils.getVersionCode().toString()),
                        Pair("path", BoostManager.selectDefaultPath()?.path ?: ""),
                    )
                val root0 = LambdaDispatcher(18)
                // `refreshCaseIds` runs every time this branch is reached, before the
                // initialization check.
                AccountS2sConfigManager.refreshCaseIds()
                // Initialization advances the state as NONE → PRELOADED, with stored data loaded
                // only on that first step. `init` and a forced refresh then follow. When the state
                // is already FULLY_INITIALIZED, nothing more happens in this branch.
                if (AccountS2sConfigManager.state !== InitState.FULLY_INITIALIZED) {
                    if (AccountS2sConfigManager.state === InitState.NONE) {
                        AccountS2sConfigManager.loadFromStorage()
                        AccountS2sConfigManager.state = InitState.PRELOADED
                    }
                    AccountS2sConfigManager.init(val8.toMutableMap(), root0)
                    AccountS2sConfigManager.refresh(true)
                }
            } else {
                // Without WS settings the config is only refreshed without forcing.
                AccountS2sConfigManager.refresh(false)
            }
        }
        // The first call just sets `vipFlag`; every later call emits Unit to `pendingState`
        // instead.
        if (PremiumState.vipFlag) {
            PremiumState.pendingState.k(Unit)
        } else {
            PremiumState.vipFlag = true
        }
        // The device event is sent only when the uid is non-empty and a stored attribution path id
        // exists.
        if (PremiumState.isVip()) {
            val userId = AccountManager.uid
            if (userId.length != 0) {
                val acquisitionInfo = WsUserInfoStore.lastAttributionPathInfo
                if (acquisitionInfo != null) {
                    val selectedId = acquisitionInfo.pathId
                    if (selectedId != null) {
                        F_2.B(
                            F_2.b(hc.d_2.c),
                            null,
                            null,
                            DeviceEventTask(
                                selectedId,
                                1,
                                userId,
                                null,
                            ),
                            3,
                        )
                    }
                }
            }
        }
    }

    /**
     * Requires the kind-16 LinkedHashMap. Entries keep insertion order, which `buildInitializers`
     * later passes on unchanged.
     */
    fun addInitializer(clazz: kotlin.reflect.KClass<*>, initializer: Function1<*, *>) {
        val map = target as LinkedHashMap<Any, Any>
        // A second registration for the same class fails with IllegalArgumentException and leaves
        // the first entry in place.
        require(!map.containsKey(clazz)) { "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}." }
        map[clazz] = b3.f_2(clazz, initializer)
    }

    @Throws(ParserException::class)
    fun parseBlockData(id: Int, contentSize: Int, input: ExtractorInput) {
        val parser = target as c4.d_2
        val varintReader = parser.b
        val tracks = parser.c
        val scratch = parser.k
        val sampleBytes = parser.i

        when (id) {
            161, 163 -> {
                // Stage 0 reads the track-number varint into P, its byte length into Q, resets L
                // and clears `sampleBytes`.
                if (parser.J == 0) {
                    parser.P = varintReader.b(input, false, true, 8).toInt()
                    parser.Q = varintReader.c
                    parser.L = -9223372036854775807L
                    parser.J = 1
                    sampleBytes.F(0)
                }

                val track = tracks.get(parser.P) as c4.c_2?
                if (track == null) {
                    input.t(contentSize - parser.Q)
                    parser.J = 0
                    return
                }

                track.Z!!

                if (parser.J == 1) {
                    parser.k(input, 3)
                    // Bits 1–2 of the third header byte choose the lacing. For example, a flags
                    // byte of 0x86 gives (0x06) >> 1 = 3.
                    val lacingType = (sampleBytes.a[2].toInt() and 0x06) shr 1
                    if (lacingType == 0) {
                        parser.N = 1
                        // The sizes array is reused across blocks. When it is too short it is
                        // replaced by one of max(double, needed) length, so 4 slots with N = 9
                        // becomes 9 slots. Old contents are not carried over because every used
                        // slot is rewritten below.
                        var sizes = parser.O
                        if (sizes == null) {
                            sizes = IntArray(1)
                        } else if (sizes.size < 1) {
                            sizes = IntArray(Math.max(sizes.size * 2, 1))
                        }
                        parser.O = sizes
                        // With no lacing there is one frame. It covers everything after the track
                        // varint and the 3 header bytes.
                        sizes[0] = contentSize - parser.Q - 3
                    } else {
                        parser.k(input, 4)
                        // The fourth byte stores the frame count minus one, so 0x03 means N = 4.
                        parser.N = (sampleBytes.a[3].toInt() and 0xff) + 1
                        var sizes = parser.O
                        if (sizes == null) {
                            sizes = IntArray(parser.N)
                        } else if (sizes.size < parser.N) {
                            sizes = IntArray(Math.max(sizes.size * 2, parser.N))
                        }
                        parser.O = sizes

                        if (lacingType == 2) {
                            // Equal-size lacing divides the remaining bytes evenly, dropping any
                            // remainder. With `contentSize` 103, Q = 1 and N = 4, each frame is
                            // (103 − 1 − 4) / 4 = 24.
                            val each = (contentSize - parser.Q - 4) / parser.N
                            sizes.fill(each, 0, parser.N)
                        } else if (lacingType == 1) {
                            // Each of the first N−1 sizes is a run of bytes added together. A byte
                            // of 0xff means another byte follows, so ff 10 gives 255 + 16 = 271.
                            var total = 0
                            var offset = 4
                            for (i in 0 until parser.N - 1) {
                                parser.O!![i] = 0
                                var read: Int
                                do {
                                    offset++
                                    parser.k(input, offset)
                                    read = sampleBytes.a[offset - 1].toInt() and 0xff
                                    parser.O!![i] += read
                                } while (read == 0xff)
                                total += parser.O!![i]
                            }
                            // The last frame gets whatever is left after the header, the lacing
                            // bytes (`offset`) and all earlier sizes.
                            parser.O!![parser.N - 1] = contentSize - parser.Q - offset - total
                        } else if (lacingType == 3) {
                            var total = 0
                            var offset = 4
                            for (i in 0 until parser.N - 1) {
                                parser.O!![i] = 0
                                var next = offset + 1
                                parser.k(input, next)
                                // A zero lead byte has no length-marker bit, so no varint width
                                // can be found.
                                if (sampleBytes.a[offset].toInt() == 0) {
                                    throw ParserException.a(null, "No valid varint length mask found")
                                }
                                var sizeBytes: Long = 0
                                var end = next
                                // The first set bit, counting from the top, fixes the varint width
                                // j + 1. That bit is masked off and the following bytes are
                                // appended big-endian.
                                for (j in 0 until 8) {
                                    val mask = 1 shl (7 - j)
                                    if ((sampleBytes.a[offset].toInt() and mask) != 0) {
                                        end = next + j
                                        parser.k(input, end)
                                        sizeBytes = (sampleBytes.a[offset].toInt() and 0xff and mask.inv()).toLong()
                                        while (next < end) {
                                            sizeBytes = (sizeBytes shl 8) or (sampleBytes.a[next].toInt() and 0xff).toLong()
                                            next++
                                        }
                                        if (i > 0) {
                                            // Every size after the first is a signed difference,
                                            // stored with a bias of 2^(7j+6) − 1. For a one-byte
                                            // 0xC6, the value 70 − 63 = 7 is added to the previous
                                            // size.
                                            sizeBytes -= (1L shl (j * 7 + 6)) - 1L
                                        }
                                        break
                                    }
                                }

                                // A difference outside the Int range would corrupt the sizes
                                // array, so parsing fails instead.
                                if (sizeBytes < Int.MIN_VALUE || sizeBytes > Int.MAX_VALUE) {
                                    throw ParserException.a(null, "EBML lacing sample size out of range.")
                                }

                                val minSize = sizeBytes.toInt()
                                parser.O!![i] = if (i == 0) minSize else minSize + parser.O!![i - 1]
                                total += parser.O!![i]
                                offset = end
                            }
                            parser.O!![parser.N - 1] = contentSize - parser.Q - offset - total
                        } else {
                            throw ParserException.a(null, "Unexpected lacing value: $lacingType")
                        }
                    }

                    // The first byte keeps its sign, so the 16-bit relative timecode can be
                    // negative. For example, FF F6 gives −256 | 246 = −10.
                    val timecode = ((sampleBytes.a[0].toInt() shl 8) or (sampleBytes.a[1].toInt() and 0xff))
                    parser.K = parser.E + parser.m(timecode.toLong())
                    // R is 1 when `track.e` equals 2, or, for id 163, when the top flag bit (0x80)
                    // is set.
                    parser.R = if (track.e == 2 || (id == 163 && (sampleBytes.a[2].toInt() and 0x80) == 0x80)) 1 else 0
                    parser.J = 2
                    parser.M = 0
                }

                // For id 163 every frame is written and given a timestamp, then the stage returns
                // to 0. For id 161 the sizes are only replaced with the results of `n`, and the
                // stage stays at 2, which the 165 branch requires.
                if (id == 163) {
                    while (parser.M < parser.N) {
                        val size = parser.n(input, track, parser.O!![parser.M], false)
                        // Frames after the first are offset by `M * track.f / 1000`. With `f` =
                        // 20,000,000, frame 2 lands at K + 40,000.
                        val pts = parser.K + parser.M * track.f / 1000
                        parser.e(track, pts, parser.R, size, 0)
                        parser.M++
                    }
                    parser.J = 0
                } else {
                    while (parser.M < parser.N) {
                        parser.O!![parser.M] = parser.n(input, track, parser.O!![parser.M], true)
                        parser.M++
                    }
                }
            }

            165 -> {
                // This data is only considered while a 161 block is still at stage 2. It is read
                // into `parser.p` only when S (from element 238) is 4 and the track codec is
                // "V_VP9"; otherwise it is skipped.
                if (parser.J == 2) {
                    val track = tracks.get(parser.P) as c4.c_2?
                    val additionalData = parser.p
                    if (parser.S == 4 && "V_VP9" == track!!.c) {
                        additionalData.F(contentSize)
                        input.readFully(additionalData.a, 0, contentSize)
                    } else {
                        input.t(contentSize)
                    }
                }
            }

            16877 -> {
                parser.c(id)
                val currentTrack = parser.x
                val codecId = currentTrack.h
                // The payload is kept only when the track's `h` field, set by element 16871, is
                // one of these two values; otherwise it is skipped.
                if (codecId != 1685485123 && codecId != 1685480259) {
                    input.t(contentSize)
                } else {
                    val data = ByteArray(contentSize)
                    currentTrack.P = data
                    input.readFully(data, 0, contentSize)
                }
            }

            16981 -> {
                parser.c(id)
                val data = ByteArray(contentSize)
                parser.x.j = data
                input.readFully(data, 0, contentSize)
            }

            // The bytes are read before `parser.c` is called here, unlike the neighbouring
            // branches. The stored CryptoData uses mode 1 and zero block counts.
            18402 -> {
                val readBytes = ByteArray(contentSize)
                input.readFully(readBytes, 0, contentSize)
                parser.c(id)
                parser.x.k = TrackOutput.CryptoData(1, readBytes, 0, 0)
            }

            21419 -> {
                // The value is right-aligned in a zeroed 4-byte scratch. Two bytes 12 34 land at
                // indexes 2–3, giving 00 00 12 34. This assumes `contentSize` is at most 4, so the
                // offset is not negative.
                scratch.a.fill(0)
                input.readFully(scratch.a, 4 - contentSize, contentSize)
                scratch.I(0)
                parser.z = scratch.y().toInt()
            }

            25506 -> {
                parser.c(id)
                val data = ByteArray(contentSize)
                parser.x.l = data
                input.readFully(data, 0, contentSize)
            }

            30322 -> {
                parser.c(id)
                val data = ByteArray(contentSize)
                parser.x.x = data
                input.readFully(data, 0, contentSize)
            }

            else -> throw ParserException.a(null, "Unexpected id: $id")
        }
    }

    /**
     * Passes every initializer registered through `addInitializer`, in the order added, to
     * `b3.d_2`.
     */
    fun buildInitializers(): ViewModelProvider.Factory {
        val initializers = (target as LinkedHashMap<Any, b3.f_2>).values

        return b3.d_2(*initializers.toTypedArray())
    }

    /**
     * Returns field `d` of the target after `checkProvidedNotNull`, so the Provider contract never
     * hands back null.
     */
    override fun get(): Any {
        val providedValue = (target as com.google.firebase.messaging.s).d
        AppUtils.checkProvidedNotNull(providedValue)
        return providedValue
    }

    /**
     * When `connectivity.c()` returns 1, a state fixed at true is returned at once. Otherwise a
     * state starting at false is returned, and a listener built from that state and this handler
     * is registered with `connectivity`.
     */
    fun checkConnectionTask(): State<Any?> {
        val connectivity = R2.j_2.a()
        if (connectivity.c() == 1) {
            return R1.j_2(true)
        }
        val status = M0.b_2.u(false)
        val listener = R1.f_2(status, this@MultiTypeHandler)
        connectivity.h(listener)
        return status
    }

    /**
     * Handles unsigned-integer EBML elements. Most ids store the value on the current track after
     * `parser.c(id)`; ids 179 and 241 call `parser.b(id)` instead. Unlisted ids are ignored
     * silently, unlike `parseBlockData`, which throws on them.
     */
    @Throws(ParserException::class)
    fun setElementValue(id: Int, value: Long) {
        val parser = target as c4.d_2
        when (id) {
            // These header checks accept only the single values (or the 1–2 range) shown, and
            // reject anything else with ParserException.
            20529 -> {
                if (value != 0L) {
                    throw ParserException.a(null, "ContentEncodingOrder $value not supported")
                }
            }

            20530 -> {
                if (value != 1L) {
                    throw ParserException.a(null, "ContentEncodingScope $value not supported")
                }
            }

            131 -> {
                parser.c(id)
                parser.x.e = value.toInt()
            }

            136 -> {
                parser.c(id)
                parser.x.X = value == 1L
            }

            // L and E are stored only after passing through `parser.m`. Block timestamps in
            // `parseBlockData` are computed from E.
            155 -> {
                parser.L = parser.m(value)
            }

            159 -> {
                parser.c(id)
                parser.x.Q = value.toInt()
            }

            176 -> {
                parser.c(id)
                parser.x.n = value.toInt()
            }

            179 -> {
                parser.b(id)
                parser.F.a(parser.m(value))
            }

            186 -> {
                parser.c(id)
                parser.x.o = value.toInt()
            }

            215 -> {
                parser.c(id)
                parser.x.d = value.toInt()
            }

            231 -> {
                parser.E = parser.m(value)
            }

            238 -> {
                parser.S = value.toInt()
            }

            241 -> {
                // Only the first 241 value is recorded; `H` latches so later ones are ignored.
                if (!parser.H) {
                    parser.b(id)
                    parser.G.a(value)
                    parser.H = true
                }
            }

            251 -> {
                parser.T = true
            }

            16871 -> {
                parser.c(id)
                parser.x.h = value.toInt()
            }

            16980 -> {
                if (value != 3L) {
                    throw ParserException.a(null, "ContentCompAlgo $value not supported")
                }
            }

            17029 -> {
                if (value < 1L || value > 2L) {
                    throw ParserException.a(null, "DocTypeReadVersion $value not supported")
                }
            }

            17143 -> {
                if (value != 1L) {
                    throw ParserException.a(null, "EBMLReadVersion $value not supported")
                }
            }

            18401 -> {
                if (value != 5L) {
                    throw ParserException.a(null, "ContentEncAlgo $value not supported")
                }
            }

            18408 -> {
                if (value != 1L) {
                    throw ParserException.a(null, "AESSettingsCipherMode $value not supported")
                }
            }

            21420 -> {
                // A is the element value plus `parser.s`.
                parser.A = value + parser.s
            }

            21432 -> {
                val mode = value.toInt()
                parser.c(id)
                // Input 0, 1, 3 and 15 map to 0, 2, 1 and 3. Any other value leaves `y` unchanged.
                when (mode) {
                    0 -> parser.x.y = 0
                    1 -> parser.x.y = 2
                    3 -> parser.x.y = 1
                    15 -> parser.x.y = 3
                }
            }

            21680 -> {
                parser.c(id)
                parser.x.q = value.toInt()
            }

            21682 -> {
                parser.c(id)
                parser.x.s = value.toInt()
            }

            21690 -> {
                parser.c(id)
                parser.x.r = value.toInt()
            }

            21930 -> {
                parser.c(id)
                parser.x.W = value == 1L
            }

            21938 -> {
                parser.c(id)
                val currentTrack = parser.x
                currentTrack.z = true
                currentTrack.p = value.toInt()
            }

            21998 -> {
                parser.c(id)
                parser.x.g = value.toInt()
            }

            22186 -> {
                parser.c(id)
                parser.x.T = value
            }

            22203 -> {
                parser.c(id)
                parser.x.U = value
            }

            25188 -> {
                parser.c(id)
                parser.x.R = value.toInt()
            }

            30114 -> {
                parser.U = value
            }

            30321 -> {
                parser.c(id)
                // Only 0 to 3 are copied; other values leave `t` unchanged.
                when (value.toInt()) {
                    0 -> parser.x.t = 0
                    1 -> parser.x.t = 1
                    2 -> parser.x.t = 2
                    3 -> parser.x.t = 3
                }
            }

            2352003 -> {
                parser.c(id)
                parser.x.f = value.toInt()
            }

            2807729 -> {
                parser.t = value
            }

            21945 -> {
                parser.c(id)
                when (value.toInt()) {
                    // Input 1 and 2 are swapped on storage, and other values are ignored.
                    1 -> parser.x.C = 2
                    2 -> parser.x.C = 1
                }
            }

            21946 -> {
                parser.c(id)
                // The `h3.f_2` lookups return −1 for values they do not map, and those values
                // leave the track field unchanged. Element 21947 marks `z` even when its value is
                // dropped.
                h3.f_2.g(value.toInt()).takeIf { it != -1 }?.let {
                    parser.x.B = it
                }
            }

            21947 -> {
                parser.c(id)
                parser.x.z = true
                h3.f_2.f(value.toInt()).takeIf { it != -1 }?.let {
                    parser.x.A = it
                }
            }

            21948 -> {
                parser.c(id)
                parser.x.D = value.toInt()
            }

            21949 -> {
                parser.c(id)
                parser.x.E = value.toInt()
            }
        }
    }

    /**
     * Converts the permission result map into the arrays used by `onRequestPermissionsResult`.
     * Keys and values come from the same map, so index i in both refers to the same permission.
     */
    override fun j(result: Any?) {
        val map = result as Map<*, *>
        val fragmentManager = target as FragmentManager
        val strings = (map.keys as Collection<String>).toTypedArray()
        val granted = ArrayList(map.values)
        val values: IntArray = IntArray(granted.size)
        for (i in granted.indices) {
            // Granted becomes 0 and denied becomes −1, matching the PackageManager grant values.
            values[i] = if (granted[i] as Boolean) 0 else -1
        }
        // Each result consumes the oldest pending request. If none is queued, or no fragment
        // matches its `a` field, nothing is delivered.
        val head = fragmentManager.G.pollFirst() as M_2? ?: return
        fragmentManager.c.m(head.a)?.onRequestPermissionsResult(head.requestCode, strings, values)
    }

    fun notifyVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    fun logEvent(
        appId: String?,
        eventName: String?,
        bundle: Bundle?
    ) {
        // Kind 24 accepts only an empty app id and logs an "_err" event with origin "auto" and the
        // current time. Any non-empty id throws.
        when (kind) {
            24 -> {
                val recorder = target as R0_2
                if (!TextUtils.isEmpty(appId)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                recorder.Z(
                    "auto",
                    "_err",
                    bundle,
                    true,
                    true,
                    System.currentTimeMillis(),
                )
            }
            else -> {
                val service = target as H1_2
                // Without an app id the event is dropped; a warning is logged only when a scion is
                // present. With an id, the event and bundle are posted as a ReaderPage task.
                if (TextUtils.isEmpty(appId)) {
                    val scion = service.Z
                    if (scion != null) {
                        val logger = scion.f
                        o0_2.l(logger)
                        logger.i.b(eventName, "AppId not known when logging event")
                    }
                } else {
                    service.b().d0(
                        ReaderPage(9, this@MultiTypeHandler, appId, eventName, bundle, false)
                    )
                }
            }
        }
    }

    fun recordEventParams(
        bundle: Bundle,
        origin: String
    ) {
        val scion = target as o0_2
        val service = scion.i
        val service2 = scion.e
        o0_2.l(service)
        service.U()
        // Nothing is recorded when `scion.c()` is true.
        if (!scion.c()) {
            val logEventsJson: String? =
                if (bundle.isEmpty) {
                    null
                } else {
                    // The origin becomes the path, with "auto" used for an empty origin, and each
                    // bundle entry becomes a query parameter. Origin "" with {a: "1"} gives
                    // "auto?a=1". An empty bundle yields null, and nothing is stored.
                    val queryParams =
                        if (origin.isEmpty()) {
                            "auto"
                        } else {
                            origin
                        }
                    val builderLogEvents = Uri.Builder()
                    builderLogEvents.path(queryParams)
                    for (key in bundle.keySet()) {
                        builderLogEvents.appendQueryParameter(key, bundle.getString(key))
                    }
                    builderLogEvents.build().toString()
                }
            if (!TextUtils.isEmpty(logEventsJson)) {
                o0_2.j(service2)
                service2.u0.l(logEventsJson)
                // The time stored next to the string is what `hasStoredTimestamp` and
                // `shouldRefresh` later read.
                service2.v0.h(System.currentTimeMillis())
            }
        }
    }

    fun shouldRefresh(): Boolean {
        if (this@MultiTypeHandler.hasStoredTimestamp()) {
            val scion = target as o0_2
            val now = System.currentTimeMillis()
            val prefs = scion.e
            o0_2.j(prefs)
            // True only when a timestamp exists and the elapsed time exceeds the configured
            // threshold. With a stored 1000, now 5000 and a threshold of 3000, 4000 > 3000 gives
            // true.
            if (now - prefs.v0.g() > scion.d.b0(null, G_2.j0)) {
                return true
            }
        }
        return false
    }

    fun hasStoredTimestamp(): Boolean {
        val prefs = (target as o0_2).e
        o0_2.j(prefs)
        // A stored value of 0 or less counts as never recorded.
        return prefs.v0.g() > 0L
    }

    /**
     * A failed task does not propagate its exception; the verifier is called with "NO_RECAPTCHA"
     * instead of a token.
     */
    override fun then(task: Task<Any?>): Any? {
        val verifier = target as r6.g_2
        if (!task.isSuccessful) {
            val exception = task.exception
            com.google.android.gms.common.internal.I.g(exception)
            exception!!.message
            return verifier.f0("NO_RECAPTCHA")
        }
        return verifier.f0(task.result as String)
    }

    override fun zza(
        logType: Int,
        message: String,
        args: List<*>,
        isService: Boolean,
        isRemote: Boolean
    ) {
        val component = target as i0_2
        val logger = (component.b as o0_2).f
        o0_2.l(logger)
        // Channels are chosen by `logType − 1`, where 0, 1, 3 and 4 have their own cases. Types 1
        // and 4 also split on the service and remote flags. Any other value, such as `logType` 3
        // (index 2), falls to `j0`.
        val zzt = (when (logType - 1) {
            0 -> logger.k0
            1 -> {
                if (isService) {
                    logger.v
                } else if (!isRemote) {
                    logger.w
                } else {
                    logger.i
                }
            }

            3 -> {
                logger.l0
            }

            4 -> {
                if (isService) {
                    logger.Y
                } else if (!isRemote) {
                    logger.Z
                } else {
                    logger.X
                }
            }

            else -> {
                logger.j0
            }
        })
        // One to three arguments go to the matching overload. With zero or more than three, only
        // the message is logged and the arguments are dropped.
        when (args.size) {
            1 -> zzt.b(args[0], message)
            2 -> zzt.c(message, args[0], args[1])
            3 -> zzt.d(message, args[0], args[1], args[2])
            else -> zzt.a(message)
        }
    }

}
