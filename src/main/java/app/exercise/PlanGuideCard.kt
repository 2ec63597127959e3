/*
 * Draws a full-width card from six MutableState holders: a corner image picked by which focus-area
 * groups are selected, and three icon rows for focus, duration with level, and a rounded computed
 * figure. Reading the states while composing makes the card recompose when they change. The focus
 * helpers sort BodyPart ordinals into two groups and throw for any unlisted ordinal.
 */
package app.exercise

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.helpers.UiHelpers
import app.util6.AppUtils
import app.util9.LocalizedAppUtils
import app.ui2.stringResource
import app.beatmap.CursorUtil
import app.helpers.toCentimeters
import app.profile.Gender
import app.profile.TrainingLevel
import app.workout.BodyPart
import app.units.UnitValue
import com.bumptech.glide.f_2
import kotlin.math.roundToInt

class PlanGuideCard(
    val focusAreas: MutableState<Set<BodyPart>>,
    val duration: MutableState<TrainingLevel>,
    val preferences: MutableState<Gender>,
    val intensity: MutableState<Int>,
    val plan: MutableState<UnitValue>,
    val planDetails: MutableState<UnitValue>
) {

    @Composable
    operator fun invoke(startPadding: Dp, topPadding: Dp, endPadding: Dp, bottomPadding: Dp) {
        // Adds 32.dp to the caller's start padding and 34.dp to its bottom; for example,
        // startPadding 16.dp gives 48.dp.
        Box(
            (Modifier.fillMaxWidth().padding(start = startPadding + 32.dp, top = topPadding, end = endPadding, bottom = bottomPadding + 34.dp))
        ) {
            // Only the first group selected picks 2131231140, only the second picks 2131231139,
            // and both or neither pick 2131231138; a set holding just ordinal 9 marks both groups
            // and falls to the last.
            UiHelpers.IconBox(
                UiHelpers.loadVectorPainter(
                    (if (hasFocus(focusAreas, 1) && !hasFocus(focusAreas, 2)) 2131231140 else (if (!hasFocus(focusAreas, 1) && hasFocus(
                            focusAreas,
                            2
                        )
                    ) 2131231139 else 2131231138))
                ),
                null,
                (Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 16.dp)
                    .size(width = 109.dp, height = 234.dp))
            )
            // Rows are placed only by top padding inside the Box, at 70, 136 and 202 dp.
            TitleSubtitleRow(
                (Modifier.padding(top = 70.dp)),
                2131231194,
                stringResource(2131952054),
                focusTitle(focusAreas)
            )
            TitleSubtitleRow(
                (Modifier.padding(top = 136.dp)),
                2131231104,
                stringResource(2131952056),
                (durationText(duration) + trainingLevelText(duration))
            )
            // Rounds f_2.y's result to the nearest Int. Its inputs are planDetails in kilograms,
            // plan in centimeters, intensity, and the isActive flag of preferences. A space and a
            // string resource follow the number.
            TitleSubtitleRow(
                (Modifier.padding(top = 202.dp)),
                2131231093,
                stringResource(2131952055),
                ("${
                    f_2.y(
                        CursorUtil.toKilograms(planDetails.value),
                        toCentimeters(plan.value),
                        intensity.value,
                        AppUtils.isActive(preferences.value)
                    ).roundToInt()
                } ${stringResource(2131952058)}")
            )
        }
    }

    /**
     * Flag 1 asks whether any area of the first group (ordinals 0, 4, 5) is selected,
     * any other flag the second group (ordinals 1, 2); ordinal 9 counts for both.
     */
    private fun hasFocus(levelState: MutableState<Set<BodyPart>>, flag: Int): Boolean {
        var exerciseLevelMatchesSelection = false
        var isFullBody = false
        // Flags are gathered over the whole set, so one area from each group marks both; an empty
        // set leaves both false.
        for (bodyPart in levelState.value) {
            when (bodyPart.ordinal) {
                0, 4, 5 -> exerciseLevelMatchesSelection = true
                1, 2 -> isFullBody = true
                9 -> {
                    exerciseLevelMatchesSelection = true
                    isFullBody = true
                }

                else -> throw IllegalArgumentException("Please check focusAreaTypesToPlanExercisePartImage type")
            }
        }
        return if (flag == 1) exerciseLevelMatchesSelection else isFullBody
    }

    @Composable
    private fun focusTitle(levelState: MutableState<Set<BodyPart>>): String {
        var exerciseLevelMatchesSelection = false
        var isFullBody = false
        for (bodyPart in levelState.value) {
            when (bodyPart.ordinal) {
                0, 4, 5 -> exerciseLevelMatchesSelection = true
                1, 2 -> isFullBody = true
                9 -> {
                    exerciseLevelMatchesSelection = true
                    isFullBody = true
                }

                else -> throw IllegalArgumentException("Please check focusAreaTypesToPlanExercisePartText type")
            }
        }
        // Same grouping as hasFocus. A title of its own is picked only when exactly one group is
        // selected; both, neither or an empty set give the third string.
        return if (exerciseLevelMatchesSelection && !isFullBody) {
            stringResource(2131952060)
        } else if (!exerciseLevelMatchesSelection && isFullBody) {
            stringResource(2131952059)
        } else {
            stringResource(2131952057)
        }
    }

    private fun durationText(levelState: MutableState<TrainingLevel>): String {
        // Any ordinal past 2 throws. The trailing space keeps the appended level text apart, so
        // ordinal 1 reads "20-30 " followed by it.
        return when (levelState.value.ordinal) {
            0 -> "15-20 "
            1 -> "20-30 "
            2 -> "30-45 "
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun trainingLevelText(levelState: MutableState<TrainingLevel>): String {
        // Returns the same localized string for every level.
        return LocalizedAppUtils.getLocalizedString(2131951796)
    }
}
