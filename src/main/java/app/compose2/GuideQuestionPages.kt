package app.compose2

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.OnboardingViewModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.units.OnboardingPage
import life.enerjoy.justfit.R
import app.guide3.levelText
import app.guide3.OnboardingSelectionHandler
import androidx.lifecycle.viewModelScope
import async.Launcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.achievement.WsUserInfoStore
import app.billing2.UserDataStore
import app.main.ui.PremiumState
import app.util4.UserInfoKey

/** Guide question pages in the compiled form ComposableSwitchLambda calls them: (defaults, view model, composer, modifier, onNext, flag). */
object GuideQuestionPages {
    /** The WorkoutType question (kind 9): the view model's exercise-limit options; a tap answers it (exerciseLimitSource). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ExerciseSection(
        defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
    ) = composer.callComposable {
        val options by viewModel.exerciseLimitOptionsFlow.collectAsState()
        val selected by viewModel.exerciseLimitFlow.collectAsState()
        GuidePage(modifier, stringResource(R.string.box_content_builder_title_5), selected != null, onNext) { ItemRows(5, options, selected, OnboardingSelectionHandler(viewModel, 19)) }
    }
}

/** A guide page's Continue button: it hands on to [onNext] once [enabled]. */
@Composable
internal fun ContinueButton(enabled: Boolean, onNext: () -> Unit, text: String = "Continue") {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth()
            .background(if (enabled) Color(0xFFF0003A) else Color.LightGray, RoundedCornerShape(8.dp))
            .clickable(enabled = enabled) { onNext() }
            .padding(16.dp),
        color = Color.White,
        fontSize = 16.sp,
    )
}

/** A guide page: [title] over [content], then Continue. */
@Composable
internal fun GuidePage(modifier: Modifier?, title: String, canContinue: Boolean, onNext: () -> Unit, content: @Composable () -> Unit) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = title, color = Color.Black, fontSize = 24.sp)
        content()
        ContinueButton(canContinue, onNext)
    }
}

/** An option row of a guide question: marked when [chosen]; a tap calls [onClick]. */
@Composable
internal fun OptionRow(label: String, chosen: Boolean, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth()
            .background(if (chosen) Color(0xFFF0003A) else Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(16.dp),
        color = if (chosen) Color.White else Color.Black,
        fontSize = 16.sp,
    )
}

/**
 * A guide question page with options: one row per option (the chosen ones marked; a tap hands the option to [onChoose]),
 * then Continue, live once [canContinue].
 */
@Composable
internal fun <T> ChoicePage(
    modifier: Modifier?, title: String, options: List<T>, isChosen: (T) -> Boolean, onChoose: (T) -> Unit, canContinue: Boolean, onNext: () -> Unit,
    label: (T) -> String = { it.toString() },
) = GuidePage(modifier, title, canContinue, onNext) {
    options.forEach { option -> OptionRow(label(option), isChosen(option)) { onChoose(option) } }
}

/**
 * The option rows of the guide's option lists as the first commit draws them: app.guide3.ItemRenderer of [kind] (0 DayType,
 * 2 ActivityChoice, 3 DailyLifeType, 4 ExerciseLevel, 5 ActivityPreference, 6 GuideSelection chosen by key, 7 Intensity) gives
 * each its text and icon.
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun <T> ItemRows(kind: Int, options: List<T>, chosen: Any?, onChoose: (T) -> Unit) {
    val renderer = app.guide3.ItemRenderer(options as List<Any>, chosen, true, onChoose as (Any) -> Unit, kind)
    options.indices.forEach { renderer.g(null, it, androidx.compose.runtime.currentComposer, 0) }
}

/**
 * A one-answer question over [source] (the view model's answer) and its [optionsFlow]: a tap hands the option to [answer],
 * the guide's answer handler (app.guide3.OnboardingSelectionHandler of the question's mode, which stores it and emits it
 * into [source]); a question that the handler has no mode for sets [source] alone.
 */
@Composable
internal fun <T> SingleChoicePage(
    modifier: Modifier?, title: String, optionsFlow: StateFlow<List<T>>, source: MutableStateFlow<T>, onNext: () -> Unit,
    answer: (T) -> Unit = { source.value = it }, rows: Int = -1, label: (T) -> String = { it.toString() },
) {
    val options by optionsFlow.collectAsState()
    val chosen by source.collectAsState()
    if (rows < 0) ChoicePage(modifier, title, options, { it == chosen }, answer, chosen != null, onNext, label)
    else GuidePage(modifier, title, chosen != null, onNext) { ItemRows(rows, options, chosen, answer) }
}

/**
 * A guide question page (ComposableSwitchLambda kinds 25 SeeYourself, 26 Rewards) in compiled form (modifier?, flag,
 * question, view model, onNext, composer, changed): the question's label over its answers (DayType), then Continue, which
 * hands on to [onNext]. The answer is stored by constant name where the view model reads it at start and emitted into its
 * source by ChangeNotifyLambda (kind 0 Rewards, any other SeeYourself).
 */
@Suppress("UNUSED_PARAMETER")
fun app.util9.AppUtils.QuestionCard(
    modifier: Modifier?, flag: Boolean, question: Question2, viewModel: OnboardingViewModel, onNext: () -> Unit, composer: Composer, changed: Int,
) = composer.callComposable {
    val rewards = question == RewardsQuestion.instance
    val options = androidx.compose.runtime.remember { MutableStateFlow(profile.DayType.entries.toList()) }
    SingleChoicePage(modifier, stringResource(if (rewards) R.string.guide_rewards_title else R.string.guide_see_yourself_title), options, if (rewards) viewModel.rewardStepSource else viewModel.guideStepSource, onNext, {
        if (rewards) app.user.UserPrefs.rewardsAnswer = it else app.user.UserPrefs.seeYourselfAnswer = it
        Launcher.launch(viewModel.viewModelScope, null, null, app.background.ChangeNotifyLambda(if (rewards) 0 else 1, viewModel, it!!), 3)
    }, 0)
}

/*
 * The guide's other question pages in the compiled forms ComposableSwitchLambda calls them (the route each kind draws is
 * OnboardingNavActions' GuideQuestionContent number): (defaults, view model, composer, modifier?, onNext, flag) or
 * (modifier?, flag, ..., onNext, composer, changed). Each draws its question from the view model's options and answer
 * (the source a tap writes), and Continue hands on to onNext.
 */

/**
 * Kind 0, BodyType: the body type now (trainingLevelOptionsFlow, bodyTypeSource), stored where the view model reads it at
 * start. The levels are worded as the first commit's body type page words them ("Level" and the level's band).
 */
@Suppress("UNUSED_PARAMETER")
fun app.ui.workout2.WorkoutComposables.Companion.ExerciseSelector(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable { SingleChoicePage(
    modifier, stringResource(R.string.guide_questions_bodyType), viewModel.trainingLevelOptionsFlow, viewModel.bodyTypeSource, onNext, {
    UserDataStore.putValue(UserInfoKey("userBodyType", 2), it?.key ?: ""); viewModel.bodyTypeSource.value = it
}, -1, ::levelLabel) }

/** A body type level as app.guide3.GuideContentLambda's slider labels word it. */
internal fun levelLabel(level: profile.BodyType?) =
    "${app.util9.AppUtils.getLocalizedString(R.string.guide_questionMarriage_Level)} ${app.ui.util.UiHelpers.levelText(level!!)}"

/** Kind 1, GoalBodyType: the body type wished for (desiredBodyTypeSource), stored where the view model reads it at start. */
@Suppress("UNUSED_PARAMETER")
fun app.util3.SharedUtils.Companion.ContentWithState(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable { SingleChoicePage(modifier, stringResource(R.string.guide_goal_body_type_title), viewModel.trainingLevelOptionsFlow, viewModel.desiredBodyTypeSource, onNext, {
    UserDataStore.putValue(UserInfoKey("userDesiredBodyType", 2), it?.key ?: ""); viewModel.desiredBodyTypeSource.value = it
}, -1, ::levelLabel) }

/**
 * Kinds 2 and 12, GoalCurve1/2: the curve's page shows the weight to go (current to goal weight) under the curve's title and
 * over its description (app.guide3.BoxContentBuilder's goal content: curve one's, else curve two's).
 */
@Suppress("UNUSED_PARAMETER")
fun app.ui.UiUtils.GoalCurveRoute(
    modifier: Modifier?, flag: Boolean, curve: VariantQuestion, viewModel: OnboardingViewModel, onNext: () -> Unit, composer: Composer, changed: Int,
) = composer.callComposable {
    val delta by viewModel.valuePairText.collectAsState()
    val one = curve == GoalCurveOne.GOAL_CURVE_ONE
    GuidePage(modifier, stringResource(if (one) 2131951928 else 2131951929), true, onNext) {
        Text(text = delta, color = Color.Black, fontSize = 32.sp)
        Text(text = stringResource(if (one) 2131951930 else 2131951931), color = Color.Gray, fontSize = 16.sp)
    }
}

/** Kinds 3, 13 and 27, the part transitions: the questionnaire's parts (pageFlow), those done and [stage] marked. */
@Suppress("UNUSED_PARAMETER")
fun app.ui.UiUtils.RankBadgeItem(
    modifier: Modifier?, stage: OnboardingPage, viewModel: OnboardingViewModel, onNext: () -> Unit, composer: Composer, changed: Int,
) = composer.callComposable {
    val pages by viewModel.pageFlow.collectAsState()
    GuidePage(modifier, stringResource(stage.titleRes), true, onNext) {
        pages.forEach { page -> OptionRow("${pages.indexOf(page) + 1}. ${stringResource(page.titleRes)}", page.ordinal <= stage.ordinal) {} }
    }
}

/** Kind 4, Gender (bodyFatSource holds the gender; NotToSay is no answer yet): stored as account.login.ComposeLambda stores it. */
@Suppress("UNUSED_PARAMETER")
fun app.form2.ComposeUtils.ScreenContent(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable {
    val gender by viewModel.bodyFatFlow.collectAsState()
    val options = listOf(profile.Gender.Male, profile.Gender.Female)
    ChoicePage(modifier, stringResource(R.string.choose_gender_title), options, { it == gender }, { Launcher.launch(viewModel.viewModelScope, null, null, tasks.ContinuationForPostRaw(viewModel, it, null, 13), 3) }, gender in options, onNext)
}

/** Kind 5, BotWelcome: two buttons, [onClose] (the view model's finish) and [onNext]. */
@Suppress("UNUSED_PARAMETER")
fun app.guide.ui2.GuideUiUtils.ActionButtonRow(
    defaults: Int, composer: Composer, modifier: Modifier?, onClose: () -> Unit, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable { GuidePage(modifier, "Welcome", true, onNext) { OptionRow("Close", false, onClose) } }

/**
 * Kind 6, Age (activityLevelSource holds the age; the default age until one is chosen): minus and plus buttons. Continue
 * stores the age where the view model reads it at start: a premium user's age, else a birthday on 1 February of the year
 * that many years back (as the profile's age editor stores it).
 */
@Suppress("UNUSED_PARAMETER")
fun app.ui2.StringResources.StringSection(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable {
    val age by viewModel.activityLevelFlow.collectAsState()
    val shown = age ?: app.user.UserPrefs.getAgeOrDefault()
    GuidePage(modifier, "Age", true, {
        viewModel.activityLevelSource.value = shown
        if (PremiumState.isVip()) WsUserInfoStore.userAge = shown
        else UserDataStore.putValue(UserInfoKey("userBirthday", 2), java.util.Calendar.getInstance().apply {
            set(java.time.LocalDate.now().minusYears(shown.toLong()).year, 1, 1)
        }.timeInMillis)
        onNext()
    }) {
        Text(text = shown.toString(), color = Color.Black, fontSize = 32.sp)
        OptionRow("-", false) { viewModel.activityLevelSource.value = (shown - 1).coerceAtLeast(1) }
        OptionRow("+", false) { viewModel.activityLevelSource.value = shown + 1 }
    }
}

/**
 * Kind 11, InjuredArea: several areas (medicalConditionsSource); None clears the others, and any other clears None. The title
 * is the first commit's for this list (app.guide3.BadgeDialogContent's variant 0, whose rows are InjuredAreaSet's).
 */
@Suppress("UNUSED_PARAMETER")
fun app.json.AppUtils.Companion.renderInjuredAreaSelector(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable {
    val options by viewModel.injuryAreaOptionsFlow.collectAsState()
    val chosen by viewModel.medicalConditionsFlow.collectAsState()
    ChoicePage(modifier, stringResource(R.string.mdt_sign_out_title), options, { it in chosen }, { area ->
        val next = when {
            area == profile.InjuredAreaSet.None -> listOf(area)
            area in chosen -> chosen - area
            else -> chosen - profile.InjuredAreaSet.None + area
        }
        // the answer handler adds or takes out one area a call
        (chosen + next).distinct().filter { (it in chosen) != (it in next) }.forEach(OnboardingSelectionHandler(viewModel, 15))
    }, chosen.isNotEmpty(), onNext, { app.injury.InjuredAreaSelector.limitationLabel(it) })
}

/** Kind 14, DayLike: the daily life (dailyLifeSource). */
@Suppress("UNUSED_PARAMETER")
fun app.ui.utils.ComposeUtils.PurchaseScreen(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable { SingleChoicePage(modifier, stringResource(R.string.box_content_builder_title_2), viewModel.dailyLifeOptionsFlow, viewModel.dailyLifeSource, onNext, OnboardingSelectionHandler(viewModel, 7), 3) }

/** Kind 18, Comment: the users' reviews (ShareScreenComponents.tipItems). */
@Suppress("UNUSED_PARAMETER")
fun app.util11.SharedUtils.Companion.ClickableButton(defaults: Int, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    composer.callComposable {
        GuidePage(modifier, "Comments", true, onNext) {
            app.review3.ShareScreenComponents.tipItems.forEach { tip ->
                Text(text = stringResource(tip.bodyRes), color = Color.Black, fontSize = 16.sp)
                Text(text = stringResource(tip.authorRes), color = Color.Gray, fontSize = 14.sp)
            }
        }
    }

/** Kind 20, ClimbType: how climbing stairs goes (climbSource), stored where the view model reads it at start. */
@Suppress("UNUSED_PARAMETER")
fun app.ui2.ComposeUtils2.summarySection(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable { SingleChoicePage(modifier, stringResource(R.string.box_content_builder_title_6), viewModel.climbOptionsFlow, viewModel.climbSource, onNext, {
    app.user.UserPrefs.userClimbType = it; viewModel.climbSource.value = it
}, 2) }

/** Kind 24, JustfitUsers: the users statement page (app.guide3.GuideAvatarContent's text) over Continue. */
@Suppress("UNUSED_PARAMETER")
fun app.beatmap.CursorUtil.Companion.CursorSection(defaults: Int, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    composer.callComposable { GuidePage(modifier, stringResource(R.string.guide_justfit_user_text), true, onNext) {} }

/** Kind 28, AbdominalChanges: the statement page over Continue. */
@Suppress("UNUSED_PARAMETER")
fun app.ui.helpers.UiHelpers.DialogContainer(defaults: Int, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    composer.callComposable { GuidePage(modifier, stringResource(R.string.guide_abdominal_changes_title), true, onNext) {} }

/** Kind 29, TripleWeight: the triple question page, com.bumptech.glide.f_2.b (TransitionRenderer's TripleAttractive/TripleHealth). */
fun com.bumptech.glide.SkuUtils.skuActionButton(
    modifier: Modifier?, flag: Boolean, viewModel: OnboardingViewModel, question: TripleQuestionBase, onNext: () -> Unit, composer: Composer, changed: Int,
) = com.bumptech.glide.f_2.b(modifier, flag, viewModel, question, onNext, composer, changed)

/** Kind 8, WorkoutPlace: where the user works out (placeOptionsFlow, workoutPlaceSource). */
@Suppress("UNUSED_PARAMETER")
fun app.helpers2.AppHelpers.ListSectionWithHeader(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable { SingleChoicePage(modifier, stringResource(R.string.box_content_builder_title), viewModel.placeOptionsFlow, viewModel.workoutPlaceSource, onNext, OnboardingSelectionHandler(viewModel, 20), 7) }

/** Kind 15, ActiveLevel: how active the user is (activityOptionsFlow, activityLevelStored). */
@Suppress("UNUSED_PARAMETER")
fun app.helpers2.AppHelpers.ListSection(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable { SingleChoicePage(
    modifier, stringResource(2131951998), viewModel.activityOptionsFlow, viewModel.activityLevelStored, onNext, OnboardingSelectionHandler(viewModel, 0),
    label = { app.util9.AppUtils.getLocalizedString(2131951992 + it!!.ordinal) }, // as app.guide3.UnitSettingsContent2 labels the levels
) }

/** Kind 10, WorkoutLevel: how hard workouts should feel (exerciseLevelOptionsFlow, exerciseLevelSource). */
@Suppress("UNUSED_PARAMETER")
fun com.bumptech.glide.DensityUtils.DensityBox(
    defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
) = composer.callComposable { SingleChoicePage(modifier, stringResource(R.string.box_content_builder_title_3), viewModel.exerciseLevelOptionsFlow, viewModel.exerciseLevelSource, onNext, OnboardingSelectionHandler(viewModel, 18), 4) }
