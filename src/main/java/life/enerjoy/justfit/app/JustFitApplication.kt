/*
 * Bootstraps process-wide state for the app in two phases. attachBaseContext sets the main-thread
 * context, the core application reference and the tracking provider before any other component
 * runs. onCreate then installs crash reporting, consent-gated SDK and Firebase collection, the
 * core SDK start, the user center, strategy registries, billing, push, language, network and
 * deep-link routing, and resource preloading. Most steps check a flag, null or state held by a
 * global object and skip work already done. Later changes in login state, WS settings, purchases
 * and routes reach their callbacks through FunctionObserver registrations, and the coroutine scope
 * runs the startup job.
 */
package life.enerjoy.justfit.app

import activities.ActivityTracker
import activity.ActivityTrackerHolder
import activity.GuideAppHolder
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.S
import androidx.lifecycle.f
import androidx.lifecycle.l
import api.ModuleApi
import api.ModuleApiImpl
import app.info.VersionUtils
import app.lifecycle2.AppLifecycleTracker
import app.startup.BaseApplication
import app.startup.ConsentListener
import app.session.ActivityTracker as SessionTracker
import billingui.BillingCallbacks
import app.stubs.AnalyticsBridge
import app.tracking.TrackerConfig as ConfigCallbacks
import callbacks.InitCallbacks
import catalog.WorkoutCatalog
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.s
import com.google.firebase.perf.performance
import com.google.gson.Gson
import com.gu.toolargetool.TooLargeTool
import connectivity.NetworkMonitor
import gdpr.ConsentState
import gdpr.GdprManager
import content.ContentStrategies
import context.ContextHelper
import contract.JsonStrategy
import core.AppCore
import core.InitStatus
import crash.report.CrashHandler
import crash.report.CrashInfo
import logging.DebugLog
import deeplink.DeepLinkData
import app.deeplink.AutoLoginManager as DeepLinkPendingTracker
import app.deeplink.DeepLinkHandler2 as DeepLinkRequestQueue
import deeplink.DeepLinkStore
import app.deeplink.OneLinkAutoLogin as OneLinkPendingTracker
import app.deeplink.DeepLinkParser3 as OneLinkRequestQueue
import app.deeplink.OneLinkRouter
import device.DeviceIdStore
import layout.DispatchFunction1
import app.guide3.AppSingletonFactory
import features.AppFeatures
import dispatch.FlagProvider
import coil.request.StringFormatter
import guide.GuideApp
import infra.AccountLog
import infra.NetworkReceiver
import instanceid.InstanceIdCompleteListener
import util.concurrent.EventBus
import java.time.LocalTime
import java.util.Locale
import jobs.AppStartupJob
import com.google.gson.reflect.TypeToken
import keys.ModuleKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.lambdas.LambdaDispatcher
import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import config.AppConfig
import language.LanguageSyncJob
import lazyinit.LazyKt
import links.LinkRouter
import linkstrategies.ActionLinkStrategy
import linkstrategies.DialogLinkStrategy
import linkstrategies.PageLinkStrategy
import linkstrategies.UrlLinkStrategy
import listeners.ActivityListenerRegistry
import membership.MembershipCallbacks
import modules.ModuleAdapter
import modules.ModuleInterceptor
import modules.SdkModule
import app.billing4.BillingFacade
import network.NetworkCallbacks
import app.compose.FunctionObserver
import options.SdkInitOptions
import preload.ResourcePreloader
import products.BillingConfig
import app.product.ProductCatalog
import purchase.BillingHooks
import app.billing3.BillingManager
import purchasecallbacks.PurchaseCallbacks
import app.coroutine4.BillingDataSource
import app.coroutines.PushAlarmScheduler
import app.coroutines.ReminderJob
import pushhandlers.PushHandlers
import app.push2.DauPushNotifier
import pushtoken.PushTokenCallback
import registry.AdapterRegistry
import registry.InterceptorRegistry
import registry.ModuleFactory
import registry.ModuleRegistry
import registry.ServiceBindings
import app.config.remote.RemoteConfig
import route.RouteManager
import runnables.DelayedTask
import runnables.SdkInitRunnable
import runtime.SdkRuntime
import screens.ActivityStack
import screens.ScreenLifecycle
import sdk.SdkState
import sdkcallback.SdkCallbackRunnable
import service.ModuleService
import service.ModuleServiceImpl
import app.dispatch.Dispatcher as ReportSession
import app.coroutine5.UserSessionHandler as AppCallback
import app.coroutine5.AppLifecycleObserver
import setup.CuidProvider
import app.coroutine5.ConsentListener as ThreadLocalHolder
import setup.UserCenterConfig
import timber.log.Timber.DebugTree as UserSessionHandler
import app.config2.AccountS2sConfigManager
import startup.ComponentStateListener
import startup.CrashCallback
import app.config2.LoadState
import startup.PreloadState
import app.config2.RemoteConfigReader
import strategies.JsonStrategies
import strategy.StrategyRouter
import support.LambdaReceiver
import com.facebook.internal.Validate
import tasks.StartupAction
import app.mainthread.MainThreadHelper
import timber.log.Timber
import tracker.TrackerCallbacks
import app.profile.TrackingHelper
import account.LoginState
import usercenter.UserCenter
import v4.UserStateCallbacks
import workout.WorkoutAppImpl
import workoutapp.WorkoutAppHolder
import app.schedule.PlanScheduleReminder
import ws.WsSettings

/**
 * The ready flag becomes true in onCreate only after the user center and the JSON strategy
 * registry are set up, and before the login-state observers that follow it are registered.
 */
class JustFitApplication : BaseApplication() {

    var ready = false
    var configured = false

    /**
     * SupervisorJob keeps a failing child from cancelling the scope or its other children.
     * Dispatchers.Main runs launched blocks on the main thread, such as the startup job from
     * onCreate.
     */
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The factory result is created on first use through LazyKt.create and is cast to
     * ReportSession on every read of serviceLocator.
     */
    private val lazyState = LazyKt.create(AppSingletonFactory(4))
    val serviceLocator: ReportSession get() = lazyState.value as ReportSession

    override fun attachBaseContext(base: Context) {
        // Set before the super call and before the appContext() reads further down in this method.
        MainThreadHelper.context = base!!
        super.attachBaseContext(base)
        // Assigned right after the super call, so later reads such as AppCore.app() in onCreate
        // see this instance.
        AppCore.application = this
        TrackingHelper.tracker = ConfigCallbacks(19)
        val uri = TrackingHelper.getProviderUri(MainThreadHelper.appContext())
        val context = MainThreadHelper.appContext()
        var bundle: Bundle? = null
        // The provider may not be ready yet; retry a few times with a short pause.
        for (attempt in 0 until 3) {
            try {
                // A null bundle or a SecurityException leads to another try after a 3 ms sleep. An
                // IllegalArgumentException ends the loop at once. With three attempts that all
                // return null, the loop sleeps three times, about 9 ms in all.
                bundle = context.contentResolver.call(uri, "REPORT_EVENTS", null, null)
            } catch (e: SecurityException) {
            } catch (e: IllegalArgumentException) {
                break
            }
            if (bundle != null) {
                break
            }
            try {
                Thread.sleep(3L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        // Assigned only after the provider loop ends, whatever its outcome.
        appGraph = AnalyticsBridge()
    }

    override fun onCreate() {
        // Registered before super.onCreate. The initialized flag makes this a one-time step, even
        // if the router was set up elsewhere first.
        if (!OneLinkRouter.initialized) {
            OneLinkRouter.initialized = true
            ActivityListenerRegistry.appStateListeners.add(OneLinkRouter.appStateListener)
            ActivityListenerRegistry.lifecycleListeners.add(OneLinkRouter.lifecycleListener)
            registerActivityLifecycleCallbacks(OneLinkRouter.activityCallbacks)
        }
        super.onCreate()

        // The imported UserSessionHandler is Timber's DebugTree, so Timber logs through it from
        // here on.
        Timber.plant(UserSessionHandler())

        // The previous default handler is stored before CrashHandler replaces it. If the
        // replacement throws, only the stack trace is printed and startup continues.
        CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        try {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Crash record from a previous run. A missing key yields an empty string, which Gson turns
        // into null, and any parse failure is caught as null. Only a non-null record is reported,
        // as one App_Crash event with message and time plus one Crashlytics log line.
        val crashJson = CrashHandler.crashPrefs.getString("crashInfo", "") ?: ""
        val crashInfo: CrashInfo? = try {
            CrashHandler.gson.fromJson(crashJson, TypeToken.get(CrashInfo::class.java))
        } catch (e: Exception) {
            null
        }
        if (crashInfo != null) {
            val params = mapOf(
                "Crash_Msg" to (crashInfo.message ?: ""),
                "Crash_Time" to crashInfo.time
            )
            StringFormatter.logEvent("App_Crash", "name", params, "App_Crash")
            FirebaseCrashlytics.getInstance().log("event: App_Crash")
        }
        // Called whether or not a record was found, after any report above.
        CrashHandler.saveCrashInfo(null)

        // With consent ACCEPTED and the SDK not yet started, the ids are set and the SDK is
        // started with auto-init, auto event logging and advertiser id collection turned on. Any
        // other consent state defers this to the listener added in the else branch.
        if (GdprManager.consentState == ConsentState.ACCEPTED) {
            if (!ContextHelper.sdkInitialized.get()) {
                // The SDK's ids are read from the resources as its consent-later twin reads them (ConsentListener:
                // ResourceHelper.getResourceString), before the language's provider is set below.
                val applicationId = app.config4.ResourceHelper.getResourceString(2131952561)
                // Validate.notNullOrEmpty throws when the id is null or empty, so onCreate stops
                // before sdkInitialize.
                Validate.notNullOrEmpty(applicationId, "applicationId")
                ContextHelper.applicationId = applicationId
                ContextHelper.clientToken = app.config4.ResourceHelper.getResourceString(2131952562)
                ContextHelper.sdkInitialize(this)
                ContextHelper.setAutoInitEnabled(true)
                ContextHelper.setAutoLogAppEventsEnabled(true)
                ContextHelper.setAdvertiserIdCollectionEnabled(true)
                FlagProvider.activate(this, null)
            }
        } else {
            GdprManager.addListener(ThreadLocalHolder(this, 1))
        }

        // The tracker is built once. Its job and foreground observer are attached before it is
        // registered and published in the holder.
        if (ActivityTrackerHolder.tracker == null) {
            val tracker = ActivityTracker()
            tracker.job = TrackerCallbacks(21)
            tracker.foreground.f(FunctionObserver(TrackerCallbacks(22), 0))
            registerActivityLifecycleCallbacks(tracker)
            ActivityTrackerHolder.tracker = tracker
        }

        registerActivityLifecycleCallbacks(AppLifecycleTracker)
        GdprManager.addListener(ConsentListener(ConsentListener.FIREBASE))
        // Each of the three collectors is enabled only when consent is ACCEPTED at this point. Any
        // other state, including undecided, turns them off.
        Firebase.analytics.setAnalyticsCollectionEnabled(GdprManager.consentState == ConsentState.ACCEPTED)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(GdprManager.consentState == ConsentState.ACCEPTED)
        Firebase.performance.setPerformanceCollectionEnabled(GdprManager.consentState == ConsentState.ACCEPTED)
        EventBus.post(StartupAction(12))
        // appInstanceId is a Task, so the id reaches InstanceIdCompleteListener asynchronously,
        // after onCreate has moved on.
        val instanceIdTask: Task<String?> = Firebase.analytics.appInstanceId
        instanceIdTask.addOnCompleteListener(InstanceIdCompleteListener(15))

        val initCallback = InitCallbacks(18)
        // INITING starts nothing new. INIT_SUCCESSFUL marks remote config as loaded and posts
        // StartupAction(25). NOT_INIT_YET and INIT_FAILED first switch to INITING and then start
        // initialization, so a failed earlier run is tried again here.
        when (AppCore.initState) {
            InitStatus.INITING -> Unit
            InitStatus.INIT_SUCCESSFUL -> {
                RemoteConfigReader.initializationState.value = LoadState.Success
                EventBus.post(StartupAction(25))
            }
            InitStatus.NOT_INIT_YET, InitStatus.INIT_FAILED -> {
                AppCore.initState = InitStatus.INITING
                val sdkState = SdkState.instance
                val application = AppCore.app()
                val sdkSettings = AppCore.sdkSettings
                val modules = ArrayList<SdkModule>()
                // A NoClassDefFoundError leaves the list empty, and the registration loop below
                // then does nothing.
                try {
                    modules.add(SdkModule())
                } catch (e: NoClassDefFoundError) {
                    e.message
                }
                val options = SdkInitOptions()
                options.settings = sdkSettings
                options.debug = false
                val bridge = AnalyticsBridge(initCallback)
                // If the SDK state is already initialized, only the callback runnable runs on the
                // worker with the bridge. Otherwise both ids are reset to empty strings, the
                // registries are filled, and the init runnable runs on the worker.
                if (sdkState.initialized) {
                    SdkRuntime.runOnWorker(SdkCallbackRunnable(bridge, 5))
                } else {
                    SdkRuntime.primaryId = ""
                    SdkRuntime.secondaryId = ""
                    for (module in modules) {
                        // Each pass writes the same map keys again but appends a new interceptor
                        // and a new adapter. With one module, the result is one entry of each.
                        ModuleRegistry.factories[ModuleKey.DEFAULT] = ModuleFactory(1)
                        InterceptorRegistry.interceptors.add(ModuleInterceptor())
                        AdapterRegistry.adapters.add(ModuleAdapter())
                        ServiceBindings.apis[ModuleApi::class.java] = ModuleApiImpl::class.java
                        ServiceBindings.services[ModuleService::class.java] = ModuleServiceImpl::class.java
                    }
                    SdkRuntime.runOnWorker(SdkInitRunnable(application, options, bridge, 11))
                }
            }
        }

        // Created once and stored in two places: as the reader's listener and in the lifecycle
        // tracker's pending callbacks.
        if (RemoteConfigReader.listener == null) {
            val listener = ComponentStateListener(1)
            RemoteConfigReader.listener = listener
            AppLifecycleTracker.pendingCallbacks.add(listener)
        }

        // Dispatchers.Main dispatches rather than running inline, so the job body starts after
        // onCreate returns to the main looper.
        applicationScope.launch(block = AppStartupJob(this, null, 13))

        CrashHandler.listeners.add(CrashCallback)

        // Preloads from storage only from the NONE state and then marks it PRELOADED. The WS
        // branch below checks this state again.
        if (AccountS2sConfigManager.state == PreloadState.NONE) {
            if (DebugLog.enabled) {
                AccountLog.logger.withTag("AccountS2SAP")
            }
            AccountS2sConfigManager.loadFromStorage()
            AccountS2sConfigManager.state = PreloadState.PRELOADED
            if (DebugLog.enabled) {
                AccountLog.logger.withTag("AccountS2SAP")
            }
        }

        TooLargeTool.startLogging(this)

        val userCenterConfig = UserCenterConfig()
        val cuidProvider = CuidProvider(1, null)
        UserCenter.config = userCenterConfig
        val loginState = UserCenter.loginState
        loginState.f(FunctionObserver(UserStateCallbacks(12), 0))
        // When loginStatusCode() returns 5, the stored session is cleared to an empty token, user
        // id -1 and an empty name, and the state becomes NotLogin. This happens before
        // cuidProvider is installed.
        if (UserCenter.loginStatusCode() == 5) {
            UserCenter.accessToken = ""
            UserCenter.userId = -1
            UserCenter.userName = ""
            UserCenter.updateLoginState(LoginState.NotLogin)
        }
        UserCenter.cuidProvider = cuidProvider

        // Clearing before addAll replaces any earlier contents, so the registry holds exactly
        // these five JSON strategies in this order and no action strategies.
        val jsonStrategies = listOf<JsonStrategy>(
            JsonStrategies(0),
            JsonStrategies(1),
            ContentStrategies(0),
            ContentStrategies(1),
            JsonStrategies(2)
        )
        val actionStrategies = emptyList<Any>()
        val registry = StrategyRouter.registry
        registry.jsonStrategies.clear()
        registry.jsonStrategies.addAll(jsonStrategies)
        registry.actionStrategies.clear()
        registry.actionStrategies.addAll(actionStrategies)
        if (jsonStrategies.isNotEmpty()) {
            loginState.f(FunctionObserver(LambdaDispatcher(6), 0))
        }

        // Set before the login observer that receives this application instance is registered.
        ready = true
        loginState.f(FunctionObserver(AppCallback(this, 0), 0))
        RouteManager.routeEvents.f(FunctionObserver(UserStateCallbacks(14), 2))
        loginState.f(FunctionObserver(UserStateCallbacks(15), 2))
        // When WS is enabled, the init parameters carry the platform, the version name, the
        // version code as text and the current route path. A null name or a missing route becomes
        // an empty string. When WS is disabled, the account S2S manager is reset instead.
        if (WsSettings.isEnabled()) {
            val params = mapOf(
                "ws_platform" to "Android",
                "ws_app_version" to (VersionUtils.getVersionName() ?: ""),
                "ws_app_version_code" to VersionUtils.getVersionCode().toString(),
                "path" to (RouteManager.currentRoute()?.path() ?: "")
            )
            val logEventDelegate = LambdaDispatcher(14)
            AccountS2sConfigManager.refreshCaseIds()
            // refreshCaseIds() may have changed the state, so it is checked again before init();
            // the forced refresh(true) follows only a call to init().
            if (AccountS2sConfigManager.state != PreloadState.PRELOADED) {
                if (DebugLog.enabled) {
                    AccountLog.logger.withTag("AccountS2SAP")
                }
            } else {
                if (DebugLog.enabled) {
                    AccountLog.logger.withTag("AccountS2SAP")
                }
                // A mutable copy of the parameter map is passed, so the read-only map built above
                // is not handed over.
                AccountS2sConfigManager.init(params.toMutableMap(), logEventDelegate)
                AccountS2sConfigManager.refresh(true)
                if (DebugLog.enabled) {
                    AccountLog.logger.withTag("AccountS2SAP")
                }
            }
        } else {
            AccountS2sConfigManager.reset()
        }

        val billingConfig = BillingConfig.DEFAULT
        // Billing is set up only while no config is set. The steps run in order: the data source
        // is built, it connects, purchases are observed, and purchases are refreshed.
        if (BillingManager.config == null) {
            BillingManager.config = billingConfig
            BillingManager.billingDataSource = BillingDataSource(
                this,
                BillingManager.scope,
                BillingCallbacks(29),
                BillingHooks(0),
                PurchaseCallbacks(14),
                BillingHooks(1)
            )
            BillingManager.connect()
            BillingManager.billingDataSource.purchases.f(FunctionObserver(PurchaseCallbacks(15), 5))
            BillingManager.refreshPurchases()
            // Only products in the catalog get an observer. For example, with product states for A
            // and B and a catalog holding only A, just A's state is observed.
            val productIds = ProductCatalog.products().map { it.productId }
            for ((key, value) in BillingManager.billingDataSource.productStates) {
                if (productIds.contains(key)) {
                    value.f(FunctionObserver(PurchaseCallbacks(10), 5))
                }
            }
            BillingManager.billingDataSource.purchaseErrors.f(FunctionObserver(PurchaseCallbacks(11), 5))
        }

        val messaging = s(this, PushTokenCallback(this, 1))
        // The same main handler serves messaging here and the delayed task posted below.
        val mainHandler = MainThreadHelper.mainHandler
        messaging.G(mainHandler)

        // The union of two one-element sets gives two listeners. Config and listeners are set
        // before the reminder job launches, and registration is assigned after the launch.
        val pushListeners = setOf(DauPushNotifier) + setOf(PlanScheduleReminder)
        PushAlarmScheduler.config = delegates.AppDelegates(6)
        PushAlarmScheduler.listeners.addAll(pushListeners)
        PushAlarmScheduler.launch(block = ReminderJob(0))
        PushAlarmScheduler.registration = PushHandlers.default

        StringRepository.provider = AppConfig.INSTANCE
        val language = StringRepository.getCurrentLanguage()
        // For any language other than FollowSystem, the default Locale and both this application's
        // and the app context's resource configuration switch to that locale. FollowSystem leaves
        // them unchanged. The sync job below launches in both cases.
        if (language != DownloadRequest.FollowSystem) {
            val locale = language.localeInfo().toLocale()
            Locale.setDefault(locale)
            val configuration: Configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            MainThreadHelper.appContext().resources.updateConfiguration(
                configuration,
                MainThreadHelper.appContext().resources.displayMetrics
            )
        }
        StringRepository.scope.launch(block = LanguageSyncJob(language, null, 0))
        val onLocaleChange = AppCallback(this, 1)
        // System locale changes run AppCallback(this, 1) through this receiver.
        registerReceiver(LambdaReceiver(onLocaleChange, 8), IntentFilter("android.intent.action.LOCALE_CHANGED"))

        // Runs on the main thread 2000 ms after this point.
        mainHandler.postDelayed(DelayedTask(14), 2000L)

        LambdaDispatcher(15).invoke(AppFeatures)

        EventBus.executor.execute(DelayedTask(21))
        // Reads the stored id only when the in-memory one is empty. A null read is stored as an
        // empty string.
        if (DeviceIdStore.deviceId.isEmpty()) {
            DeviceIdStore.deviceId = DeviceIdStore.readDeviceId() ?: ""
        }

        // The four strategies are tried in this order. A strategy already registered under a key
        // is kept, and a later one with the same key is dropped.
        val linkStrategies = listOf(UrlLinkStrategy(), PageLinkStrategy(), DialogLinkStrategy(), ActionLinkStrategy())
        for (strategy in linkStrategies) {
            val registered = LinkRouter.strategyHolder.strategies
            // Only one strategy per key.
            if (registered.firstOrNull { it.key() == strategy.key() } == null) {
                registered.add(strategy)
            }
        }

        // The receiver is registered on BaseApplication.instance for the CONNECTIVITY_CHANGE
        // action. NetworkMonitor gets a separate listener.
        val app = BaseApplication.instance
        val onNetworkStateChanged = NetworkCallbacks(8)
        val networkReceiver = NetworkReceiver(app, onNetworkStateChanged)
        val networkFilter = IntentFilter()
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        app.registerReceiver(networkReceiver, networkFilter)
        NetworkMonitor.addListener(NetworkCallbacks(9))

        val screenLifecycle = ScreenLifecycle()
        // Added only if the list does not already contain an equal listener.
        if (!ActivityStack.lifecycleListeners.contains(screenLifecycle)) {
            ActivityStack.lifecycleListeners.add(screenLifecycle)
        }
        registerActivityLifecycleCallbacks(SessionTracker(1))

        GuideAppHolder.guideApp = GuideApp
        WorkoutAppHolder.workoutApp = WorkoutAppImpl(this)

        loginState.f(FunctionObserver(NetworkCallbacks(19), 15))
        WsSettings.enabledState.f(FunctionObserver(NetworkCallbacks(20), 15))
        loginState.f(FunctionObserver(MembershipCallbacks(16), 4))
        WsSettings.enabledState.f(FunctionObserver(MembershipCallbacks(17), 4))

        // If the stored JSON fails to parse, the error is swallowed and pendingLink keeps its
        // previous value.
        if (DeepLinkStore.hasPendingLink) {
            try {
                DeepLinkStore.pendingLink = Gson().fromJson(
                    DeepLinkStore.pendingLinkJson,
                    TypeToken.get(DeepLinkData::class.java)
                ) as DeepLinkData
            } catch (e: Exception) {
            }
        }

        loginState.f(FunctionObserver(DispatchFunction1(22), 0))

        // Deliver everything queued before startup, once.
        val dispatcher = OneLinkRouter.dispatcher
        // Under the lock, only one caller may start draining, and only once. The draining flag
        // blocks a second drain that runs at the same time, and the drained flag blocks any later
        // one.
        val shouldDrain = synchronized(dispatcher.lock) {
            if (dispatcher.drained || dispatcher.draining) {
                false
            } else {
                dispatcher.draining = true
                true
            }
        }
        if (shouldDrain) {
            while (true) {
                // Each round copies and clears both queues under the lock, then dispatches outside
                // it, events before requests. Items queued during dispatch are picked up in the
                // next round. For example, two events and one request are handled in round one, an
                // event added meanwhile in round two, and round three finds both queues empty,
                // marks the dispatcher drained and breaks.
                val batch = synchronized(dispatcher.lock) {
                    if (dispatcher.pendingRequests.isEmpty() && dispatcher.pendingEvents.isEmpty()) {
                        dispatcher.drained = true
                        dispatcher.draining = false
                        null
                    } else {
                        val events = dispatcher.pendingEvents.toList()
                        dispatcher.pendingEvents.clear()
                        val requests = dispatcher.pendingRequests.toList()
                        dispatcher.pendingRequests.clear()
                        Pair(events, requests)
                    }
                } ?: break
                for (event in batch.first) {
                    dispatcher.dispatchEvent(event)
                }
                for (request in batch.second) {
                    dispatcher.dispatchRequest(request)
                }
            }
        }

        // One-time wiring. The login result observer and the request-queue callback are attached
        // before the activity callbacks are registered.
        if (!DeepLinkPendingTracker.isInitialForeground) {
            DeepLinkPendingTracker.isInitialForeground = true
            DeepLinkPendingTracker.application = this
            DeepLinkPendingTracker.loginViewModel.loginResult.f(DeepLinkPendingTracker.pendingObserver)
            DeepLinkRequestQueue.resultCallback = DeepLinkPendingTracker::onPendingRequestStateChanged
            registerActivityLifecycleCallbacks(DeepLinkPendingTracker.activityCallbacks)
        }

        // Same one-time wiring for the OneLink path, guarded by its own flag.
        if (!OneLinkPendingTracker.oneLinkEnabled) {
            OneLinkPendingTracker.oneLinkEnabled = true
            OneLinkPendingTracker.application = this
            OneLinkPendingTracker.actionQueue.loginResult.f(OneLinkPendingTracker.idleTask)
            OneLinkRequestQueue.udlCallback = OneLinkPendingTracker::onPendingRequestStateChanged
            registerActivityLifecycleCallbacks(OneLinkPendingTracker.onlineCheckTask)
        }

        // Preloads the primary and secondary resource of every item in every exercise group.
        for (items in WorkoutCatalog.exerciseGroups().values) {
            for (item in items) {
                ResourcePreloader.preload(item.primaryResource)
                ResourcePreloader.preload(item.secondaryResource)
            }
        }

        // A default push time of 20:00 is written only when no pushTime is stored yet, and the
        // update time is stamped with the current time.
        if (!DauPushNotifier.getPrefs().contains("pushTime")) {
            val time = LocalTime.of(20, 0)
            DauPushNotifier.setPushTime(time!!)
            DauPushNotifier.pushUpdateTime = System.currentTimeMillis()
        }

        // Adds a consent listener besides the earlier one, then passes the current consent state
        // to TrackingHelper.
        GdprManager.addListener(ThreadLocalHolder(this, 0))
        TrackingHelper.setGdprAccept(GdprManager.consentState == ConsentState.ACCEPTED)
        // Registered last, after all setup above.
        S.w.f.l(AppLifecycleObserver(this))
    }

    companion object {
        @JvmStatic
        fun requestUserRights() {
            // The path is appended directly to the configured AppServerUrl with no separator
            // added. include_expired=true also asks for expired rights, and the result goes to
            // LambdaDispatcher(16).
            BillingFacade.request(
                url = "${RemoteConfig.getString("App", "Server", "BP", "AppServerUrl")}api/asset/me/rights?include_expired=true",
                callback = LambdaDispatcher(16)
            )
        }
    }
}
