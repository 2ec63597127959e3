/*
 * Builds a full-screen white page from the first configured onboarding detail page. It has a lazy
 * list of that page's items and a bottom-centred button labelled with the page's buttonText. One
 * expandedState flag gates list scrolling and is also passed into detailPageItems together with
 * the page, path, config and account data. The button is composed at alpha 0 and stays disabled
 * until a one-time LaunchedEffect starts animateSequence mode 9 on its alpha.
 */
@file:JvmName("ProfileHeader")

package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.detail.ProfileComposables
import app.detail.detailPageItems
import app.model.AccountInfoData
import app.model.PathInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

@Composable
fun showHeader(
    modifier: Modifier,
    config: PathConfig,
    pathInfo: PathInfoData,
    accountInfo: AccountInfoData,
    gotoNextScreen: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // Because remember has no key, the first detail page is read only once. If there is none,
        // a default OnboardingDetailPage is used instead.
        val firstItem = remember {
            config.onboardingControl.detailPage.firstOrNull()
                ?: PathConfig.OnboardingControl.OnboardingDetailPage()
        }
        // Becomes true once the entrance animation has finished; enables scrolling
        val expandedState = remember { mutableStateOf(false) }

        // The list starts 91.dp down when com.bumptech.glide.d_2.S() returns true and 72.dp down
        // otherwise. The 9.dp contentPadding comes on top, so the first item sits 100.dp or 81.dp
        // below the box top.
        val topPad = if (com.bumptech.glide.d_2.S()) 91.dp else 72.dp

        // spacedBy puts 37.dp only between items, not before the first or after the last.
        LazyColumn(
            modifier = Modifier
                .padding(top = topPad)
                .fillMaxSize(),
            contentPadding = PaddingValues(top = 9.dp),
            verticalArrangement = Arrangement.spacedBy(37.dp),
            userScrollEnabled = expandedState.value,
        ) {
            detailPageItems(firstItem, pathInfo, expandedState, config, accountInfo)
        }

        val buttonAlpha = remember { Animatable(0f) }
        // enabled reads buttonAlpha.value during composition, so the button recomposes as the fade
        // runs and becomes clickable on the first frame where alpha is above 0.
        ProfileComposables.ProfileSection(
            modifier = Modifier
                .graphicsLayer { alpha = buttonAlpha.value }
                .align(Alignment.BottomCenter),
            text = firstItem.buttonText,
            enabled = buttonAlpha.value > 0f,
            onInfoClick = gotoNextScreen,
        )
        // Keyed on Unit, so the fade starts once when the header enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            animateSequence(buttonAlpha, 9)
        }
    }
}
