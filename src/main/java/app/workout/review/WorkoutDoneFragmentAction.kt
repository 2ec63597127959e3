/*
 * Done-page actions, chosen by kind. Kind 0 logs a share click in three places. Kind 1 checks
 * activity achievements, then decides whether this workout counts as a new sign-in day. If it
 * does, it sends non-VIP users to a promo screen picked from the sign-in count, and sends VIP
 * users on to kind 2 through AchievementManager.flushQueue. If it does not, it runs kind 2's logic
 * directly. Kind 2 requests a workout-done promo when PromoHelper returns one, and otherwise
 * passes NextPageEvent through the view model's navigationEvent.
 */
package app.workout.review

import achievement.AchievementManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import answer.AnswerOption
import app.common.DateUtils
import core.AppCore
import event.NextPageEvent
import kotlin.NoWhenBranchMatchedException
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import app.workout3.RoomTrainingRepository
import androidx.lifecycle.j
import placement.AnalyticsSink
import app.main.ui.PremiumState
import app.subscribe.PromoHelper
import promo.PromoViewModel
import app.achievement.WsLocalDataSource
import app.user.UserPrefs
import util.EventMessages

class WorkoutDoneFragmentAction(
    private val fragment: WorkoutDoneFragment,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val message = EventMessages.create(
                    "DonePage_Share_Click",
                    "name",
                    "DonePage_Share_Click",
                    "event: ",
                    "DonePage_Share_Click",
                )
                i3.b_2.A().a.b(message)
                AppCore.trackEvent("donepage_share_click")
                fragment.reportDonePageEvent()
            }
            1 -> {
                AchievementManager.checkActivityAchievements()
                // The completion time is cut to the start of its day, then compared with the last
                // sign-in date.
                val date = DateUtils.startOfDay(fragment.workoutViewModel.completedAt)
                // The VIP flag picks the data source here and in the day count below, so both
                // reads come from the same store unless the flag changes in between.
                val lastDateOfSign =
                    if (PremiumState.isVip()) {
                        WsLocalDataSource.instance
                    } else {
                        RoomTrainingRepository.instance
                    }.lastSignInDate()
                // The branch needs the day to be no earlier than the last sign-in and not on the
                // same eight-am day as it. A second workout in that same window falls to the else
                // branch.
                if (date >= lastDateOfSign && !DateUtils.isSameEightAmDay(lastDateOfSign, date)) {
                    // The count includes this workout. With 2 stored sign-in days, continuousDay
                    // is 3 and the goal-based branch runs. With 4 stored days, it is 5 and
                    // promo_offer_fragment is used.
                    val continuousDay =
                        (if (PremiumState.isVip()) {
                            WsLocalDataSource.instance
                        } else {
                            RoomTrainingRepository.instance
                        }.signInDays().size) + 1
                    val nextId =
                        if (PremiumState.isVip()) {
                            0
                        } else if (continuousDay != 1 && continuousDay != 3) {
                            R.id.promo_offer_fragment
                        } else {
                            val mainGoal =
                                UserPrefs.userMainGoal ?: AnswerOption.KeepFit
                            when (mainGoal.ordinal) {
                                0 -> R.id.promo_offer10_fragment
                                1 -> R.id.promo_offer7_fragment
                                2 -> if (!PremiumState.isVip()) R.id.promo_offer_fragment else 0
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    // A value of 0 means no promo screen. The kind-2 routing then runs after the
                    // achievement queue flushes.
                    if (nextId != 0) {
                        com.bumptech.glide.f_2.J(fragment.findNavController(), nextId)
                    } else {
                        AchievementManager.flushQueue(WorkoutDoneFragmentAction(fragment, 2))
                    }
                } else {
                    // This is the same routing as kind 2, run directly without going through
                    // flushQueue.
                    val promo = PromoHelper.forWorkoutDone()
                    if (promo == null) {
                        fragment.workoutViewModel.navigationEvent.j(NextPageEvent)
                    } else {
                        fragment.activityViewModels<PromoViewModel>().value.promoRequest.j(
                            kotlin.Triple(
                                true,
                                promo,
                                AnalyticsSink.WorkoutDone,
                            ),
                        )
                    }
                }
            }
            else -> {
                val promo = PromoHelper.forWorkoutDone()
                if (promo == null) {
                    fragment.workoutViewModel.navigationEvent.j(NextPageEvent)
                } else {
                    fragment.activityViewModels<PromoViewModel>().value.promoRequest.j(
                        kotlin.Triple(
                            true,
                            promo,
                            AnalyticsSink.WorkoutDone,
                        ),
                    )
                }
            }
        }
    }
}
