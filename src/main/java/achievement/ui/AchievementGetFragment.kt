/*
 * Shows a full-screen page for one Achievement taken from the fragment arguments, and logs
 * analytics for viewing it and touching the badge. onCreateView reads the achievement and its
 * "from" source, logs the view events, then hands everything to ComposeBadgeScreen. When both
 * videos are cached, that screen plays an intro video and then a looping one through
 * BadgeVideoContent; otherwise it shows the static badge image. In both cases BadgeInfoContent
 * fades in the texts and buttons. The back handler, the close icon and the popup button all call
 * handleDismiss, which for the popup source either posts to the activity-scoped DiscountViewModel
 * or asks AchievementManager for the next pending achievement.
 */
package achievement.ui

import achievement.Achievement
import achievement.AchievementManager
import achievement.AchievementVideoCache
import achievement.VideoAchievementD as DurationAchievement
import achievement.VideoAchievementA as LoginAchievement
import achievement.VideoAchievementB as TotalWorkoutAchievement
import achievement.VideoAchievementC as WorkoutDayAchievement
import achievement.getChallengeTitle
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import app.subscribe.DiscountViewModel
import app.subscribe.post
import ui.createComposeView
import extensions.noRippleClickable as clickableWithoutRipple
import app.ui2.StringResources
import analytics.Analytics
import app.util8.AppHelpers
import core.AppCore
import app.style.AppTextStyles
import video.VideoPlayer
import video.VideoResizeMode
import video.VideoSource
import kotlin.math.abs

class AchievementGetFragment : BaseDialogFragment() {
    /**
     * The explicit getViewModel() below would compile to the same JVM getter name as this
     * property's own getter, so the getter is renamed to avoid a signature clash. The view model
     * is scoped to the activity, so anything posted here reaches observers that outlive this
     * dialog.
     */
    @get:JvmName("viewModel")
    private val viewModel: DiscountViewModel by activityViewModels()

    /** The activity's view model as OwnerAccessorLambda reads it. */
    fun getViewModel(): DiscountViewModel = viewModel

    override fun getTheme(): Int = 2132017480

    override fun getName2(): String = "achievementGet"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The typed getSerializable overload exists only from API 33, so older releases use the
        // deprecated untyped call and a nullable cast.
        val achievement = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("achievement", Achievement::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("achievement") as Achievement?
        }

        // With no achievement there is nothing to show, so the dialog is dismissed with a null
        // achievement, which skips the popup follow-up in handleDismiss. An empty compose view is
        // still returned because onCreateView must produce a view.
        if (achievement == null) {
            handleDismiss(null)
            return createComposeView(requireContext()) {}
        }

        // Get data from arguments
        val gotText = arguments?.getString("got_text") ?: ""
        // "from" is read twice on purpose: isFromPopup needs the raw value, while page defaults a
        // missing value to "profile". For example, a null "from" gives isFromPopup false and page
        // "profile", so the profile badge-page event is logged below.
        val from = arguments?.getString("from")
        val isFromPopup = from == "popup"
        val page = arguments?.getString("from") ?: "profile"

        // Log appropriate events based on source
        if (isFromPopup) {
            AppCore.trackEvent("achievement_getpage_view")
            logBadgeEvent("Achievement_GetPage_View", achievement)

            // Only a login achievement is saved as unlocked here, and only when the page is opened
            // from the popup. It is saved each time this view is created from the popup.
            when (achievement) {
                is LoginAchievement -> {
                    AchievementManager.saveUnlock(achievement)
                    AppCore.trackEvent("achievement_getpage_view_login")
                }
                is WorkoutDayAchievement -> AppCore.trackEvent("achievement_getpage_view_workoutday")
                is TotalWorkoutAchievement -> AppCore.trackEvent("achievement_getpage_view_totalworkout")
                is DurationAchievement -> AppCore.trackEvent("achievement_getpage_view_duration")
                else -> {}
            }
        } else {
            // In this branch page is never "popup", so it is either "profile" (including a missing
            // "from") or another source that counts as the achievement page.
            if (page == "profile") {
                logBadgeEvent("Profile_BadgePage_View", achievement)
            }else{
                logBadgeEvent("Profile_AchievementPage_BadgePage_View", achievement)
            }

        }

        return createComposeView(requireContext()) {
            ComposeBadgeScreen(
                achievement = achievement,
                gotText = gotText,
                isFromPopup = isFromPopup,
                page = page
            )
        }
    }

    /**
     * Picks between the video and the static layout. Both are driven by the same arguments, so
     * either one logs and dismisses the same way.
     */
    @Composable
    private fun ComposeBadgeScreen(
        achievement: Achievement,
        gotText: String,
        isFromPopup: Boolean,
        page: String
    ) {
        // Back presses go through handleDismiss, so the popup follow-up also runs when the page is
        // left with the back gesture.
        BackHandler { handleDismiss(achievement) }
        Box(Modifier.fillMaxSize().background(Color.Black))

        var showVideo by remember { mutableStateOf(true) }
        // Each path is null unless AchievementVideoCache already holds that file, and the video
        // layout needs both of them.
        val introVideo = AchievementVideoCache.getCachedPath(achievement.videoUrl)
        val loopVideo = AchievementVideoCache.getCachedPath(achievement.backUrl)
        // showVideo starts true and only turns false through onVideoError. The page then
        // recomposes into the else branch, which creates a new BadgeInfoContent whose fade starts
        // again from 0.
        if (introVideo != null && loopVideo != null && showVideo) {
            BadgeVideoContent(
                achievement = achievement,
                gotText = gotText,
                introVideo = introVideo,
                loopVideo = loopVideo,
                page = page,
                isFromPopup = isFromPopup,
                // Fall back to the static badge image when playback fails
                onVideoError = { showVideo = false }
            )
        } else {
            // The static image uses the same width-to-height ratio as the video players, so the
            // info column lines up the same way in both layouts.
            Image(
                painter = painterResource(achievement.imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(0.46141216f)
            )
            BadgeInfoContent(achievement, gotText, isFromPopup)
        }
    }

    @Composable
    private fun BadgeInfoContent(
        achievement: Achievement,
        gotText: String,
        isFromPopup: Boolean
    ) {
        // progress runs from 0 to 1 once, when this composable first enters the composition. It
        // drives the column's alpha and each item's downward offset. The texts start 50 dp low and
        // the buttons 40 dp low; at progress 0.5 a text sits 25 dp low.
        val progress = remember { Animatable(0f) }
        var showDetail by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            progress.animateTo(1f)
        }

        Box(Modifier.fillMaxSize()) {
            // The close icon only appears when the page was not opened from the popup; in the
            // popup the white button closes the page instead.
            if (!isFromPopup) {
                Image(
                    painter = painterResource(2131231228),
                    contentDescription = null,
                    modifier = Modifier
                        .statusBarsPadding()
                        .align(Alignment.TopEnd)
                        .padding(end = 20.dp)
                        .size(34.dp)
                        .clickableWithoutRipple(onClick = { handleDismiss(achievement) }),
                    colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.6f))
                )
            }
        }

        // The top spacer keeps the texts below the badge artwork: its height is the full width
        // divided by the given ratio.
        Column(
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .alpha(progress.value)
        ) {
            Spacer(Modifier.fillMaxWidth().aspectRatio(0.9894459f))
            Text(
                text = stringResource(2131952365),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = ((1 - progress.value) * 50).dp),
                style = AppTextStyles.semiBold.copy(
                    brush = Brush.horizontalGradient(listOf(Color.White, Color(255, 232, 171))),
                    fontSize = 15.sp,
                    letterSpacing = 3.sp
                )
            )
            Text(
                text = achievement.displayText,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = ((1 - progress.value) * 50).dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.bold.copy(color = Color.White, fontSize = 30.sp)
            )
            Spacer(Modifier.height(17.dp))

            // A count of 1 uses a string without arguments, and any other count is formatted into
            // its string. For example, a workout-day count of 5 passes 5 as the argument. Duration
            // achievements always use the formatted string. Any other Achievement subtype shows an
            // empty description.
            val description = when (achievement) {
                is WorkoutDayAchievement -> {
                    val count = achievement.count
                    if (count == 1) StringResources.getString(2131952370) else StringResources.getString(2131952372, count)
                }
                is LoginAchievement -> {
                    val count = achievement.count
                    if (count == 1) StringResources.getString(2131952355) else StringResources.getString(2131952357, count)
                }
                is TotalWorkoutAchievement -> {
                    val count = achievement.count
                    if (count == 1) StringResources.getString(2131952366) else StringResources.getString(2131952368, count)
                }
                is DurationAchievement -> StringResources.getString(2131952374, achievement.count)
                else -> ""
            }
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .offset(y = ((1 - progress.value) * 50).dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.regular.copy(color = Color.White.copy(alpha = 0.7f), fontSize = 16.sp)
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = gotText,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = ((1 - progress.value) * 50).dp),
                style = AppTextStyles.regular.copy(color = Color.White.copy(alpha = 0.4f), fontSize = 14.sp)
            )
            Spacer(Modifier.height(92.dp))

            // The filled button is only shown for the popup source and dismisses the page through
            // handleDismiss.
            if (isFromPopup) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 20.dp)
                        .clickableWithoutRipple(onClick = { handleDismiss(achievement) })
                        .offset(y = (40 * (1 - progress.value)).dp)
                        .background(Color.White, RoundedCornerShape(8))
                ) {
                    Text(
                        text = stringResource(2131953161),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTextStyles.semiBold.copy(color = Color.Black, fontSize = 18.sp)
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            // This outlined button opens the share sheet, and the sheet's onDismiss only hides it
            // again; the page itself stays open.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 20.dp)
                    .clickableWithoutRipple(onClick = { showDetail = true })
                    .offset(y = ((1 - progress.value) * 40).dp)
                    .border(1.dp, Color.White, RoundedCornerShape(8))
            ) {
                Text(
                    text = stringResource(2131953039),
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTextStyles.semiBold.copy(color = Color.White, fontSize = 18.sp)
                )
            }
            Spacer(Modifier.height(12.dp))
        }

        // The sheet slides up from its own full height over 400 ms and slides back down the same
        // way when showDetail is cleared.
        AnimatedVisibility(
            visible = showDetail,
            enter = slideInVertically(tween(400)) { it },
            exit = slideOutVertically(tween(400)) { it }
        ) {
            BadgeShareSheet(achievement, gotText, isFromPopup, onDismiss = { showDetail = false })
        }
    }

    /**
     * Stacks the two video players, the static image, the info content and the touch area inside
     * one Box. Children declared later are drawn on top, so once the intro ends the static image
     * covers the looping video.
     */
    @Composable
    private fun BadgeVideoContent(
        achievement: Achievement,
        gotText: String,
        introVideo: String,
        loopVideo: String,
        page: String,
        isFromPopup: Boolean,
        onVideoError: (Throwable) -> Unit
    ) {
        Box(Modifier.fillMaxSize()) {
            // Start state: only the intro plays. Its completion turns on both the loop and the
            // image, and the loop's start removes the intro.
            var showIntro by remember { mutableStateOf(true) }
            var showLoop by remember { mutableStateOf(false) }
            var showContent by remember { mutableStateOf(false) }
            var showImage by remember { mutableStateOf(false) }
            // showContent becomes true in an effect after the first composition, so
            // BadgeInfoContent is added one frame after the intro player.
            LaunchedEffect(Unit) {
                showContent = true
            }

            Box(Modifier.fillMaxSize()) {
                if (showIntro) {
                    // The intro plays once. Any playback error is passed to onVideoError, which
                    // switches the parent to the static layout.
                    VideoPlayer(
                        modifier = Modifier.fillMaxWidth().aspectRatio(0.46141216f),
                        source = VideoSource(introVideo),
                        autoPlay = true,
                        loop = false,
                        resizeMode = VideoResizeMode.Zoom,
                        onCompletion = {
                            showImage = true
                            showLoop = true
                        },
                        onError = onVideoError
                    )
                }
                if (showLoop) {
                    // The loop player is drawn above the intro on a transparent background. The
                    // intro stays composed until the loop reports it has started, so the switch
                    // between the two leaves no empty frame.
                    VideoPlayer(
                        modifier = Modifier.fillMaxWidth().aspectRatio(0.46141216f),
                        source = VideoSource(loopVideo),
                        autoPlay = true,
                        loop = true,
                        backgroundColor = Color.Transparent,
                        // The intro is removed once the looping video has started
                        onStarted = { showIntro = false },
                        onError = onVideoError
                    )
                }
                if (showImage) {
                    Image(
                        painter = painterResource(achievement.imageRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().aspectRatio(0.46141216f)
                    )
                }
                if (showContent) {
                    BadgeInfoContent(achievement, gotText, isFromPopup)
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This invisible square only pushes the touch area down, so the touch area
                    // falls over the badge rather than at the top edge.
                    Box(Modifier.fillMaxWidth(0.176f).aspectRatio(1f))
                    // Touch area over the badge: logs taps and swipes
                    Box(
                        Modifier
                            .fillMaxWidth(0.656f)
                            .aspectRatio(1f)
                            .pointerInput(Unit) {
                                // Each gesture is one press and release. The movement between the
                                // press point and the release point, in pixels, picks the event
                                // name.
                                awaitEachGesture {
                                    val down = awaitFirstDown()
                                    // A cancelled gesture, for example one taken over by another
                                    // handler, logs nothing.
                                    val up = waitForUpOrCancellation() ?: return@awaitEachGesture
                                    logBadgeEvent(
                                        getSlideEventName(up.position - down.position, getFromPageName(page)),
                                        achievement
                                    )
                                }
                            }
                    )
                }
            }
        }
    }

    /** getSlideEventName over a packed offset (x in the high 32 bits, y in the low), as the badge's tap trackers pass it. */
    internal fun getSlideDirection(packed: Long, action: String): String =
        getSlideEventName(Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())), action)

    // Small movements keep the given event name, larger ones are reported as a slide
    private fun getSlideEventName(offset: Offset, defaultName: String): String {
        // Both axes must move less than 100 px for the gesture to count as a tap. For example,
        // (50, -80) keeps defaultName, (150, 30) gives "SlideSidetoSide", and (60, 120) gives
        // "SlideUpandDown". An equal move such as (120, 120) fails absX > absY and is reported as
        // up and down.
        val absX = abs(offset.x)
        val absY = abs(offset.y)
        if (absX < 100.0f && absY < 100.0f) {
            return defaultName
        }
        if (absX > absY) {
            return "SlideSidetoSide"
        }
        return "SlideUpandDown"
    }

    /**
     * Any page other than "popup" or "profile" gets the achievement-page name. A null "from" was
     * defaulted to "profile" and gets the badge-page name, matching the view event.
     */
    internal fun getFromPageName(page: String): String {
        // "popup" cannot reach here from the video page unless page holds that value, since page
        // is copied from "from". So the popup case matches the popup view event.
        return when (page) {
            "popup" -> "Achievement_GetPage_Badge_Interested"
            "profile" -> "Profile_BadgePage_Badge_Interested"
            else -> "Profile_AchievementPage_BadgePage_Badge_Interested"
        }
    }

    companion object {
        /**
         * BadgeName carries the achievement count as text. Each event is also left as a Crashlytics
         * breadcrumb. (The share click of the merged app.compose3.LambdaDispatcher kind 20 calls it on the class.)
         */
        @JvmStatic
        fun logBadgeEvent(eventName: String, achievement: Achievement) {
            // Both parameters are strings. For example, a count of 7 is sent as "7" under
            // BadgeName, and BadgeCategory holds the result of getChallengeTitle.
            val params = mapOf(
                "BadgeCategory" to achievement.getChallengeTitle(),
                "BadgeName" to achievement.count.toString()
            )
            Analytics.logEvent(eventName, params)
            AppHelpers.crashlytics.log("event: $eventName")
        }
    }

    /**
     * Handles every dismissal started from this page. The achievement is null only when the
     * arguments held none, and then only the dismissal runs.
     */
    private fun handleDismiss(achievement: Achievement?) {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state. The arguments are still readable afterwards, so the lookup below still works.
        dismissAllowingStateLoss()

        // Handle additional actions for popup mode
        val from = arguments?.getString("from")
        // Follow-up actions apply only to the popup source. Pages opened from the profile or the
        // achievement page only close.
        if (from == "popup" && achievement != null) {
            // A login achievement notifies the view model and returns early, so
            // AchievementManager.showNextPending is not called for it here. Every other
            // achievement type moves on to the next pending one.
            if (achievement is LoginAchievement) {
                viewModel.loginAchievementClosed.post(Unit)
                return
            }
            AchievementManager.showNextPending()
        }
    }
}
