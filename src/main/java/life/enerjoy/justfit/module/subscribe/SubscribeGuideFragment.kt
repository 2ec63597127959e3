/*
 * Runs the subscription guide paywall. It reads argument and remote-config styles into a
 * GuideSubscribeStyle and builds a GuideChoiceInfo from the stored profile, then hands both to
 * SubscribeGuideScreen with purchase and close callbacks. Two view models take part: the
 * activity-scoped DiscountViewModel, shared with SubscribeDiscountDialog and the discount page,
 * and the fragment-scoped SubscribeViewModel, which holds the page state and flags. The close,
 * timeout, purchase-success and close-event paths all end in showGuideHint, which moves to a video
 * or static hint page. A purchase click sets isPurchasing, and the shared purchasing LiveData
 * clears it when the store flow ends.
 */
package life.enerjoy.justfit.module.subscribe

import account.AccountManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import cancel.CancelDialogController
import com.bumptech.glide.f_2
import app.config2.RemoteConfigReader
import core.AppCore
import databinding.SubscribeGuideBinding
import app.fragment.BindingFragment
import subscribe.DiscountStyle
import subscribe.FormField
import subscribe.FormState
import guide.FreeTrialStyle
import subscribe.GuideChoiceInfo
import subscribe.GuideSubscribeStyle
import subscribe.SkusInfo
import guide.WaitingPageMode
import insets.setInsetsListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import app.deeplink.AutologinManager
import app.placement.InAppPlacement as AnalyticsSink
import plans.GuidePlanType as SubscriptionQuery
import app.product.ProductCatalog
import profile.Gender
import profile.TrainingLevel
import app.anim.SubscribeGuideAction
import app.subscribe.DiscountViewModel
import app.guide4.AccountDataSubmitter as LoginEventTracker
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe
import app.subscribe.PromoHelper
import app.subscribe.SubscribeViewModel
import app.user.UserPrefs
import ui.a0_2

class SubscribeGuideFragment : BindingFragment<SubscribeGuideBinding>(R.layout.subscribe_guide) {
    /**
     * Activity-scoped, so the discount dialog and discount page see this same instance, while
     * guideViewModel lives and dies with this fragment.
     */
    val subscribeViewModel by activityViewModels<DiscountViewModel>()
    val guideViewModel by viewModels<SubscribeViewModel>()

    /** The two view models under the names the page's compiled form calls them (the guide's ComposeLambda 22). */
    fun guideViewModel(): SubscribeViewModel = guideViewModel
    fun billingViewModel(): DiscountViewModel = subscribeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context is used because the player is kept in PromoHelper beyond this
        // fragment's life.
        val context = requireContext().applicationContext
        // The guide video player is prepared only once and only for the video variant
        if (PromoHelper.billing != null) return
        if (PromoHelper.extraTiming.extendGuideIntroduction != "Video") return

        val playBuilder = ExoPlayer.Builder(context)
        val renderersFactory = DefaultRenderersFactory(context)
        // Decoder fallback lets playback try another decoder when the preferred one fails to
        // initialize.
        renderersFactory.setEnableDecoderFallback(true)
        playBuilder.setRenderersFactory(renderersFactory)
        playBuilder.setLoadControl(DefaultLoadControl())
        val player = playBuilder.build()
        player.setMediaItem(MediaItem.fromUri("asset://android_asset/Videos/Payment/Subscribe_Guide_Close_No_Text.mp4"))
        player.prepare()
        // Kept in PromoHelper so it outlives this fragment; later onCreate calls return early
        // at the null check above.
        PromoHelper.billing = player
    }

    override fun onDestroy() {
        super.onDestroy()
        AutologinManager.removeListener(eventListener)
    }

    override fun getName2(): String = "SubscribeGuide"

    /**
     * Registered with AutologinManager at the end of onViewCreated and removed in onDestroy.
     */
    val eventListener = LoginEventTracker()

    /**
     * A fragment field rather than view state, so it survives view recreation when the user comes
     * back here, and the discount page is not opened a second time.
     */
    private var discountPageOpened = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status-bar inset becomes the top margin and the safe navigation inset the bottom
        // margin of guidePadding.
        view.setInsetsListener(callback = { insets ->
            binding.guidePadding.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(0, insets.statusBar, 0, insets.safeNavigation)
            }
        })
        // The controller gets a factory that builds a fresh SubscribeDiscountDialog each time; no
        // reference to it is kept here.
        CancelDialogController(
            subscribeViewModel,
            childFragmentManager,
            this,
            R.id.guide_cancel_dialog_container,
            { SubscribeDiscountDialog() },
        )
        // The fragment arguments take precedence over the remote config value
        val contentStyleArg = arguments?.getString("content_style")
        val contentStyleRemote = RemoteConfigReader.getString("issue-8xcmpub3d", "content_style", "Old")
        // enumValueOf throws for a name not in the enum, so each parse catches that and falls
        // back. A remote "Foo" gives Old, and an argument "Foo" gives whatever the remote value
        // parsed to.
        val contentStyleDefault = try {
            contentStyleRemote?.let { enumValueOf<FormState>(it) } ?: FormState.Old
        } catch (e: Exception) {
            FormState.Old
        }
        val contentConfig = try {
            contentStyleArg?.let { enumValueOf<FormState>(it) } ?: contentStyleDefault
        } catch (e: Exception) {
            contentStyleDefault
        }
        val priceStyleArg = arguments?.getString("price_button_style")
        // Same two-level fallback as the content style, ending at TwoPrice_MonthCompare_Discount.
        val priceStyleRemote = RemoteConfigReader.getString("issue-8xcmpub3d", "price_button_style", "TwoPrice_MonthCompare_Discount")
        val priceStyleDefault = try {
            priceStyleRemote?.let { enumValueOf<DiscountStyle>(it) } ?: DiscountStyle.TwoPrice_MonthCompare_Discount
        } catch (e: Exception) {
            DiscountStyle.TwoPrice_MonthCompare_Discount
        }
        val priceConfig = try {
            priceStyleArg?.let { enumValueOf<DiscountStyle>(it) } ?: priceStyleDefault
        } catch (e: Exception) {
            priceStyleDefault
        }
        val config = GuideSubscribeStyle(contentConfig, priceConfig)
        val isMale = UserPrefs.getUserGender() == Gender.Male
        val isBeginner = UserPrefs.getUserFitnessLevel() == TrainingLevel.Beginner
        val height = UserPrefs.getUserHeight()
        val weight = UserPrefs.getUserWeight()
        // The third value is weight over the squared height divided by 100. For example, 68 and
        // 170 give 68 / (1.7 × 1.7) ≈ 23.5.
        val info = GuideChoiceInfo(
            isMale,
            isBeginner,
            weight / (height / 100f * height / 100f),
            UserPrefs.getAgeOrDefault(),
        )
        // The color is set once here because the listener below reacts only to later back stack
        // changes.
        if (childFragmentManager.backStackEntryCount > 0) {
            binding.guideStatusBgView.setBackgroundColor(Color.parseColor("#80000000"))
        } else {
            binding.guideStatusBgView.setBackgroundColor(Color.TRANSPARENT)
        }
        val backStackListener = FragmentManager.OnBackStackChangedListener {
            if (childFragmentManager.backStackEntryCount > 0) {
                binding.guideStatusBgView.setBackgroundColor(Color.parseColor("#80000000"))
            } else {
                binding.guideStatusBgView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Tying the listener to the view lifecycle removes it when the view is destroyed, so it
        // never writes through a stale binding.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> childFragmentManager.addOnBackStackChangedListener(backStackListener)
                Lifecycle.Event.ON_DESTROY -> childFragmentManager.removeOnBackStackChangedListener(backStackListener)
                else -> Unit
            }
        })
        val freeTrialPageRemote = RemoteConfigReader.getString("issue-8xcmpub3d", "free_trail_page", "OFF")
        val freeTrialPage = try {
            freeTrialPageRemote?.let { enumValueOf<FreeTrialStyle>(it) } ?: FreeTrialStyle.OFF
        } catch (e: Exception) {
            FreeTrialStyle.OFF
        }
        if (freeTrialPage == FreeTrialStyle.DiscountPage) {
            // Opens only on a fresh creation and once per fragment instance. discountPageVisible
            // is set true first, so the observer below waits until the page reports false.
            if (savedInstanceState == null && !discountPageOpened) {
                discountPageOpened = true
                subscribeViewModel.discountPageVisible.value = true
                f_2.J(findNavController(), R.id.action_to_subscribe_discount)
            }
            // LiveData replays the latest value, so on view recreation a stored false calls
            // startWaitingPage again. scheduleWaitingTimeout's isPlanLoaded guard keeps that to
            // one timer.
            subscribeViewModel.discountPageVisible.observe(viewLifecycleOwner) { visible ->
                if (visible == false) startWaitingPage()
            }
        } else {
            startWaitingPage()
        }
        binding.contentLayout.apply {
            setViewCompositionStrategy(a0_2.e)
            setContent {
                // Purchase and close clicks from the screen come back to onPurchaseClick and
                // onCloseClicked.
                SubscribeGuideScreen(
                    style = config,
                    guideChoice = info,
                    viewModel = guideViewModel,
                    onPurchaseClick = { skusInfo -> onPurchaseClick(skusInfo) },
                    onCloseClick = { onCloseClicked() },
                )
            }
        }
        // LiveData delivers the latest value once the view becomes active, so a result set earlier
        // also calls showGuideHint. The offer's result is the offer page's close event (closeEvent).
        subscribeViewModel.closeEvent.observe(viewLifecycleOwner) {
            showGuideHint()
        }
        // The purchase's end (GuideActionHandler 3: purchasing stays true only while the store's flow is open) ends the
        // page's loading.
        subscribeViewModel.purchasing.observe(viewLifecycleOwner) { purchasing ->
            if (purchasing == false) guideViewModel.isPurchasing = false
        }

        // Forwards each login status change to the page's view model for as long as the view
        // exists.
        AccountManager.loginStatus.observe(viewLifecycleOwner) { status ->
            guideViewModel.onLoginStatusChanged(status)
        }

        // Logged on every view creation, with the product of the SKU selected at that moment.
        SubscribeEvents.trackSubscribeView(ProductCatalog.getProductById(guideViewModel.guideState.value.selectedSkuItemInfo.productId))
        AutologinManager.addListener(eventListener)
    }

    override fun createBinding(view: View): SubscribeGuideBinding = SubscribeGuideBinding.bind(view)

    /**
     * Logs the close, marks the guide as shown and moves on to the hint page. Only the DirectIAP
     * mode does more: it posts an offer card request, and only when guideCloseStyle returns an
     * offer id. postValue hands the Triple to observers on a later main-thread pass.
     */
    fun onCloseClicked() {
        SubscribeEvents.trackSubscribeClose(ProductCatalog.getProductById(guideViewModel.guideState.value.selectedSkuItemInfo.productId))
        PromoHelper.guideShown = true
        showGuideHint()
        val extraTiming = PromoHelper.extraTiming.extendGuideIntroduction
        if (extraTiming != "OFF") {
            when (extraTiming) {
                "DirectIAP" -> {
                    val reason = AnalyticsSink.GuideClickedClose
                    val offerId = PromoHelper.guideCloseStyle()
                    if (offerId != null) {
                        subscribeViewModel.showOfferIdCard.postValue(Triple(true, offerId, reason))
                    }
                }
            }
        }
    }

    /**
     * Schedules at most one timeout per SubscribeViewModel, because the first call sets
     * isPlanLoaded and later calls return at once. The delay is in seconds, so 10.0 waits 10000
     * ms. It runs in the fragment's lifecycleScope, not the view's, so it is cancelled on fragment
     * destroy but keeps running while the fragment has no view.
     */
    fun scheduleWaitingTimeout(
            timeoutS: Double,
            onTimeout: () -> Unit,
    ) {
        if (guideViewModel.isPlanLoaded) return
        guideViewModel.isPlanLoaded = true
        lifecycleScope.launch {
            delay((timeoutS * 1000).toLong())
            onTimeout()
        }
    }

    /**
     * isPurchasing is set before the store flow launches. The purchasing observer in onViewCreated
     * or onSubscribed clears it.
     */
    fun onPurchaseClick(skusInfo: SkusInfo) {
        val product = ProductCatalog.getProductById(skusInfo.selectedSkuItemInfo.productId)
        guideViewModel.isPurchasing = true
        SubscribeEvents.trackSubscribeClick(product)
        val choice = guideViewModel.selectedPlanState.value
        // True only when both isEnabledState and canShowGuideState are true; it picks the "_2nd"
        // event names below and is passed to SubscribeGuideAction.
        val isOfferOptimizeAB = guideViewModel.isEnabledState.value && guideViewModel.canShowGuideState.value
        // Logged for HalfYear whatever price_change_style says.
        if (choice == SubscriptionQuery.HalfYear) AppCore.trackEvent("guide_subscribe_6months_clicked")
        val priceChangeRemote = RemoteConfigReader.getString("issue-8xcmpub3d", "price_change_style", "OFF")
        val priceChangeStyle = try {
            priceChangeRemote?.let { enumValueOf<FormField>(it) } ?: FormField.OFF
        } catch (e: Exception) {
            FormField.OFF
        }
        if (priceChangeStyle != FormField.OFF) {
            // Plan order: month, three months, year
            when (choice.ordinal) {
                0 -> {
                    if (isOfferOptimizeAB) {
                        AppCore.trackEvent("guide_iap_month_clicked_2nd")
                    } else {
                        AppCore.trackEvent("guide_iap_month_clicked_1st")
                    }
                }
                1 -> {
                    if (isOfferOptimizeAB) {
                        AppCore.trackEvent("guide_iap_3months_clicked_2nd")
                    } else {
                        AppCore.trackEvent("guide_iap_3months_clicked_1st")
                    }
                }
                2 -> {
                    if (isOfferOptimizeAB) {
                        AppCore.trackEvent("guide_iap_year_clicked_2nd")
                    } else {
                        AppCore.trackEvent("guide_iap_year_clicked_1st")
                    }
                }
            }
        }
        // The store flow gets the lifecycle owner and shared view model, plus an action object
        // that carries this fragment, the SKU info, the product and the A/B flag.
        launchSubscribe(product, viewLifecycleOwner, subscribeViewModel, SubscribeGuideAction(skusInfo, this, product, isOfferOptimizeAB))
    }

    fun startWaitingPage() {
        // For example, a remote 0.5 or 90 becomes 10.0, while 45 stays 45.
        val remoteSeconds = RemoteConfigReader.getDouble("issue-8xcmpub3d", "waiting_page_timing", 10.0)
        // Values outside 1..60 seconds fall back to the default
        val guideSecond = if (remoteSeconds in 1.0..60.0) remoteSeconds else 10.0
        val waitingPageRemote = RemoteConfigReader.getString("issue-8xcmpub3d", "waiting_page", "OFF")
        val waitingPage = try {
            waitingPageRemote?.let { enumValueOf<WaitingPageMode>(it) } ?: WaitingPageMode.OFF
        } catch (e: Exception) {
            WaitingPageMode.OFF
        }
        // Ordinal 0 is OFF
        when (waitingPage.ordinal) {
            1, 2 -> {
                scheduleWaitingTimeout(guideSecond) { onCloseClicked() }
            }
            3, 4 -> {
                scheduleWaitingTimeout(guideSecond) { showGuideHint() }
            }
        }
    }

    /** The guide paywall's purchase went through (GuideActionHandler 3): the purchase ends and the guide goes on to its hint page. */
    fun onSubscribed() {
        guideViewModel.isPurchasing = false
        showGuideHint()
    }

    fun showGuideHint() {
        // The period duration is marked even when the fragment is not resumed. The navigation is
        // skipped in that case and is not queued for later.
        UserPrefs.markPeriodDurationSet()
        if (!isResumed) return
        // The video hint goes with the player prepared in onCreate for the same mode; every other
        // value uses the static hint.
        if (PromoHelper.extraTiming.extendGuideIntroduction == "Video") {
            f_2.J(findNavController(), R.id.action_to_subscribe_guide_hint)
            return
        }
        f_2.J(findNavController(), R.id.action_to_subscribe_guide_hint_static)
    }
}
