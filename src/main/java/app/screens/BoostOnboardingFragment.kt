/*
 * Shows a full-screen dialog with a two-page onboarding flow built in Compose: a Welcome page with
 * a still image, then an Introduction page that plays a video. Content collects the onboarding
 * config from BoostManager and uses it to build the title texts and choose the video source,
 * either a localized URL or a bundled asset. The player controller and its source are remembered
 * against the config value, so a new config value rebuilds both. The Welcome image reports its
 * measured size into a state that the Introduction page reuses to size the video. Both the skip
 * text and the final button end in startWorkoutFlow, which dismisses the dialog and switches the
 * main screen to the Workout tab.
 */
package app.screens

import ui.createComposeView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.boost.BoostManager
import app.dialog.BaseDialogFragment
import app.main.tab.TabType
import app.main.ui.MainSharedViewModel
import app.media.AssetMediaSource
import app.media.PlayerController
import app.media.UrlMediaSource
import app.media.VideoResizeMode
import app.media.VideoSource
import app.media.createMediaSource
import app.media.player.PlayerFactory
import app.media.ui.VideoPlayer
import app.workout3.WorkoutSettings as PrefsHolder
import app.style.AppTextStyles
import app.ui.button.ActionButton
import app.ui.indicator.PageIndicator
import app.ui.graphics.TextComposable
import app.ui.text.localizedStringResource
import life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding

class BoostOnboardingFragment : BaseDialogFragment() {

    /**
     * Scoped to the host activity rather than this dialog, so the tab change made in
     * startWorkoutFlow reaches state that outlives the dismissed dialog.
     */
    private val viewModel: MainSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Content is the whole UI, and this fragment inflates no XML layout.
        return createComposeView(context) {
            Content()
        }
    }

    override fun getName2(): String = "WSBoostOnBoarding"

    override fun getTheme(): Int = 2132017482
    override fun getWindowAnimations(): Int = 2132017476

    @Composable
    fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // route is derived from the current back stack entry and is null until the NavHost has set
        // its start destination; the skip handler treats null like any route other than Welcome.
        val navController = rememberNavController()
        val backStackEntry by navController.currentBackStackEntryAsState()
        val route = backStackEntry?.destination?.route

        // The value can be null, because every read below goes through safe calls; each new
        // emission re-keys the remembered player and source.
        val configState = BoostManager.observeOnboardingConfig.collectAsState()

        // Video
        val videoState = remember(configState.value) {
            // Keyed on the config value, so a new config value creates a fresh controller bound to
            // the fragment's lifecycle instead of reusing the old one.
            PlayerController(PlayerFactory.createPlayer(), lifecycleOwner.lifecycle)
        }
        // Prefers the localized introduction URL and falls back to the bundled asset when the
        // config, the introduction, the URL or its localized value is null. setSource runs inside
        // the remember block, so it runs once per config value rather than on every recomposition.
        // The result is wrapped in MutableState so the player's onError can swap in the asset
        // later.
        val videoSource = remember(configState.value) {
            val source: VideoSource = configState.value?.introduction?.videoUrl?.getLocalized()?.let { UrlMediaSource(it) }
                ?: AssetMediaSource("Videos/Boost/Boost_Onboarding_Introduction.mp4")
            videoState.setSource(source.createMediaSource(context))
            mutableStateOf(source)
        }

        // Starts at zero and is filled only by the Welcome image's onSizeChanged; drawVideoSection
        // reads it to size the player.
        val videoSize = remember { mutableStateOf(IntSize.Zero) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // Top bar with the badge on the left and the skip text on the right, spread apart by
            // SpaceBetween.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 24.dp, bottom = 24.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFFE5AF),
                                    Color(0xFFD2A441),
                                    Color(0xFFFFECC1),
                                    Color(0xFFFFC971)
                                )
                            ),
                            RoundedCornerShape(8.6.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231271),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 12.dp, top = 10.5.dp, bottom = 10.5.dp)
                    )
                    Text(
                        text = localizedStringResource(2131952395),
                        modifier = Modifier.padding(start = 8.dp, top = 7.dp, end = 12.dp, bottom = 7.dp),
                        style = AppTextStyles.labelStyle.copy(color = Color.Black, fontSize = 14.sp)
                    )
                }

                // Skip behaves per page: on Welcome it only advances to Introduction, and on any
                // other route, including the null route before setup, it ends the flow. indication
                // = null removes the press ripple.
                Text(
                    text = localizedStringResource(2131952259),
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                if (route == "Welcome") {
                                    navController.navigate("Introduction")
                                } else {
                                    startWorkoutFlow()
                                }
                            }
                        )
                        .padding(24.dp),
                    style = AppTextStyles.captionStyle.copy(color = Color(0x99171717), fontSize = 13.sp)
                )
            }

            // weight(1f) gives the pages all the height left below the top bar; Welcome is the
            // start destination, so the image is measured before the video page can open.
            NavHost(
                navController = navController,
                startDestination = "Welcome",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .weight(1f)
            ) {
                composable("Welcome") {
                    // Both buttons on Welcome lead to Introduction, which keeps the image
                    // measurement ahead of the video.
                    drawIntroSection(
                        e = configState.value,
                        videoSize = videoSize,
                        onClickBtn = { navController.navigate("Introduction") }
                    )
                }
                composable("Introduction") {
                    // Here the button ends the flow instead of navigating further.
                    drawVideoSection(
                        e = configState.value,
                        videoState = videoState,
                        videoSource = videoSource,
                        videoSize = videoSize,
                        onClickBtn = { startWorkoutFlow() }
                    )
                }
            }
        }
    }

    /**
     * Stacks a red and a black title and shows them with alpha 1 or hides them with alpha 0. A
     * hidden block still takes up layout space, so when a page overlaps two of these in one Box,
     * the Box is as tall as the taller pair and the page layout stays the same on both pages. Null
     * texts become empty strings.
     */
    @Composable
    fun drawTitleSection(
        redFreeTitleBoltHtml: String?,
        titleRedParrotKey: String,
        blackFreeTitleSoccerHtml: String?,
        titleBlackParrotKey: String,
        mainVis2: Boolean,
        modifierBox: Modifier = Modifier
    ) {

        // Both title blocks are laid out; only the visible one is drawn
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (!mainVis2) 0f else 1f)
        ) {

            // parrotKey is passed along with each text as given; how TextComposable uses it is
            // decided inside that composable.
            TextComposable(
                text = redFreeTitleBoltHtml ?: "",
                parrotKey = titleRedParrotKey,
                style = AppTextStyles.titleStyle.copy(color = Color(0xFFF0003A), fontSize = 20.sp)
            )

            TextComposable(
                text = blackFreeTitleSoccerHtml ?: "",
                parrotKey = titleBlackParrotKey,
                style = AppTextStyles.titleStyle.copy(color = Color(0xFF2F323A), fontSize = 20.sp)
            )
        }
    }

    /**
     * Introduction page: the introduction titles, the video with a loading spinner, page indicator
     * 1 and the finish button. isVideoReady is remembered per composition of this destination, so
     * it starts false again each time the page is composed anew.
     */
    @Composable
    fun drawVideoSection(
        e: BoostOnboarding?,
        videoState: PlayerController,
        videoSource: MutableState<VideoSource>,
        videoSize: MutableState<IntSize>,
        modifierBox: Modifier = Modifier,
        onClickBtn: () -> Unit
    ) {
        var isVideoReady by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
        ) {

            // The welcome titles are laid out but hidden and only the introduction titles show;
            // see drawTitleSection for why both are composed.
            Box(modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 5.dp)) {
                drawTitleSection(
                    e?.welcome?.redPartDesc,
                    "fnnf_service=boost_welcome_redpart_desc",
                    e?.welcome?.blackPartDesc,
                    "fnnf_service=boost_welcome_blackpart_desc",
                    false
                )
                drawTitleSection(
                    e?.introduction?.redPartDesc,
                    "fnnf_service=boost_introduction_redpart_desc",
                    e?.introduction?.blackPartDesc,
                    "fnnf_service=boost_introduction_blackpart_desc",
                    true
                )
            }

            // Video
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The spinner overlays the centre of the Box until the first frame is reported;
                // after that, only the player remains.
                if (!isVideoReady) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.LightGray
                    )
                }

                // The size comes from the dimensions measured on the Welcome page. onError writes
                // the bundled asset into videoSource; because videoSource.value is read here, the
                // change recomposes this call with the new source.
                VideoPlayer(
                    modifier = Modifier.size(
                        width = com.bumptech.glide.c_2.z(videoSize.value.width),
                        height = com.bumptech.glide.c_2.z(videoSize.value.height)
                    ),
                    source = videoSource.value,
                    state = videoState,
                    resizeMode = VideoResizeMode.Fit,
                    backgroundColor = Color.Blue,
                    repeatMode = 0,
                    onFirstFrameRendered = { isVideoReady = true },
                    onError = {
                        videoSource.value = AssetMediaSource("Videos/Boost/Boost_Onboarding_Introduction.mp4")
                    }
                )
            }

            // Page indices are zero-based here, with Welcome as 0 and Introduction as 1.
            PageIndicator(
                currentPage = 1,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp, bottom = 27.dp)
            )

            ActionButton(text = localizedStringResource(2131952394), onClick = onClickBtn)
        }
    }

    /**
     * Welcome page: the welcome titles, the hero image, page indicator 0 and a button that
     * advances to Introduction.
     */
    @Composable
    fun drawIntroSection(
        e: BoostOnboarding?,
        videoSize: MutableState<IntSize>,
        modifierBox: Modifier = Modifier,
        onClickBtn: () -> Unit
    ) {

        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
        ) {

            // Mirror of the video page: the welcome titles show and the introduction titles are
            // laid out but hidden.
            Box(modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 5.dp)) {
                drawTitleSection(
                    e?.welcome?.redPartDesc,
                    "fnnf_service=boost_welcome_redpart_desc",
                    e?.welcome?.blackPartDesc,
                    "fnnf_service=boost_welcome_blackpart_desc",
                    true
                )
                drawTitleSection(
                    e?.introduction?.redPartDesc,
                    "fnnf_service=boost_introduction_redpart_desc",
                    e?.introduction?.blackPartDesc,
                    "fnnf_service=boost_introduction_blackpart_desc",
                    false
                )
            }

            // weight(1f) makes this Box take the same leftover height as the video Box on the
            // other page.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The image size is reused as the size of the intro video
                Image(
                    painter = painterResource(2131231269),
                    contentDescription = null,
                    modifier = Modifier.onSizeChanged { videoSize.value = it }
                )
            }

            // Page 0 of the same indicator the video page shows as 1.
            PageIndicator(
                currentPage = 0,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp, bottom = 27.dp)
            )

            // onClickBtn comes from the Welcome route and navigates to Introduction.
            ActionButton(text = localizedStringResource(2131952400), onClick = onClickBtn)
        }
    }

    /**
     * Jump to be a user of workout
     */
    fun startWorkoutFlow() {

        // Writes false to the showBoostOnboarding setting before the dialog goes away, so the
        // setting is already cleared by the time the tab switch below runs.
        PrefsHolder.showBoostOnboarding = false
        // The activity-scoped view model stays usable after dismiss, so the tab selection below
        // still reaches the main screen.
        dismiss()

        // Go to Workout tab
        viewModel.selectTab(TabType.Workout, "")
    }
}
