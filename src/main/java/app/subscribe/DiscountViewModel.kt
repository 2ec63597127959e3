package app.subscribe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.discount.DiscountType
import app.placement.InAppPlacement
import life.enerjoy.justfit.feature.heart.PromoOffering
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The activity's shared state of the subscription offers: the discount pages post here what
 * happened (closed, bought, signed in after buying) and the screens behind them read it.
 */
class DiscountViewModel : ViewModel() {
    /** True while a discount page is on screen; cleared when it is dismissed. */
    val showing = MutableStateFlow(false)

    /** True while a restore of earlier purchases runs (an offer page's restore click; its result clears it). */
    val loading = MutableLiveData<Boolean>()

    /** True while the store's purchase flow of an offer is open. */
    val purchasing = MutableLiveData<Boolean>()

    /** A discount page was closed: its style and the moment that opened it (the guide paywall goes on to its hint on it). */
    val closeEvent = MutableLiveData<Pair<DiscountType, InAppPlacement>?>()

    /** A discount page was closed, under the name the newcomer and lucky-draw pages post it by (their close button and a
     * sign-in while they show, which their compiled twins NewcomerClickListener and SpinClickListener post as closeEvent): [closeEvent]. */
    val authData: MutableLiveData<Pair<DiscountType, InAppPlacement>?> get() = closeEvent

    /** The free-trial days of a product being bought, and whether the loading page shows them. */
    val loadingState = MutableLiveData<Pair<Int, Boolean>>()

    /** The plan restart timer ran out: whether to show an offer, its style and placement. */
    val timeUp = MutableLiveData<Triple<Boolean, DiscountType?, InAppPlacement>>()

    /** Whether the store can sell the guide paywall's plans now: the page shows them unavailable on an explicit false
     * (the guide's ComposeLambda 22); nothing in this code posts it yet, and null counts as available. */
    val available = MutableLiveData<Boolean?>()

    /** The guide's discount page is showing. */
    val discountPageVisible = MutableLiveData<Boolean>()

    /** An offer page is to be shown: whether, its style and the moment that asked for it. */
    val showOfferIdCard = MutableLiveData<Triple<Boolean, DiscountType, InAppPlacement>>()

    /** Offer requests of the pages' options (app.avatar.ProfileOptionAction posts the Profile placement's offer): [showOfferIdCard]. */
    @JvmField
    val discountEvents = OfferRequests(showOfferIdCard)

    /** The in-app purchases were synced: MainFragment refreshes the selected tab. Nothing posts it in this code. */
    val syncIAPLiveData = MutableLiveData<Any?>()

    /** The discount panel host's (PreviewTransform) names for the three states it shows: the offer page
     * ([showOfferIdCard]), the purchase's loading page ([purchasing]) and the trial loading page ([loadingState]). */
    val pageState: MutableLiveData<Triple<Boolean, DiscountType, InAppPlacement>> get() = showOfferIdCard
    val offerState: MutableLiveData<Boolean> get() = purchasing
    val closeState: MutableLiveData<Pair<Int, Boolean>> get() = loadingState

    /** The my-plan banner's purchase is in the store's flow (MultiCaseLambda kind 4 posts DiscountEligible here): [purchasing]. */
    val discountAvailable: MutableLiveData<Boolean> get() = purchasing

    /** The offer-page state under the name WorkoutReadyFragment posts it (whether, style, moment): [showOfferIdCard]. */
    val state: MutableLiveData<Triple<Boolean, DiscountType, InAppPlacement>> get() = showOfferIdCard

    /** An offer to buy for the page that asked for it (WorkoutReadyFragment observes it): the offering and its style. */
    val uiEvent = MutableLiveData<Pair<PromoOffering, DiscountType>>()

    /** A login achievement's popup was closed (AchievementGetFragment posts it instead of showing the next pending badge). */
    val loginAchievementClosed = MutableLiveData<Unit>()

    /** The offer page's result as WorkoutActivity observes it: its close event (the offer and the placement it was shown at). */
    val resultEvent: MutableLiveData<Pair<DiscountType, InAppPlacement>?> get() = closeEvent

    /** The achievement page's states as achievement.ui.OwnerAccessorLambda reads them (modes 0, 1, else): its badge, share and dialog. */
    private val badgeHolder = MutableLiveData<Any?>()
    private val shareHolder = MutableLiveData<Any?>()
    private val dialogHolder = MutableLiveData<Any?>()
    fun getBadgeState(): MutableLiveData<Any?> = badgeHolder
    fun getShareState(): MutableLiveData<Any?> = shareHolder
    fun getDialogState(): MutableLiveData<Any?> = dialogHolder

    /** The started pages that listen to this model (app.avatar.FragmentLifecycleObserver's other kind). */
    val listeners = mutableListOf<app.avatar.FragmentCallback>()

    fun clearDismissFlag() {
        showing.value = false
    }
}

/** postValue under the name that AchievementGetFragment calls (`loginAchievementClosed.post(Unit)`). */
fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

/** Offer requests (whether, style, moment) posted to an offer-page state under the name post (DiscountViewModel.discountEvents). */
class OfferRequests(private val target: MutableLiveData<Triple<Boolean, DiscountType, InAppPlacement>>) {
    fun post(event: Triple<Boolean, DiscountType, InAppPlacement>) = target.postValue(event)
}
