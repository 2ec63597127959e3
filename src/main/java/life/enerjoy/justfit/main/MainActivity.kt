package life.enerjoy.justfit.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import base.BaseActivity
import databinding.MainBinding
import app.config3.TagLogger
import app.mainthread.MainThreadHelper
import life.enerjoy.justfit.R
import app.util.Logger2
import app.main.tab.MainTabData
import app.main.ui.MainSharedViewModel
import app.main.tab.TabType

class MainActivity : BaseActivity() {
    val mainViewModel by viewModels<MainSharedViewModel>()

    private lateinit var binding: MainBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(StringResources.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside showPrivacyConsentIfNeeded, so the layout factory is
        // installed before it and before any inflation.
        ComposeUtils2.installLayoutFactory(this)
        showPrivacyConsentIfNeeded(savedInstanceState)

        val mainBinding = MainBinding.inflate(layoutInflater, null, false)
        binding = mainBinding
        setContentView(mainBinding.root)

        WindowCompat.getInsetsController(window, binding.root).isAppearanceLightStatusBars = true
        mainViewModel.tabChangeEvents.observe(this) { }

        // Order matters: handleForceMainPlan reads KEY_NAVIGATE_TAB and KEY_ONE_LINK_NAVIGATION,
        // which handleNavigateTab removes afterwards.
        handleForceWsGuide(intent)
        handleForceMainPlan(intent)
        handleForceSignIn(intent)
        handleNavigateTab(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent() calls see the new intent.
        setIntent(intent)
        handleForceWsGuide(intent)
        handleForceMainPlan(intent)
        handleForceSignIn(intent)
        handleNavigateTab(intent)
    }

    fun handleNavigateTab(intent: Intent?) {
        intent ?: return
        val tabName = intent.getStringExtra("KEY_NAVIGATE_TAB") ?: return

        val isOneLinkNav = intent.getBooleanExtra("KEY_ONE_LINK_NAVIGATION", false)
        val isWorkoutDoneReturn = intent.getBooleanExtra("KEY_WORKOUT_DONE_RETURN", false)

        // Extras are removed before any early return, so the same Intent object never triggers
        // this navigation twice.
        intent.removeExtra("KEY_WORKOUT_DONE_RETURN")
        intent.removeExtra("KEY_NAVIGATE_TAB")
        intent.removeExtra("KEY_ONE_LINK_NAVIGATION")

        if (TagLogger.enabled) {
            Logger2.d("Navigation", "handleNavigateTab tab: $tabName, isOneLink: $isOneLinkNav")
        }

        // valueOf throws for a name that is not a TabType entry. That request is then ignored.
        val targetTab = try {
            TabType.valueOf(tabName)
        } catch (e: Exception) {
            if (TagLogger.enabled) {
                Logger2.d("Navigation", "handleNavigateTab invalid tab type: $tabName")
            }
            return
        }

        if (isWorkoutDoneReturn && targetTab == TabType.Activities) {
            mainViewModel.mainTabModel.value = MainTabData(targetTab)
        }

        val navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.let { it as? NavHostFragment }
            ?.navController
        navController?.let { controller ->
            runCatching {
                controller.popBackStack(R.id.myPlanFragment, false)
            }
        }

        if (!isWorkoutDoneReturn || targetTab != TabType.Activities) {
            // Selection runs 300 ms later, after the back-stack pop. The source is "oneLink" or
            // empty.
            MainThreadHelper.mainHandler.postDelayed({
                mainViewModel.selectTab(targetTab, if (isOneLinkNav) "oneLink" else "")
            }, 300L)
        }
    }

    fun handleForceMainPlan(intent: Intent?) {
        if (intent?.getBooleanExtra("KEY_FORCE_MAIN_PLAN", false) != true) return
        mainViewModel.tabChangeEvents.value = Unit

        mainViewModel.selectTab(TabType.MyPlan, "")

        val navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.let { it as? NavHostFragment }
            ?.navController
        navController?.let { controller ->
            runCatching {
                // Popping up to the start destination, inclusive, clears the back stack. The
                // target becomes the single entry.
                val startDestination = controller.graph.startDestinationId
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
        // Already on sign-in, sign-up or reset, so another sign-in screen is not pushed.
        if (currentDest in setOf(R.id.signInFragment, R.id.fragment_sign_up, R.id.resetFragment)) return

        runCatching {
            navController.navigate(R.id.action_to_sign_in, null, null)
        }
    }

    fun handleForceWsGuide(intent: Intent?) {
        intent ?: return
        if (!intent.getBooleanExtra("KEY_FORCE_WS_GUIDE", false)) return
        intent.removeExtra("KEY_FORCE_WS_GUIDE")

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

    fun showPrivacyConsentIfNeeded(savedInstanceState: Bundle?) {
        // Calls super.onCreate, so this method may only run once, from onCreate.
        super.onCreate(savedInstanceState)
    }
}
