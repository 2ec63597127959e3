/*
 * Bundles many unrelated one-argument callbacks into a single Function1 class, where the switchId
 * fixed at construction picks which branch each invoke runs. Most branches only cast the argument
 * and return Unit, so their sole effect is to throw when the argument has the wrong type. The rest
 * show achievement or sticker dialogs, record profile badge clicks, set SoundManager flags, scale
 * a graphics layer, or mark a pop-up as inclusive. Others return a value: a string, a flag, a
 * record or the argument itself.
 */
package app.descriptor

import com.google.firebase.crashlytics.logger
import achievement.Achievement
import achievement.AchievementManager
import achievement.ActivityAchievement
import achievement.PendingAchievement
import achievement.StickerFAchievement
import achievement.StickerGAchievement
import achievement.ui.AchievementGetFragment
import androidx.activity.OnBackPressedCallback
import app.achievement.ui.AchievementRecord
import app.util11.SharedUtils
import app.util8.AppHelpers
import app.ui2.StringResources
import app.sticker.StickerDialog
import app.sticker.StickerDialogFragment
import achievement.getChallengeTitle
import app.workout.WorkoutSet
import app.workout.review.SoundManager
import common.ContentFilterer
import core.AppCore
import androidx.compose.ui.graphics.GraphicsLayerScope
import graphics.setScaleX
import graphics.setScaleY
import app.dialog.showDialog
import layout.LayoutScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.navigation.PopUpToBuilder

/**
 * The result is Any because branches return Unit, a String, a Boolean, an AchievementRecord, an
 * Int or whatever E returns.
 */
class SwitchLambda(@JvmField val switchId: Int) : Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        return when (switchId) {
            0 -> {
                // Cast-only branch: a wrong type throws ClassCastException, and nothing else
                // happens.
                o as DescriptorBuilder
                Unit
            }
            1 -> {
                val achievement = o as Achievement
                // Subtype checks run in order and the first match wins. The two sticker kinds open
                // StickerDialogFragment with different activityType values, ActivityAchievement
                // opens StickerDialog with scene got, and anything else opens
                // AchievementGetFragment.
                if (achievement is StickerFAchievement) {
                    val stickerDialogFragment = StickerDialogFragment()
                    stickerDialogFragment.showDialog(
                        SharedUtils.bundleOf(
                            Pair("scene", "profile"),
                            Pair("sticker", achievement.sticker),
                            Pair("activityType", "newYear")
                        )
                    )
                } else if (achievement is StickerGAchievement) {
                    val stickerDialogFragment = StickerDialogFragment()
                    stickerDialogFragment.showDialog(
                        SharedUtils.bundleOf(
                            Pair("scene", "profile"),
                            Pair("sticker", achievement.sticker),
                            Pair("activityType", "healthHeart")
                        )
                    )
                } else if (achievement is ActivityAchievement) {
                    val stickerDialog = StickerDialog()
                    stickerDialog.showDialog(
                        SharedUtils.bundleOf(
                            Pair("scene", "got"),
                            Pair("sticker", achievement.sticker)
                        )
                    )
                } else {
                    val achievementGetFragment = AchievementGetFragment()
                    // got_text is the achievement's unlock time as formatted by
                    // AchievementManager.
                    val gotText = AchievementManager.formatDate(AchievementManager.getUnlockTime(achievement))
                    achievementGetFragment.showDialog(
                        SharedUtils.bundleOf(
                            Pair("achievement", achievement),
                            Pair("got_text", gotText),
                            Pair("from", "achievement")
                        )
                    )
                }
                Unit
            }
            2 -> {
                o as OnBackPressedCallback
                Unit
            }
            3 -> {
                // The star-projected cast checks only that the argument is a Pair, not its
                // component types.
                o as Pair<*, *>
                Unit
            }
            4 -> {
                val popUpToBuilder = o as PopUpToBuilder
                // inclusive = true makes the pop-up-to navigation remove its target destination
                // too, not only the entries above it.
                popUpToBuilder.inclusive = true
                Unit
            }
            5 -> {
                o as OnBackPressedCallback
                Unit
            }
            6 -> {
                o as OnBackPressedCallback
                Unit
            }
            7 -> {
                o as OnBackPressedCallback
                Unit
            }
            // Unlike the cast-only branches, this returns a String built by
            // StringResources.getString from the fixed number and the incoming text.
            8 -> StringResources.getString(2131953212, o as String)
            9 -> {
                o as OnBackPressedCallback
                Unit
            }
            10 -> {
                o as OnBackPressedCallback
                Unit
            }
            11 -> {
                val graphicsLayerScope = o as GraphicsLayerScope
                // Both axes are scaled by 4/3, about 1.333, so the layer grows by a third.
                graphicsLayerScope.setScaleX(4.0f / 3.0f)
                graphicsLayerScope.setScaleY(4.0f / 3.0f)
                Unit
            }
            12 -> {
                // This is a non-null cast: null throws, as does any non-Long value.
                o as Long
                Unit
            }
            13 -> {
                val workoutSet = o as WorkoutSet
                // Returns the result of E on the set's actions unchanged.
                workoutSet.actions.E()
            }
            14 -> {
                val enabled = o as Boolean
                // Turning sounds off also calls SoundManager.releaseAll after the flag is cleared;
                // turning them on only sets the flag.
                SoundManager.soundsEnabled = enabled
                if (!enabled) {
                    SoundManager.releaseAll()
                }
                Unit
            }
            15 -> {
                SoundManager.isMusicEnabled = o as Boolean
                Unit
            }
            16 -> {
                o as DrawContext
                Unit
            }
            17 -> {
                o as OnBackPressedCallback
                Unit
            }
            18 -> {
                // Same behaviour as branch 14.
                val enabled = o as Boolean
                SoundManager.soundsEnabled = enabled
                if (!enabled) {
                    SoundManager.releaseAll()
                }
                Unit
            }
            19 -> {
                // Same behaviour as branch 15.
                SoundManager.isMusicEnabled = o as Boolean
                Unit
            }
            20 -> StringResources.getString(2131953232, o as String)
            21 -> {
                val pendingAchievement = o as PendingAchievement
                // True only for a positive unlock time; zero or a negative value gives false.
                pendingAchievement.unlockTime > 0L
            }
            22 -> {
                val pendingAchievement = o as PendingAchievement
                val achievement = pendingAchievement.achievement
                // Wraps the pending item's achievement with its formatted unlock time and 0L as
                // the third value.
                AchievementRecord(achievement, AchievementManager.formatDate(AchievementManager.getUnlockTime(achievement)), 0L)
            }
            23 -> {
                // Uses the same dialog choice as branch 1, except that the fallback dialog gets
                // from set to profile. After any dialog, a badge click is recorded.
                val achievement = o as Achievement
                if (achievement is StickerFAchievement) {
                    val stickerDialogFragment = StickerDialogFragment()
                    stickerDialogFragment.showDialog(
                        SharedUtils.bundleOf(
                            Pair("scene", "profile"),
                            Pair("sticker", achievement.sticker),
                            Pair("activityType", "newYear")
                        )
                    )
                } else if (achievement is StickerGAchievement) {
                    val stickerDialogFragment = StickerDialogFragment()
                    stickerDialogFragment.showDialog(
                        SharedUtils.bundleOf(
                            Pair("scene", "profile"),
                            Pair("sticker", achievement.sticker),
                            Pair("activityType", "healthHeart")
                        )
                    )
                } else if (achievement is ActivityAchievement) {
                    val stickerDialog = StickerDialog()
                    stickerDialog.showDialog(
                        SharedUtils.bundleOf(
                            Pair("scene", "got"),
                            Pair("sticker", achievement.sticker)
                        )
                    )
                } else {
                    val achievementGetFragment = AchievementGetFragment()
                    val gotText = AchievementManager.formatDate(AchievementManager.getUnlockTime(achievement))
                    achievementGetFragment.showDialog(
                        SharedUtils.bundleOf(
                            Pair("achievement", achievement),
                            Pair("got_text", gotText),
                            Pair("from", "profile")
                        )
                    )
                }
                // The click is recorded three ways in turn: AppCore.trackEvent, then
                // ContentFilterer.logEvent with the badge's challenge title and id, then a
                // Crashlytics log line reading event: Profile_Badge_Click.
                AppCore.trackEvent("profile_badge_click")
                val badgeParams = arrayOf(
                    Pair("BadgeCategory", achievement.getChallengeTitle()),
                    Pair("BadgeName", achievement.achievementId.toString())
                )
                val event = "Profile_Badge_Click"
                // The spread turns the two pairs into a map; their keys differ, so neither entry
                // is lost.
                ContentFilterer.logEvent(event, "name", mapOf(*badgeParams), event)
                AppHelpers.getCrashlytics().logger.log("event: $event")
                Unit
            }
            // Returns the argument itself; null or a non-Int throws.
            24 -> o as Int
            25 -> {
                // Nullable cast: null passes and returns Unit, while any other non-LayoutScope
                // value throws.
                o as LayoutScope?
                Unit
            }
            26 -> {
                o as LayoutScope?
                Unit
            }
            27 -> {
                o as LayoutScope?
                Unit
            }
            28 -> {
                o as LayoutScope?
                Unit
            }
            else -> {
                // Any switchId not handled above, including negative ones, lands here.
                o as LayoutScope?
                Unit
            }
        }
    }
}
