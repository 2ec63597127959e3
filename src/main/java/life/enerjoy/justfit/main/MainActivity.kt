/*
 * Runs the main screen. On creation it runs the GDPR consent flow, which logs the font and display
 * size once consent is accepted. It may also add the Brazil privacy fragment for LGPD regions, and
 * it sends a user who has not finished the guide into the guide. Every launching or new intent
 * then passes, in a fixed order, through handlers. Each handler reads its one-off extras and
 * removes them, so the same intent does not act twice. It then navigates through the
 * NavHostFragment's controller or selects a tab on MainSharedViewModel. The activity also owns the
 * photo pickers, whose pictures open the crop page.
 */
package life.enerjoy.justfit.main

import activity.template.ActivityTemplateJson
import app.activitytemplate.ActivityTemplateState
import analytics.Analytics as EventTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.avatar.PhotoSourceContract
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import base.BaseActivity
import app.billing3.BillingManager
import app.boost.BoostManager
import app.config.remote.RemoteConfig
import databinding.MainBinding
import app.config3.TagLogger
import gdpr.ConsentState
import gdpr.GdprManager
import gdpr.ValueChangeListener
import app.mainthread.MainThreadHelper
import app.util8.AppHelpers
import app.user.UserPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import app.deeplink.AutoLoginManager
import app.deeplink.DeepLinkTarget
import app.deeplink.OneLinkAutoLogin
import app.deeplink.OneLinkRouter
import app.util.Logger2
import app.privacy.BrazilPrivacyFragment
import app.privacy.LgpdRegionConfig
import app.main.tab.MainTabData
import app.main.ui.MainSharedViewModel
import app.main.ui.PremiumState
import app.main.tab.TabType
import app.window.MultiHolder
import java.util.Locale

class MainActivity : BaseActivity() {
    val mainViewModel by viewModels<MainSharedViewModel>()

    /**
     * Assigned in onCreate before anything reads it.
     */
    private lateinit var binding: MainBinding

    /**
     * Because this is true, showPrivacyConsentIfNeeded shows the dialog whenever the consent state
     * is not ACCEPTED.
     */
    private val consentFlowEnabled = true

    // One instance, so that onDestroy removes the same listener that was added
    private val consentListener = ValueChangeListener { _, newState -> logUserFontInfo(newState) }

    /** The profile photo page's camera and gallery (ProfilePhotoFragment launches them); a picture opens the crop page. */
    val resultLauncherTakePhoto: ActivityResultLauncher<Int>? =
        registerForActivityResult(PhotoSourceContract(camera = true)) { openPhotoCrop(it) }
    /**
     * Both launchers are registered while the activity is being constructed, which the Activity
     * Result API requires before the activity starts. The Int given to launch goes to
     * PhotoSourceContract.
     */
    val resultLauncher: ActivityResultLauncher<Int>? =
        registerForActivityResult(PhotoSourceContract(camera = false)) { openPhotoCrop(it) }

    /**
     * A null result leaves the current page as it is. Otherwise the Uri is passed to
     * profileCropFragment as a string under KEY_IMAGE_URL.
     */
    private fun openPhotoCrop(uri: Uri?) {
        uri ?: return
        val navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.let { it as? NavHostFragment }
            ?.navController
        navController?.navigate(R.id.profileCropFragment, bundleOf("KEY_IMAGE_URL" to uri.toString()))
    }

    override fun attachBaseContext(newBase: Context) {
        // Every resource lookup of this activity goes through the context that
        // StringResources.wrapContext returns.
        super.attachBaseContext(StringResources.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout factory must be installed before anything is inflated. The binding is
        // inflated below, after the consent step.
        ComposeUtils2.installLayoutFactory(this)
        // This call is what runs super.onCreate. It must come before the view setup and any use of
        // the view model.
        showPrivacyConsentIfNeeded(savedInstanceState)

        val mainBinding = MainBinding.inflate(layoutInflater, null, false)
        binding = mainBinding
        setContentView(mainBinding.root)
        MultiHolder(this).applyWindowStyle()

        WindowCompat.getInsetsController(window, binding.root).isAppearanceLightStatusBars = true
        // These empty observers keep their LiveData sources active for the activity's lifetime;
        // the values themselves are ignored here.
        mainViewModel.tabChangeEvents.observe(this) { }

        BillingManager.productState.observe(this) { }
        PremiumState.vipLiveData.observe(this) { }

        if (AppHelpers.getInstance().isEnabled()) {
            // This scope is not tied to the activity, so destroying the activity does not cancel
            // the startup sync.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                AppHelpers.getInstance().runStartupSync()
            }
        }

        // After recreation, the fragment manager restores the "brSafe" fragment by itself. The tag
        // lookup keeps a second one from being added.
        if (!LgpdRegionConfig.hasAgreePermission && supportFragmentManager.findFragmentByTag("brSafe") == null) {
            val country = Locale.getDefault().country
            // The device country is upper-cased before matching, so "br" is compared as "BR".
            if (LgpdRegionConfig.REGIONS.any {
                    TextUtils.equals(country.uppercase(Locale.getDefault()), it)
                }) {
                // allowStateLoss keeps the commit from throwing if state was already saved.
                // Container id 0 adds the fragment without placing it in any view container.
                supportFragmentManager.commit(allowStateLoss = true) {
                    add(0, BrazilPrivacyFragment(), "brSafe")
                }
            }
        }
        // A new user starts in the guide, whose end marks it finished (GuideActionHandler); a returning user on the tabs
        if (!UserPrefs.isGuideFinish && savedInstanceState == null) (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .navController.navigate(R.id.guide_nav, null, NavOptions.Builder().setPopUpTo(R.id.myPlanFragment, true).build())
        // A restored state passes wasRestarted as true, so a recreated activity does not treat the
        // stored link as a new click.
        handleIncomingLink(intent, savedInstanceState != null)
        handleForceWsGuide(intent)
        // This handler reads KEY_NAVIGATE_TAB and KEY_ONE_LINK_NAVIGATION without removing them,
        // so it must run before handleNavigateTab, which removes both.
        handleForceMainPlan(intent)
        handleForceSignIn(intent)
        handleNavigateTab(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        GdprManager.listeners.remove(consentListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of the activity's intent see these extras. A new intent is a
        // fresh delivery, so wasRestarted is false.
        setIntent(intent)
        handleIncomingLink(intent, wasRestarted = false)
        handleForceWsGuide(intent)
        handleForceMainPlan(intent)
        handleForceSignIn(intent)
        handleNavigateTab(intent)
    }

    /**
     * Switches to the tab named in KEY_NAVIGATE_TAB. All three extras are removed before any
     * check, so the same intent never navigates twice, even when a check below ends the method
     * early.
     */
    fun handleNavigateTab(intent: Intent?) {
        intent ?: return
        val tabName = intent.getStringExtra("KEY_NAVIGATE_TAB") ?: return

        val isOneLinkNav = intent.getBooleanExtra("KEY_ONE_LINK_NAVIGATION", false)
        val isWorkoutDoneReturn = intent.getBooleanExtra("KEY_WORKOUT_DONE_RETURN", false)

        intent.removeExtra("KEY_WORKOUT_DONE_RETURN")
        intent.removeExtra("KEY_NAVIGATE_TAB")
        intent.removeExtra("KEY_ONE_LINK_NAVIGATION")

        // A one-link request without program paths is dropped here, not kept for later, because
        // its extras are already gone.
        if (isOneLinkNav && !BoostManager.hasProgramPaths()) return

        // Only a request that did not come from a one-link changes this state. A one-link request
        // leaves any pending target in place.
        if (!isOneLinkNav) {
            AutoLoginManager.sessionCounter.incrementAndGet()
            AutoLoginManager.pendingNavigation = null
            OneLinkAutoLogin.lastLinkId.incrementAndGet()
            OneLinkAutoLogin.pendingBoost = null
        }

        if (TagLogger.enabled) {
            Logger2.d("Navigation", "handleNavigateTab tab: $tabName, isOneLink: $isOneLinkNav")
        }

        // valueOf throws for any name that is not an exact, case-sensitive TabType constant. For
        // example, "workout" fails where "Workout" works, and the method returns silently.
        val targetTab = try {
            TabType.valueOf(tabName)
        } catch (e: Exception) {
            if (TagLogger.enabled) {
                Logger2.d("Navigation", "handleNavigateTab invalid tab type: $tabName")
            }
            return
        }

        // A return from a finished workout to Activities sets the tab model at once and skips the
        // delayed selectTab below. Every other case goes through selectTab.
        if (isWorkoutDoneReturn && targetTab == TabType.Activities) {
            mainViewModel.mainTabModel.value = MainTabData(targetTab)
        }

        val navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.let { it as? NavHostFragment }
            ?.navController
        // Popping to myPlanFragment without removing it clears every page above the main tabs.
        // runCatching swallows any exception the controller throws.
        navController?.let { controller ->
            runCatching {
                controller.popBackStack(R.id.myPlanFragment, false)
            }
        }

        if (!isWorkoutDoneReturn || targetTab != TabType.Activities) {
            // The tab is selected 300 ms after the pop. Its source is "oneLink" for one-link
            // requests and empty otherwise.
            MainThreadHelper.mainHandler.postDelayed({
                mainViewModel.selectTab(targetTab, if (isOneLinkNav) "oneLink" else "")
            }, 300L)
        }
    }

    fun handleForceMainPlan(intent: Intent?) {
        // A null intent makes the left side null, so it also returns here.
        if (intent?.getBooleanExtra("KEY_FORCE_MAIN_PLAN", false) != true) return
        intent.removeExtra("KEY_FORCE_MAIN_PLAN")
        mainViewModel.tabChangeEvents.value = Unit

        val isOneLinkNav = intent.getBooleanExtra("KEY_ONE_LINK_NAVIGATION", false)
        val navigateTab = intent.getStringExtra("KEY_NAVIGATE_TAB")

        // Example: a one-link intent with KEY_NAVIGATE_TAB "Workout", program paths present, and
        // no workout activity visible or alive selects Workout. If any condition fails, MyPlan is
        // selected.
        val needsRestoreWorkout = isOneLinkNav && navigateTab == "Workout"
            && BoostManager.hasProgramPaths()
            && !AutoLoginManager.isWorkoutActivityVisible()
            && !OneLinkAutoLogin.isWorkoutActivityAlive()

        val targetTabType = if (needsRestoreWorkout) TabType.Workout else TabType.MyPlan
        mainViewModel.selectTab(targetTabType, "")

        val navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.let { it as? NavHostFragment }
            ?.navController
        navController?.let { controller ->
            runCatching {
                val startDestination = controller.graph.startDestinationId
                // The back stack is popped down to and including the graph's start destination,
                // and then myPlanFragment is pushed as a single-top entry.
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(startDestination, true)
                    .build()
                controller.navigate(R.id.myPlanFragment, null, options)
            }
        }
    }

    fun handleForceSignIn(intent: Intent?) {
        intent ?: return
        if (!intent.getBooleanExtra("KEY_FORCE_SIGN_IN", false)) return
        intent.removeExtra("KEY_FORCE_SIGN_IN")

        val navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.let { it as? NavHostFragment }
            ?.navController ?: return

        val currentDest = navController.currentDestination?.id
        // A null current destination is not in the set, so the sign-in page is still opened. When
        // sign-in, sign-up or reset is on top, nothing is pushed.
        if (currentDest in setOf(R.id.signInFragment, R.id.fragment_sign_up, R.id.resetFragment)) return

        runCatching {
            navController.navigate(R.id.action_to_sign_in, null, null)
        }
    }

    fun handleForceWsGuide(intent: Intent?) {
        intent ?: return
        if (!intent.getBooleanExtra("KEY_FORCE_WS_GUIDE", false)) return
        intent.removeExtra("KEY_FORCE_WS_GUIDE")

        // This is set before the destination check, so observers get the event even when ws_guide
        // is already on top.
        mainViewModel.tabChangeEvents.value = Unit
        val navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.let { it as? NavHostFragment }
            ?.navController

        navController?.let { controller ->
            if (controller.currentDestination?.id == R.id.ws_guide) return@let

            runCatching {
                val startDestination = controller.graph.startDestinationId
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(startDestination, true)
                    .build()
                controller.navigate(R.id.action_to_ws_guide, null, options)
            }
        }
    }

    /**
     * This calls super.onCreate, so onCreate must call it exactly once and before any other setup.
     * The listener is added on each call and removed in onDestroy. If consent is already accepted,
     * the sizes are logged at once. Otherwise the dialog opens with the privacy URL from remote
     * config, and its callback logs using the state at that later time.
     */
    fun showPrivacyConsentIfNeeded(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GdprManager.addListener(consentListener)
        val stateValue = GdprManager.state
        if (stateValue == ConsentState.ACCEPTED) {
            if (TagLogger.enabled) {
                Logger2.d("Gdpr", "gdpr ConsentState already accepted")
            }
            logUserFontInfo(ConsentState.ACCEPTED)
            return
        }
        if (TagLogger.enabled) {
            Logger2.d("Gdpr", "gdpr showConsentDialog")
        }
        if (consentFlowEnabled) {
            GdprManager.showConsentDialog(
                this,
                RemoteConfig.getString("Framework", "Gdpr", "PrivacyUrl")
            ) { logUserFontInfo(GdprManager.state) }
        }
    }

    /**
     * KEY_FROM is removed at once, so a second pass over the same intent sees an empty source and
     * does nothing.
     */
    fun handleIncomingLink(intent: Intent?, wasRestarted: Boolean) {
        intent ?: return
        val linkSource = intent.getStringExtra("KEY_FROM") ?: ""
        intent.removeExtra("KEY_FROM")
        var targetUrl = ""

        when (linkSource) {
            "oneLink" -> {
                targetUrl = intent.getStringExtra("KEY_LINK_URL") ?: ""
                if (!intent.getBooleanExtra("oneLinkAutoLoginHandled", false)) {
                    // Android sets FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY on a launch from recents.
                    // Such a launch, a restored activity, or a click that is not new gives
                    // shouldProcess as false, but handleUrl is still called.
                    val freshLaunch = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
                    val isNewClick = intent.getBooleanExtra("oneLinkIsNewClick", true)
                    val shouldProcess = isNewClick && !wasRestarted && freshLaunch
                    OneLinkRouter.processingEngine.handleUrl(
                        targetUrl,
                        shouldProcess,
                        false,
                        OneLinkRouter::isAutoLoginRoute
                    )
                    // This marker makes the URL go to the processing engine only once per intent.
                    intent.putExtra("oneLinkAutoLoginHandled", true)
                }

                // A null template value gives a null planName, so the plan check below is skipped.
                val tplMap = ActivityTemplateState.templateLiveData.value as ActivityTemplateJson?
                val deepLink = tplMap?.activity?.deeplinkUrl
                // Last path segment, for example "a/b/c" gives "c". A URL ending in "/" gives "",
                // which every targetUrl contains, so an empty name is skipped.
                val planName = deepLink?.split("/")?.lastOrNull()

                // The template's plan is checked before linkMap. On a match, navigateToFitnessPlan
                // runs 1000 ms later and the keys are not checked.
                if (!planName.isNullOrEmpty() && targetUrl.contains(planName)) {
                    MainThreadHelper.mainHandler.postDelayed({ navigateToFitnessPlan() }, 1000L)
                    return
                }

                // Keys are matched as substrings of targetUrl in the order written, because mapOf
                // keeps insertion order, and the first match wins.
                val linkMap = mapOf(
                    "olwapcp7" to { navigateToWorkoutFloating() },
                    "m2e6shl0" to { navigateToWorkoutInterval() },
                    "8etip0vy" to { navigateToWorkoutPitchRock() },
                    "zybgr60w" to { navigateToWorkoutNow() },
                    "q7l20h6y" to { navigateToWorkoutOutland() },
                    "67jwnufj" to { navigateToWorkoutCore() }
                )

                linkMap.entries.find { targetUrl.contains(it.key) }?.let { entry ->
                    MainThreadHelper.mainHandler.postDelayed({ entry.value.invoke() }, 1000L)
                    // Because let is inline, this return leaves handleIncomingLink itself.
                    return
                }
            }
            "push" -> {
                val eventType = intent.getStringExtra("KEY_TYPE") ?: ""
                // Only the DAUPush type is logged. Other push types, and any other source, do
                // nothing.
                if (eventType == "DAUPush") {
                    val event = "Notification_Push_Click"
                    EventTracker.logEvent(event)
                    AppHelpers.crashlytics.log("event: $event")
                }
            }
        }
    }

    /**
     * Returns true only when it has switched tabs. That needs program paths, no workout activity
     * visible or alive, and myPlanFragment on top. Because the when is used as a value, every
     * DeepLinkTarget constant needs its own branch.
     */
    fun interceptDestination(destination: DeepLinkTarget): Boolean {
        if (!BoostManager.hasProgramPaths()) return false
        if (AutoLoginManager.isWorkoutActivityVisible()) return false
        if (OneLinkAutoLogin.isWorkoutActivityAlive()) return false

        val host = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.let { it as? NavHostFragment }
        host ?: return false

        val topDest = host.navController.currentDestination?.id
        if (topDest != R.id.myPlanFragment) return false
        return when (destination) {
            DeepLinkTarget.BoostTab -> {
                mainViewModel.selectTab(TabType.Workout, "")
                true
            }
        }
    }

    /**
     * Logs at most once per view model. The flag is set only after an accepted state has been
     * logged, so a rejected state can still log later. Example: densityDpi 480 gives "3.0", and a
     * fontScale of 1.15 gives "1.15".
     */
    fun logUserFontInfo(currentStatus: ConsentState) {
        if (currentStatus != ConsentState.ACCEPTED) return
        if (mainViewModel.hasLoggedUserFontScale) return

        val configuration = MainThreadHelper.getMainContext().resources.configuration
        val fontScale = configuration.fontScale
        val density = configuration.densityDpi / 160f

        val event = "UserInfo_FontSize"
        val fontSizeKey = "Font_Size"
        val fontSizeText = fontScale.toString()
        val displaySizeKey = "Display_Size"
        val displaySizeText = density.toString()

        val params = mapOf(
            fontSizeKey to fontSizeText,
            displaySizeKey to displaySizeText
        )
        EventTracker.logEvent(event, params)
        AppHelpers.crashlytics.log("event: $event")

        mainViewModel.hasLoggedUserFontScale = true
    }

    /**
     * Opens the active activity template's page (the destination that MainFragment opens for
     * "ActivityTemplateFragment"), on top of the main tabs.
     */
    fun navigateToFitnessPlan() {
        val navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.let { it as? NavHostFragment }
            ?.navController ?: return
        // Any exception from navigate, such as an id the graph cannot reach from the current
        // destination, is swallowed.
        runCatching { navController.navigate(2131361969) }
    }

    // The one-link workout programs open on the Workout tab, with the program's name as the tab's data.
    fun navigateToWorkoutFloating() = navigateToWorkout("Floating")
    fun navigateToWorkoutInterval() = navigateToWorkout("Interval")
    fun navigateToWorkoutPitchRock() = navigateToWorkout("PitchRock")
    fun navigateToWorkoutNow() = navigateToWorkout("Now")
    fun navigateToWorkoutOutland() = navigateToWorkout("Outland")
    fun navigateToWorkoutCore() = navigateToWorkout("Core")

    /**
     * The program name fills the second argument of selectTab, the same slot that
     * handleNavigateTab fills with "oneLink".
     */
    private fun navigateToWorkout(program: String) {
        mainViewModel.selectTab(TabType.Workout, program)
    }

    companion object {
        /** The compiled forms' flag word (MainMenuTask reads it): no flags. */
        const val DEFAULT_FLAGS = 0
    }
}
