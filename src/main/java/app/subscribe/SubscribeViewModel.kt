package app.subscribe

import account.LoginState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import subscribe.FormField
import subscribe.SkusInfo
import logging.DebugLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import plans.GuidePlanType
import app.subscribe.config.GuideProductConfig
import app.config2.RemoteConfigReader

/**
 * 订阅viewModel: 管理订阅的各种组件状态
 */
class SubscribeViewModel : ViewModel() {
    val productConfig =
        RemoteConfigReader.getObject("issue-8xcmpub3d", "product_id", GuideProductConfig::class.java)

    val selectedPlan: MutableStateFlow<GuidePlanType> = MutableStateFlow(GuidePlanType.Year)
    val selectedPlanState: StateFlow<GuidePlanType> = selectedPlan.asStateFlow()
    val canShowGuide: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val canShowGuideState: StateFlow<Boolean> = canShowGuide.asStateFlow()
    val isEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isEnabledState = isEnabled.asStateFlow()

    /**
     * buildGuide reads productConfig, canShowGuide and isEnabled. Kotlin initialises properties in
     * declaration order, so these must stay declared above this line.
     */
    val guideFlow: MutableStateFlow<SkusInfo> =
        MutableStateFlow(this.buildGuide(GuidePlanType.Year))
    val guideState = guideFlow.asStateFlow()

    /** The guide paywall's plans under the name its page reads them (the guide's ComposeLambda 22): [guideState]. */
    val skusInfo: StateFlow<SkusInfo> get() = guideState

    /** Whether the plan list of the guide paywall is expanded (the page reads it; GuideFragmentAction 0 opens and folds it). */
    val expanded = MutableStateFlow(false)

    init {
        // distinctUntilChanged skips re-selection of the same plan, so refreshGuide runs only when
        // the selected plan actually changes.
        selectedPlanState.asLiveData().distinctUntilChanged().observeForever {
            refreshGuide()
        }
    }

    fun buildGuide(selected: GuidePlanType): SkusInfo {
        if (DebugLog.enabled) {
            Logger.log("guideS")
            selected.name
        }

        val month = productConfig.getMonthProduct().toSubscriptionInfo()
        val season = productConfig.getSeasonProduct().toSubscriptionInfo()

        val year = productConfig.getYearProduct().toSubscriptionInfo()
        val discountYear = productConfig.getDiscountProduct().toSubscriptionInfo()

        val halfYearInfo = productConfig.getHalfYearProduct().toSubscriptionInfo()

        val monthDiscount = productConfig.getMonthDiscountProduct().toSubscriptionInfo()
        val seasonDiscount = productConfig.getSeasonDiscountProduct().toSubscriptionInfo()

        val testStyle = RemoteConfigReader.getString(
            "issue-8xcmpub3d",
            "price_change_style",
            "OFF"
        )
        // An unknown or null style name falls back to OFF. enumValueOf throws
        // IllegalArgumentException on an unknown name, and that is swallowed here.
        var style = FormField.OFF
        try {
            style = if (testStyle != null) enumValueOf<FormField>(testStyle) else FormField.OFF
        } catch (e: Exception) {
        }

        //是否显示优惠活动
        val showDiscount = style != FormField.OFF && canShowGuide.value && isEnabled.value

        val guide = when (selected) {
            GuidePlanType.Month -> {
                if (showDiscount) {
                    monthDiscount
                } else {
                    month
                }
            }

            GuidePlanType.Season -> {
                if (showDiscount) {
                    seasonDiscount
                } else {
                    season
                }
            }

            GuidePlanType.Year -> {
                if (showDiscount) {
                    discountYear
                } else {
                    year
                }
            }

            // HalfYear has no discounted variant, so it ignores showDiscount.
            GuidePlanType.HalfYear -> {
                halfYearInfo
            }
        }

        // Every SKU is returned alongside the selected one, so a consumer can list all plans from
        // one SkusInfo.
        return SkusInfo(
            selectedSkuItemInfo = guide,
            monthSkuItemInfo = month,
            seasonSkuItemInfo = season,
            yearSkuItemInfo = year,
            discountSkuItemInfo = discountYear,
            halfYearItemInfo = halfYearInfo,
            monthDiscountSkuItemInfo = monthDiscount,
            seasonDiscountSkuItemInfo = seasonDiscount
        )
    }

    fun selectPlan(selectPlan: GuidePlanType, onFinish: (GuidePlanType) -> Unit) {
        viewModelScope.launch {
            // onFinish runs in the same coroutine after the assignment, so it always sees the new
            // selectedPlan value.
            selectedPlan.value = selectPlan
            onFinish(selectPlan)
        }
    }


    /** The account's sign-in status changed (SubscribeGuideFragment): the guide's plans are built again. */
    fun onLoginStatusChanged(status: LoginState) {
        refreshGuide()
    }

    fun refreshGuide() {
        // Case 2 falls through to the else branch, so guideFlow is updated asynchronously, after
        // refreshGuide returns.
        viewModelScope.launch(block = PlanUpdateLambda(this@SubscribeViewModel, 2))
    }

    /** True while a purchase started on the guide paywall runs: the page shows it as loading. */
    val loading = MutableStateFlow(false)

    var isPurchasing: Boolean
        get() = loading.value
        set(value) {
            loading.value = value
        }
    var isPlanLoaded = false

    /** Whether the guide paywall's cancel (close-retain) page was shown once already: it opens only while this is false. */
    var cancelPageShown = false

    var isFinished = false

    /** The guide's waiting page (GuideWaitRetainFragment): closedState holds whether the user closed it (GuideActionHandler 3 reads it). */
    val waitingPage = WaitingPage()

    class WaitingPage {
        val closedState = MutableStateFlow(false)
    }
}
