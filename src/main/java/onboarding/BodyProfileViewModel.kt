/*
 * Builds the ordered list of onboarding steps and reports how far the user has moved through them.
 * The extra steps come from the onboarding control of BoostManager's default path. That happens
 * only when a path, a program response and route content all exist and the path is not marked
 * onBoarding. Each chosen step is paired with its configured order value and the pairs are sorted,
 * with Welcome placed first. The onPid of the config entry behind each step is stored in
 * valuesByType under that step's route. The list is published through items, which itemsFlow
 * exposes read-only. stepProgress reads that list together with currentStep, which callers move
 * forward.
 */
package onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boost.BoostManager
import app.coroutine4.EventLiveData
import app.bridelix.animation.BrideLixSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import logs.OnboardingLog
import app.tracking.MediaHelper
import profile.PainAreaLabel
import app.plan.recommend.BenefitsRoute
import app.plan.recommend.DetailRoute
import app.plan.recommend.BrideLixRecommendRoute
import app.plan.recommend.LargeBodyFilter
import app.plan.recommend.OldPeopleFilter
import app.plan.recommend.OverweightFilter
import app.plan.recommend.PainFilter
import app.plan.recommend.Route
import app.plan.recommend.StartRoute
import app.plan.recommend.WelcomeRoute
import startup.OnboardingStartupBlock

class BodyProfileViewModel : ViewModel() {

    val eventLog = EventLiveData<Any?>(4)

    /** The tag eventLog's events are logged under (WSGuideFragment). */
    val log = "BodyProfileViewModel"

    val progressState = mutableStateOf(0f)

    val loading = mutableStateOf(false)

    val items = MutableStateFlow<List<Route>>(ArrayList())
    val itemsFlow = items.asStateFlow()

    /**
     * Keyed by route singleton, so a route written twice keeps only the last onPid.
     * LargeBodyFilter can come from both the condition entry and a body_type welcome entry. In
     * that case the list holds it twice, while this map keeps only the body_type value.
     */
    val valuesByType = LinkedHashMap<Any, Any?>()

    /**
     * Welcome sits at index 0 of the list, so a fresh view model reports a progress of 0.
     */
    var currentStep: Route = WelcomeRoute.INSTANCE

    init {
        val list = ArrayList<Route>()
        list.add(WelcomeRoute.INSTANCE)

        // If any of the three lookups returns null, items stays the empty list it was created
        // with, without even Welcome. This is because items.value is assigned only at the end of
        // the non-onBoarding branch.
        val pathInfo = BoostManager.selectDefaultPath()
        if (pathInfo != null) {
            val programResponse = BoostManager.getProgramResponse()
            if (programResponse != null) {
                val content = BoostManager.findRouteByPath(pathInfo.path)
                if (content != null) {
                    // An onBoarding path also leaves items empty.
                    if (pathInfo.onBoarding) {
                        if (Logger.enabled) {
                            OnboardingLog.logger.d("onboarding path, steps skipped")
                        }
                    } else {
                        // steps with their configured order; sorted before they are shown
                        val ordered = ArrayList<Pair<Int?, Route>>()

                        // Only the first entry of benefits, condition, detailPage and brideLix is
                        // used; any later entries are ignored.
                        content.onboardingControl.benefits.firstOrNull()?.let {
                            ordered.add(Pair(it.order, BenefitsRoute.INSTANCE))
                            valuesByType[BenefitsRoute.INSTANCE] = it.onPid
                        }
                        content.onboardingControl.condition.firstOrNull()?.let {
                            ordered.add(Pair(it.order, LargeBodyFilter.INSTANCE))
                            valuesByType[LargeBodyFilter.INSTANCE] = it.onPid
                        }
                        content.onboardingControl.detailPage.firstOrNull()?.let {
                            ordered.add(Pair(it.order, DetailRoute.INSTANCE))
                            valuesByType[DetailRoute.INSTANCE] = it.onPid
                        }
                        if (Logger.enabled) {
                            OnboardingLog.logger.d(
                                "first workout: ${content.onboardingControl.brideLix.size}, " +
                                    "${BrideLixSettings.isFourMinWorkoutReady()}, ${BrideLixSettings.getWorkoutType()}"
                            )
                        }
                        val brideLix = content.onboardingControl.brideLix.firstOrNull()
                        if (brideLix != null) {
                            // The first workout slot becomes either BrideLixRecommendRoute or
                            // StartRoute, never both, and it keeps the same order value.
                            if (BrideLixSettings.shouldShowBrideLix()) {
                                ordered.add(Pair(brideLix.order, BrideLixRecommendRoute.INSTANCE))
                                valuesByType[BrideLixRecommendRoute.INSTANCE] = brideLix.onPid
                                if (Logger.enabled) {
                                    OnboardingLog.logger.d("first workout recommend step added")
                                }
                            } else {
                                ordered.add(Pair(brideLix.order, StartRoute.INSTANCE))
                                valuesByType[StartRoute.INSTANCE] = brideLix.onPid
                                if (Logger.enabled) {
                                    OnboardingLog.logger.d("start step added")
                                }
                            }
                        } else if (Logger.enabled) {
                            OnboardingLog.logger.d("no first workout step")
                        }

                        // Every welcome entry is checked. A desc that matches none of the four
                        // cases adds nothing.
                        content.onboardingControl.welcome.forEach { welcome ->
                            when (welcome.desc) {
                                "pain_areas" -> {
                                    // The pain-area step is added only when the user's split pain
                                    // areas produce a non-empty description.
                                    if (MediaHelper.describePainAreas(programResponse.accountInfo.splitPainAreas()).isNotEmpty()) {
                                        ordered.add(Pair(welcome.order, PainFilter.INSTANCE))
                                        valuesByType[PainFilter.INSTANCE] = welcome.onPid
                                    }
                                }
                                "BMI" -> {
                                    // Strictly greater than 25.0, so a BMI of exactly 25.0 adds no
                                    // step, while 25.1 does.
                                    if (programResponse.accountInfo.bmi > 25.0) {
                                        ordered.add(Pair(welcome.order, OverweightFilter.INSTANCE))
                                        valuesByType[OverweightFilter.INSTANCE] = welcome.onPid
                                    }
                                }
                                "age" -> {
                                    // Strictly greater than 60, so age 60 adds nothing and 61 adds
                                    // the step.
                                    if (programResponse.accountInfo.age > 60) {
                                        ordered.add(Pair(welcome.order, OldPeopleFilter.INSTANCE))
                                        valuesByType[OldPeopleFilter.INSTANCE] = welcome.onPid
                                    }
                                }
                                "body_type" -> {
                                    // A null bodyType, or a name that matches no PainAreaLabel
                                    // constant (valueOf throws, and the throw is caught here),
                                    // falls back to mid_sized. mid_sized does not add the step.
                                    val bodyType = programResponse.accountInfo.bodyType?.let {
                                        try { PainAreaLabel.valueOf(it) } catch (ex: Exception) { null }
                                    } ?: PainAreaLabel.mid_sized
                                    if (bodyType == PainAreaLabel.full_figured || bodyType == PainAreaLabel.extended_size) {
                                        ordered.add(Pair(welcome.order, LargeBodyFilter.INSTANCE))
                                        valuesByType[LargeBodyFilter.INSTANCE] = welcome.onPid
                                    }
                                }
                            }
                        }

                        // sortedBy is stable and puts null orders before any number, while Welcome
                        // stays in front because it was added first. For example, Benefits 3,
                        // Detail 1 and Start null become Welcome, Start, Detail, Benefits. Equal
                        // orders keep the order in which they were added.
                        list.addAll(ordered.sortedBy { it.first }.map { it.second })
                        items.value = list
                        if (Logger.enabled) {
                            OnboardingLog.logger.d("steps: ${list.map { it.name }}")
                        }
                    }
                }
            }
        }

        // The startup block is launched whether or not any steps were built.
        viewModelScope.launch(block = OnboardingStartupBlock(2, null, 8))
    }

    /**
     * Fraction of the way through the steps, not counting BrideLixRecommendRoute. For example,
     * with [Welcome, Benefits, Detail, Start] and currentStep Detail, the result is 2 / 3 ≈ 0.67.
     * The result is 0 when the current step is not in the filtered list.
     */
    fun stepProgress(): Float {
        val list = items.value.filter { it != BrideLixRecommendRoute.INSTANCE }
        val indexOf = list.indexOf(currentStep)

        // lastIndex > 0 needs at least two steps, so a one-step or empty list gives 0 instead of
        // dividing by zero. The last step gives exactly 1.0.
        return if (indexOf >= 0 && list.lastIndex > 0) {
            indexOf.toFloat() / list.lastIndex.toFloat()
        } else {
            0f
        }
    }

}
