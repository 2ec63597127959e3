/*
 * Runs one of several unrelated coroutine bodies, chosen by an integer index, against an untyped
 * receiver that each branch casts. invoke starts invokeSuspend as a coroutine bound to the
 * caller's continuation, so the object can serve as a launch block. The bodies include creating a
 * platform classification session for a TextClassifierSession, repairing a disk cache journal,
 * building the grouped achievement list and deciding whether to show an activity guide dialog.
 * Most of them return Unit.
 */
package app.ui.selection

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.lifecycle.viewModelScope
import app.activitytemplate.ActivityTemplateFragment2
import app.activitytemplate.ActivityTemplateState
import app.achievement.ui.AchievementRecord
import achievements.ui.AchievementAllData
import achievement.ActivityAchievement
import achievement.StickerGAchievement
import achievement.StickerFAchievement
import achievement.VideoAchievementA
import achievement.VideoAchievementB
import achievement.VideoAchievementC
import achievement.VideoAchievementD
import achievement.AchievementManager
import app.dialog.BaseDialogFragment
import app.dialog.DialogThrottle
import app.workout.review.MediaContentView
import app.web.JsBridge
import app.main.ui.PremiumState
import app.common.DateUtils
import app.util10.AppInstallInfo
import app.util9.AppUtils
import app.plan.ui.PlanViewModel
import app.lambdas2.PlanTabFragment
import app.database.dao.MultiCaseLambda
import app.avatar.ProfileTabFragment
import app.form2.ComposeUtils
import app.myplan.MyPlanManager2
import app.session5.SessionState
import app.disk.DiskLruCache
import app.form2.AchievementOrder
import android.app.Dialog
import java.io.IOException
import java.util.ArrayList
import app.coroutine4.SuspendTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.heart.HeartResultFragment
import life.enerjoy.justfit.main.MainFragment
import okio.blackholeSink
import okio.buffer

/**
 * The receiver's runtime type must match the branch picked by stateIndex; a mismatch fails with
 * ClassCastException at the first cast.
 */
class TextActionCoroutine(
    val receiver: Any?,
    val stateIndex: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /** The form that launch takes as its block (JsBridge kind 10, MainFragmentAction kind 11). */
    constructor(receiver: Any?, completion: Continuation<*>?, stateIndex: Int) : this(receiver, stateIndex)

    /**
     * Wraps invokeSuspend in a suspend lambda and starts it on the given completion without
     * dispatcher interception. It returns the body's result if the body finishes without
     * suspending, or the suspension marker if it suspends. The scope argument is not used.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { invokeSuspend() }.startCoroutineUninterceptedOrReturn(completion)

    // Runs the coroutine body selected by stateIndex against receiver.
    suspend fun invokeSuspend(): Any? {
        // Any index outside 0 to 11 falls to the last branch, which treats receiver as a
        // MultiCaseLambda and invokes it with true.
        when (stateIndex) {
            // Creates a platform classification session for the session's context and widget type,
            // stores it in session.classifier and returns that value; the non-null assertion
            // throws if no TextClassificationManager is available.
            0 -> {
                val session = receiver as TextClassifierSession
                val context = session.context
                val widgetType = session.widgetType
                val platformSession =
                    context
                        .getSystemService(TextClassificationManager::class.java)!!
                        .createTextClassificationSession(
                            TextClassificationContext
                                .Builder(
                                    context.packageName,
                                    when (widgetType) {
                                        WidgetType.EditText -> TextClassifier.WIDGET_TYPE_EDITTEXT
                                        WidgetType.TextView -> TextClassifier.WIDGET_TYPE_TEXTVIEW
                                    },
                                ).build(),
                        )
                session.classifier = platformSession
                return session.classifier
            }

            1 -> {
                (receiver as ProfileTabFragment).logProfileTabView()
                return Unit
            }

            2 -> {
                val fragment = receiver as HeartResultFragment
                // Looks up the workout for the view model's current id; when none is found,
                // nothing is sent.
                val data = MyPlanManager2
                    .findWorkoutById(fragment.workoutViewModel.workoutId)
                if (data != null) {
                    val viewModel = fragment.workoutViewModel
                    val events = viewModel.events()
                    val message = data.workout
                    events.send(message)
                }
                return Unit
            }

            3 -> {
                val viewModel = receiver as PlanViewModel
                // launch returns at once, so this branch finishes without waiting for the launched
                // task.
                viewModel.viewModelScope.launch(
                    block = SuspendTaskLambda(
                        viewModel,
                        null,
                        16,
                    ),
                )
                return Unit
            }

            4 -> {
                (receiver as PlanTabFragment).trackPlanView()
                return Unit
            }

            5 -> {
                (receiver as Dialog).show()
                return Unit
            }

            6 -> {
                val lru = receiver as DiskLruCache
                // Holds the cache's own monitor for the whole check-and-repair, so it does not
                // interleave with other code synchronized on the same cache.
                synchronized(receiver) {
                    // A cache that was never initialized or is already closed is left untouched.
                    if (!lru.initialized || lru.closed) {
                        return Unit
                    }
                    try {
                        // An IOException while processing the journal is recorded in
                        // mostRecentTrimFailed instead of propagating, and the rebuild check still
                        // runs.
                        lru.processJournal()
                    } catch (e: IOException) {
                        lru.mostRecentTrimFailed = true
                    }
                    try {
                        // The journal is rebuilt only once 2000 or more operations have
                        // accumulated since the last rebuild; a count of 1999 skips it.
                        if (lru.operationsSinceRebuild >= 2000) lru.rebuildJournal()
                    } catch (e: IOException) {
                        lru.mostRecentRebuildFailed = true
                        // After a failed rebuild the writer is swapped for an okio blackhole sink,
                        // so later journal writes are discarded rather than failing.
                        lru.journalWriter = blackholeSink().buffer()
                    }
                }
                return Unit
            }

            7 -> {
                return receiver as SessionState
            }

            // Builds the achievement groups: unlocked records of the free kinds are merged into
            // one group placed first, followed by one group per remaining key in the order of the
            // key list.
            8 -> {
                val layout = ArrayList<AchievementAllData>()
                val freeItems = ArrayList<AchievementRecord>()
                val data = listOf(
                    ActivityAchievement::class,
                    StickerGAchievement::class,
                    StickerFAchievement::class,
                    VideoAchievementB::class,
                    VideoAchievementD::class,
                    VideoAchievementC::class,
                    VideoAchievementA::class,
                )
                // VIP users get no group for VideoAchievementB. buildAchievementMap is called
                // again for every key, and a key missing from the map adds nothing.
                for (key in data) if (PremiumState.isVip() && key == VideoAchievementB::class) continue else {
                    val list = ComposeUtils.buildAchievementMap().get(key)
                    if (list != null) {
                        // For the three free kinds, only records with a positive unlock time are
                        // kept; for example, records with unlock times 5000 and 0 yield one
                        // AchievementRecord.
                        if (key == StickerFAchievement::class || key == StickerGAchievement::class || key == ActivityAchievement::class) {
                            val items = ArrayList<AchievementRecord>()
                            for (message in list) {
                                val date = AchievementManager.getUnlockTime(message)
                                val item = if (date > 0L) AchievementRecord(
                                    message,
                                    AchievementManager.formatDate(date),
                                    date
                                ) else null
                                if (item != null) items.add(item)
                            }
                            if (items.isNotEmpty()) freeItems.addAll(items)
                        } else {
                            val title =
                                if (key == VideoAchievementC::class) R.string.vip_group_video_d
                                else if (key == VideoAchievementB::class) R.string.vip_group_video_b
                                else if (key == VideoAchievementD::class) R.string.vip_group_video_e
                                else if (key == VideoAchievementA::class) R.string.vip_group_video_a
                                else R.string.achievement_group_free

                            val local = AppUtils.getLocalizedString(title)
                            val items = ArrayList<AchievementRecord>()
                            // Every record is kept here, and locked ones (unlock time 0 or less)
                            // get empty date text; the group is added with the flag false.
                            for (message in list) {
                                val date = AchievementManager.getUnlockTime(message)
                                val text =
                                    if (date > 0L) AchievementManager.formatDate(date) else ""
                                items.add(AchievementRecord(message, text, date))
                            }
                            layout.add(AchievementAllData(local, items, false))
                        }
                    }
                }

                // The merged free group is inserted at index 0, sorted with AchievementOrder(14)
                // and flagged true; it is omitted when no free record is unlocked.
                if (freeItems.isNotEmpty()) {
                    layout.add(
                        0,
                        AchievementAllData(
                            AppUtils.getLocalizedString(R.string.achievement_group_free),
                            freeItems.sortedWith(AchievementOrder(14)),
                            true,
                        ),
                    )
                }
                return layout
            }

            9 -> {
                (receiver as MediaContentView).onContentReady?.invoke()
                return Unit
            }

            10 -> {
                val activity = (receiver as JsBridge).host
                activity?.navigateUp()
                return Unit
            }

            // Decides whether to show the activity guide dialog; each check below returns Unit
            // without showing it, and the dialog is shown only when all of them pass.
            11 -> {
                val fragment = receiver as MainFragment
                val hasPending = DialogThrottle.pendingQueue.size > 0
                val discountState = fragment.appViewModelHolder.value.discountState
                val discountShown =
                    discountState.value.let {
                        it != null && it.first
                    }
                // Nothing is shown while DialogThrottle has queued dialogs or while the discount
                // state's first flag is true; a null discount value counts as not shown.
                if (hasPending || discountShown) return Unit
                if (PremiumState.isVip()) return Unit
                val tpl = ActivityTemplateState.activityNameState.value
                val firstInstallTime = AppInstallInfo.getFirstInstallTime()
                // Requires at least three days since first install as counted by daysBetween; for
                // example, an install two days ago returns here.
                if (DateUtils.daysBetween(firstInstallTime, System.currentTimeMillis()) < 3) return Unit
                // The template must exist with its switch on, and its schedule days must be
                // finished.
                if (tpl == null || !tpl.isActivitySwitch) return Unit
                if (!tpl.activity.schedule.days.hasFinished) return Unit
                val name = ActivityTemplateState.getActivityName()
                val guardShown =
                    ActivityTemplateState.getPrefs().getBoolean("isGuideDialogShown_" + name, false)
                val guideShown = ActivityTemplateState.isGuideShown.value
                // The dialog is skipped if the prefs flag keyed by the activity name is set, or if
                // isGuideShown is true; a null isGuideShown counts as not shown.
                if (!guardShown && guideShown != true) {
                    val dialog = ActivityTemplateFragment2(
                    )
                    BaseDialogFragment
                        .showDialog(dialog)
                }
                return Unit
            }

            else -> {
                (receiver as MultiCaseLambda).invoke(true)
                return Unit
            }
        }
    }
}
