package life.enerjoy.justfit.app

import activities.ActivityTracker
import activity.ActivityTrackerHolder
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.f
import api.ModuleApi
import api.ModuleApiImpl
import app.startup.BaseApplication
import com.google.gson.Gson
import com.gu.toolargetool.TooLargeTool
import content.ContentStrategies
import contract.JsonStrategy
import core.AppCore
import core.InitStatus
import deeplink.DeepLinkData
import deeplink.DeepLinkPendingTracker
import deeplink.DeepLinkRequestQueue
import deeplink.DeepLinkStore
import deeplink.OneLinkPendingTracker
import deeplink.OneLinkRequestQueue
import util.concurrent.EventBus
import com.google.gson.reflect.TypeToken
import keys.ModuleKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import links.LinkRouter
import linkstrategies.ActionLinkStrategy
import linkstrategies.DialogLinkStrategy
import linkstrategies.PageLinkStrategy
import linkstrategies.UrlLinkStrategy
import modules.ModuleAdapter
import modules.ModuleInterceptor
import modules.SdkModule
import app.compose.FunctionObserver
import options.SdkInitOptions
import registry.AdapterRegistry
import registry.InterceptorRegistry
import registry.ModuleFactory
import registry.ModuleRegistry
import registry.ServiceBindings
import runnables.DelayedTask
import runnables.SdkInitRunnable
import runtime.SdkRuntime
import screens.ActivityStack
import screens.ScreenLifecycle
import sdk.SdkState
import sdkcallback.SdkCallbackRunnable
import service.ModuleService
import service.ModuleServiceImpl
import setup.AppCallback
import setup.CuidProvider
import setup.UserCenterConfig
import strategies.JsonStrategies
import strategy.StrategyRouter
import support.LambdaReceiver
import app.mainthread.MainThreadHelper
import account.LoginState
import usercenter.UserCenter

/**
 * Application entry point. It wires crash reporting, consent-gated SDKs, user session, billing,
 * push, language, links and deep-link queues, in an order where later steps read state set by
 * earlier ones.
 */
class JustFitApplication : BaseApplication() {

    var userCenterReady = false
    var startupHandled = false

    /**
     * With SupervisorJob, a failing child does not cancel this scope or its other children. Work
     * runs on the main thread.
     */
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun attachBaseContext(base: Context) {
        // Set before super.attachBaseContext(), whose launch records read the app context.
        MainThreadHelper.context = base
        super.attachBaseContext(base)
        AppCore.application = this
    }

    override fun onCreate() {
        super.onCreate()

        if (ActivityTrackerHolder.tracker == null) {
            val tracker = ActivityTracker()
            registerActivityLifecycleCallbacks(tracker)
            ActivityTrackerHolder.tracker = tracker
        }

        // INITING means an init is already in flight.
        when (AppCore.initState) {
            InitStatus.INITING -> Unit
            InitStatus.INIT_SUCCESSFUL -> {
            }
            InitStatus.NOT_INIT_YET, InitStatus.INIT_FAILED -> {
                // Status moves to INITING before work starts, so a second pass through here takes
                // the INITING branch and does nothing. A failed init is retried on the next launch
                // that reaches this branch.
                AppCore.initState = InitStatus.INITING
                val sdkState = SdkState.instance
                val application = AppCore.app()
                val sdkSettings = AppCore.sdkSettings
                val modules = ArrayList<SdkModule>()
                // If SdkModule's class is missing, the list stays empty. No factories,
                // interceptors, adapters or bindings are registered, but the init runnable still
                // runs.
                try {
                    modules.add(SdkModule())
                } catch (e: NoClassDefFoundError) {
                    e.message
                }
                val options = SdkInitOptions()
                options.settings = sdkSettings
                options.debug = false
                // The bridge (AnalyticsBridge with InitCallbacks(18)) waits for its classes; none is handed on.
                val bridge: Any? = null
                // An already-initialized SDK only gets its callback delivered on the worker;
                // registration and init are not repeated.
                if (sdkState.initialized) {
                    SdkRuntime.runOnWorker(SdkCallbackRunnable(bridge, 5))
                } else {
                    SdkRuntime.primaryId = ""
                    SdkRuntime.secondaryId = ""
                    for (module in modules) {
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

        TooLargeTool.startLogging(this)

        val userCenterConfig = UserCenterConfig()
        val cuidProvider = CuidProvider(1, null)
        UserCenter.config = userCenterConfig
        val loginState = UserCenter.loginState
        if (UserCenter.loginStatusCode() == 5) {
            UserCenter.accessToken = ""
            UserCenter.userId = -1
            UserCenter.userName = ""
            // Token, id (-1) and name are cleared before NotLogin is published, so the observer
            // added above never sees a half-cleared session.
            UserCenter.updateLoginState(LoginState.NotLogin)
        }
        UserCenter.cuidProvider = cuidProvider

        val jsonStrategies = listOf<JsonStrategy>(
            JsonStrategies(0),
            JsonStrategies(1),
            ContentStrategies(0),
            ContentStrategies(1),
            JsonStrategies(2)
        )
        val actionStrategies = emptyList<Any>()
        val registry = StrategyRouter.registry
        // Clear-then-add replaces the lists, so a repeated setup does not stack duplicate
        // strategies.
        registry.jsonStrategies.clear()
        registry.jsonStrategies.addAll(jsonStrategies)
        registry.actionStrategies.clear()
        registry.actionStrategies.addAll(actionStrategies)

        // Set before the AppCallback observer is attached to loginState.
        userCenterReady = true
        loginState.f(FunctionObserver(AppCallback(this, 0), 0))

        val onLocaleChange = AppCallback(this, 1)
        registerReceiver(LambdaReceiver(onLocaleChange, 8), IntentFilter("android.intent.action.LOCALE_CHANGED"))

        val mainHandler = MainThreadHelper.mainHandler
        // Runs 2 s after startup on the main thread.
        mainHandler.postDelayed(DelayedTask(14), 2000L)

        EventBus.executor.execute(DelayedTask(21))

        val linkStrategies = listOf(UrlLinkStrategy(), PageLinkStrategy(), DialogLinkStrategy(), ActionLinkStrategy())
        for (strategy in linkStrategies) {
            val registered = LinkRouter.strategyHolder.strategies
            // Only one strategy per key.
            if (registered.firstOrNull { it.key() == strategy.key() } == null) {
                registered.add(strategy)
            }
        }

        val screenLifecycle = ScreenLifecycle()
        if (!ActivityStack.lifecycleListeners.contains(screenLifecycle)) {
            ActivityStack.lifecycleListeners.add(screenLifecycle)
        }

        // On a parse failure, pendingLink keeps whatever value it had.
        if (DeepLinkStore.hasPendingLink) {
            try {
                DeepLinkStore.pendingLink = Gson().fromJson(
                    DeepLinkStore.pendingLinkJson,
                    TypeToken.get(DeepLinkData::class.java)
                ) as DeepLinkData
            } catch (e: Exception) {
            }
        }

        // The flag keeps this setup to one run, so observers and lifecycle callbacks are not
        // registered twice.
        if (!DeepLinkPendingTracker.initialized) {
            DeepLinkPendingTracker.initialized = true
            DeepLinkPendingTracker.application = this
            DeepLinkPendingTracker.stateHolder.pendingState.f(DeepLinkPendingTracker.pendingObserver)
            DeepLinkRequestQueue.onPendingStateChanged = DeepLinkPendingTracker::onPendingRequestStateChanged
            registerActivityLifecycleCallbacks(DeepLinkPendingTracker.activityCallbacks)
        }

        // Same one-time guard as above, for the OneLink tracker.
        if (!OneLinkPendingTracker.initialized) {
            OneLinkPendingTracker.initialized = true
            OneLinkPendingTracker.application = this
            OneLinkPendingTracker.stateHolder.pendingState.f(OneLinkPendingTracker.pendingObserver)
            OneLinkRequestQueue.onPendingStateChanged = OneLinkPendingTracker::onPendingRequestStateChanged
            registerActivityLifecycleCallbacks(OneLinkPendingTracker.activityCallbacks)
        }

    }

}
