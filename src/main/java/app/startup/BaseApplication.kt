/*
 * Sets up process-wide state before any activity runs. attachBaseContext records the singleton and
 * passes on the build-specific config file chosen by a lazy probe. It may also watch the config
 * provider from other processes, then reconciles, numbers and persists launch records and a
 * once-created install identity in LaunchInfoStore. onCreate registers activity tracking in every
 * process. Only the main process restores consent, resolves the EU country, adds the attribution
 * consent listener and starts the device id, attribution and conversion tracking.
 */
package app.startup

import app.common.AppUtils
import app.config.remote.ConfigLoader
import app.stubs.AnalyticsBridge
import deviceid.DeviceIdProvider
import app.info.VersionUtils
import app.preferences.SharedPrefs
import app.process.ProcessUtils
import app.session.ActivityTracker
import app.session.SettingsObserver
import app.util8.AppHelpers
import com.bumptech.glide.f_2
import gdpr.GdprManager
import life.enerjoy.config.ConfigProvider
import life.enerjoy.justfit.app.track.EventTracker
import logging.DebugLog
import logger.Logger as EventLog
import app.util.Logger2
import life.enerjoy.utils.LEPackageUtils
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.Random
import java.util.UUID

abstract class BaseApplication : Application() {

    companion object {
        lateinit var instance: BaseApplication
    }

    lateinit var appGraph: AnalyticsBridge

    /**
     * Each probe runs once, on the first read of value, and keeps its result. The config-file
     * probes read debuggable, and the main-process probe reads currentProcessName, so those get
     * computed first as a side effect.
     */
    val debuggable: Lazy<Any> = lazy(StartupProbe(this, StartupProbe.DEBUGGABLE))
    val dnebConfigFile: Lazy<Any> = lazy(StartupProbe(this, StartupProbe.DNEB_CONFIG))
    val pnuyConfigFile: Lazy<Any> = lazy(StartupProbe(this, StartupProbe.PNUY_CONFIG))
    val currentProcessName: Lazy<String?> = lazy { ProcessUtils.currentProcessName() }
    val mainProcessCheck: Lazy<Any> = lazy(StartupProbe(this, StartupProbe.IS_MAIN_PROCESS))

    /** The local config file (ConfigLoader reads it): the dneb probe's file, as LEPackageUtils.init is given. */
    val localConfigFileName: String get() = dnebConfigFile.value as String

    /** The embedded default remote config (ConfigLoader reads it when none was downloaded): the pnuy probe's file. */
    val defaultConfigFile: String get() = pnuyConfigFile.value as String

    /** isDebuggable under the name the heart result page asks (a debug build throws on missing arguments). */
    fun isDebug(): Boolean = isDebuggable()

    /**
     * The cast holds because the DEBUGGABLE probe returns a Boolean on every path, false when the
     * flags cannot be read.
     */
    fun isDebuggable(): Boolean {
        return debuggable.value as Boolean
    }

    /**
     * The base context must be attached first, since the probes read applicationInfo and
     * packageName through it.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        // Reading dnebConfigFile here also evaluates the debuggable probe; ConfigLoader.init runs
        // only after this name has been passed on.
        LEPackageUtils.init(AppHelpers.app(), dnebConfigFile.value as String)
        ConfigLoader.init()

        // Watch for config changes when ConfigProvider runs in another process
        val context = AppHelpers.app()
        val packageManager = context.packageManager
        // Looks up the process the manifest gives ConfigProvider; getProviderInfo throws
        // NameNotFoundException if that component is not declared.
        val providerProcessName = packageManager.getProviderInfo(
            ComponentName(context.packageName, ConfigProvider::class.java.name),
            65536
        ).processName
        // Only a process other than the provider's registers the observer, with descendant URIs
        // included, and its callbacks go through a main-looper Handler.
        if (providerProcessName != AppHelpers.app().currentProcessName.value) {
            AppHelpers.app().contentResolver.registerContentObserver(
                f_2.t(AppHelpers.app()), true,
                SettingsObserver(Handler(Looper.getMainLooper()))
            )
        }

        // initialize LaunchInfo
        LaunchInfoStore.firstLaunch =
            LaunchInfoStore.fromJson(LaunchInfoStore.prefs.getString(LaunchInfoStore.KEY_FIRST_LAUNCH_INFO, null))
        LaunchInfoStore.lastLaunch =
            LaunchInfoStore.fromJson(LaunchInfoStore.prefs.getString(LaunchInfoStore.KEY_LAST_LAUNCH_INFO, null))
        // If only one of first and last launch was stored, the other is copied from it and saved.
        // Afterwards both are null or both are set, so exactly one of the fresh-install and
        // repeat-launch branches below runs.
        if (LaunchInfoStore.firstLaunch == null && LaunchInfoStore.lastLaunch != null) {
            LaunchInfoStore.firstLaunch = LaunchInfoStore.lastLaunch
            LaunchInfoStore.prefs.putString(
                LaunchInfoStore.KEY_FIRST_LAUNCH_INFO,
                LaunchInfoStore.toJson(LaunchInfoStore.lastLaunch)
            )
        } else if (LaunchInfoStore.firstLaunch != null && LaunchInfoStore.lastLaunch == null) {
            LaunchInfoStore.lastLaunch = LaunchInfoStore.firstLaunch
            LaunchInfoStore.prefs.putString(
                LaunchInfoStore.KEY_LAST_LAUNCH_INFO,
                LaunchInfoStore.toJson(LaunchInfoStore.firstLaunch)
            )
        }
        val appVersionCode: Int = VersionUtils.getVersionCode()
        val appVersionName: String? = VersionUtils.getVersionName()
        val osVersion: String = Build.VERSION.RELEASE
        // Id 0 is a placeholder that one of the two branches below always replaces.
        LaunchInfoStore.currentLaunch = LELaunchInfo(
            0, appVersionName, osVersion, appVersionCode
        )
        // Fresh install: the current launch gets id 1, is saved as both first and last launch, and
        // also becomes the in-memory lastLaunch.
        if (LaunchInfoStore.firstLaunch == null && LaunchInfoStore.lastLaunch == null) {
            LaunchInfoStore.currentLaunch =
                LaunchInfoStore.currentLaunch?.withLaunchId(1)
            LaunchInfoStore.prefs.putString(
                LaunchInfoStore.KEY_LAST_LAUNCH_INFO,
                LaunchInfoStore.toJson(
                    LaunchInfoStore.currentLaunch
                )
            )
            LaunchInfoStore.firstLaunch = LaunchInfoStore.currentLaunch
            LaunchInfoStore.prefs.putString(
                LaunchInfoStore.KEY_FIRST_LAUNCH_INFO,
                LaunchInfoStore.toJson(
                    LaunchInfoStore.firstLaunch
                )
            )
            LaunchInfoStore.lastLaunch = LaunchInfoStore.currentLaunch
        } else if (LaunchInfoStore.firstLaunch != null && LaunchInfoStore.lastLaunch != null) {
            // Repeat launch: if the stored last launch has id 4, this one gets id 5 and overwrites
            // KEY_LAST_LAUNCH_INFO. The in-memory lastLaunch still holds id 4 for the rest of this
            // process.
            LaunchInfoStore.currentLaunch = LaunchInfoStore.currentLaunch
                ?.withLaunchId(LaunchInfoStore.lastLaunch!!.launchId + 1)
            LaunchInfoStore.prefs.putString(
                LaunchInfoStore.KEY_LAST_LAUNCH_INFO,
                LaunchInfoStore.toJson(
                    LaunchInfoStore.currentLaunch
                )
            )
        }
        // initialize AppBaseInfo
        if (!LaunchInfoStore.prefs.contains(LaunchInfoStore.KEY_APP_BASE_INFO)) {
            // Created only while the key is absent, so the uuid, base time and salt (0 to 999)
            // stay the same on later launches.
            LaunchInfoStore.appUuid = UUID.randomUUID().toString()
            LaunchInfoStore.appBaseTime = System.currentTimeMillis()
            LaunchInfoStore.appSalt = Random(System.currentTimeMillis()).nextInt(1000)
            LaunchInfoStore.prefs.putString(
                LaunchInfoStore.KEY_APP_BASE_INFO,
                LaunchInfoStore.appUuid +
                        LaunchInfoStore.DEFAULT_DELIMITER +
                        LaunchInfoStore.appBaseTime +
                        LaunchInfoStore.DEFAULT_DELIMITER +
                        LaunchInfoStore.appSalt +
                        LaunchInfoStore.DEFAULT_DELIMITER
            )
        } else {
            val baseInfo: String =
                LaunchInfoStore.prefs.getString(LaunchInfoStore.KEY_APP_BASE_INFO, "") ?: ""
            // The stored string ends with the delimiter, so the split yields a trailing empty
            // token, which dropLastWhile removes, leaving three tokens.
            val tokens: Array<String> = baseInfo.split(
                LaunchInfoStore.DEFAULT_DELIMITER
            ).dropLastWhile { it.isEmpty() }.toTypedArray()
            // With fewer than three tokens the fields keep their defaults: an empty uuid, time 0
            // and salt 0.
            if (tokens.size >= 3) {
                LaunchInfoStore.appUuid = tokens[0]
                LaunchInfoStore.appBaseTime = tokens[1].toLong()
                LaunchInfoStore.appSalt = tokens[2].toInt()
            }
        }
    }

    fun isMainProcess(): Boolean {
        return mainProcessCheck.value as Boolean
    }

    /** The event log of the app's debug tracker (AppHelpers.getInstance().logger). */
    val logger: Logger2 get() = EventLog.shared

    /** MainActivity's start-up sync runs while the debug log is on. */
    fun isEnabled(): Boolean = DebugLog.enabled

    /** Points the debug event tracker at its server saved by hand (less than a day ago), then sends what it holds. */
    fun runStartupSync() = EventTracker.setServerIp("")

    /** Whether attribution (AppsFlyer) was started; CommonParams asks its id only then. */
    fun isInitialized(): Boolean = AppUtils.appsFlyerStarted

    fun initialize() = AppUtils.initAppsFlyer()

    override fun onCreate() {
        super<Application>.onCreate()

        // This runs before the main-process check, so secondary processes track activities too.
        AppHelpers.app().registerActivityLifecycleCallbacks(ActivityTracker(0))

        if (isMainProcess()) {
            // Restore the stored consent state
            GdprManager.loadUserState()
            // The stored int maps 1 to true and 2 to false; the default 0, or any other value,
            // leaves it null.
            GdprManager.grantedState =
                when ((GdprManager.preferencesLazy.value as SharedPrefs).getInt2("KEY_GRANTED_STATE", 0)) {
                    1 -> true
                    2 -> false
                    else -> null
                }
            // With no stored consent only the EU country is resolved; otherwise the state is
            // updated first and the country is resolved afterwards.
            if (GdprManager.gdprConsent == null) {
                GdprManager.resolveEuCountry()
            } else {
                GdprManager.updateState()
                if (AppHelpers.app().isMainProcess()) {
                    GdprManager.resolveEuCountry()
                }
            }
            GdprManager.addListener(ConsentListener(ConsentListener.ATTRIBUTION))

            DeviceIdProvider.initCuid(applicationContext)

            AppUtils.initAppsFlyer()
            AppUtils.initConversionTracking()
        }
    }
}
