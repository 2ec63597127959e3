/*
 * Renders a full-screen white list of recipe buttons under a header that fades in as the list
 * scrolls, with a gradient strip at the bottom and, when there are recipes, a primary button
 * pinned over it. The view model's state supplies both the recipe set, which holds the boost
 * detail, and the list of recipes. Every tap, on a row or on the bottom button, goes through
 * BoostRecipeClickAction, which forwards to onCardClick and logs the click. The gradient box
 * writes its measured height into bottomBarHeight, and the list's bottom padding is recomputed
 * from it on the next composition.
 */
package app.boost.recipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import widget.PrimaryButton
import app.coroutine.ComposeSlotBlock
import app.theme.AppTextStyles
import app.ui.helpers.statusBarHeight
import localization.TaggedText

@Composable
fun BoostRecipeCards(
    viewModel: RecipeStateViewModel,
    onCardClick: (RecipeWrapper) -> Unit,
    onBack: () -> Unit,
) {
    // collectAsState recomposes the whole screen each time the view model emits a new state.
    val uiState by viewModel.state.collectAsState()
    val state = uiState.recipeSet
    val resolver = uiState.recipes
    val listState = rememberLazyListState()
    // Measured height of the bottom gradient area, in pixels
    val bottomBarHeight = rememberSaveable { mutableIntStateOf(0) }

    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
    ) {
        // The bottom padding follows the value c_2.z gives for the gradient's measured height,
        // minus a fixed amount, with a floor. For example, if that value is 100dp, an empty list
        // gets 35dp raised to 54dp, and a non-empty list gets 67dp raised to 86dp. The non-empty
        // case always keeps 32dp more, and it is the case where PrimaryButton is drawn.
        val bottomPadding = if (resolver.isEmpty()) {
            (com.bumptech.glide.c_2.z(bottomBarHeight.intValue) - 65.dp).coerceAtLeast(54.dp)
        } else {
            (com.bumptech.glide.c_2.z(bottomBarHeight.intValue) - 33.dp).coerceAtLeast(86.dp)
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            // The first recipe starts below the header row (status bar and 58dp), clear of the back button.
            contentPadding = PaddingValues(top = statusBarHeight() + 58.dp, bottom = bottomPadding),
        ) {
            // Each recipe becomes one TextButton, and its click action captures the current recipe
            // set. A recipe with a null name shows an empty label.
            items(resolver) { recipe ->
                TextButton(onClick = BoostRecipeClickAction(onCardClick, recipe, state)) {
                    Text(text = recipe.recipe.name.orEmpty())
                }
            }
        }

        // How far the header has collapsed while scrolling, from 0 to 1
        val collapseProgress = com.bumptech.glide.f_2.L(listState, 300).coerceIn(0f, 1f)
        // The back button slides left by up to 12dp as the header collapses; at a progress of 0.5
        // it sits 6dp to the left.
        val backOffset = (-12 * collapseProgress).dp

        // This header overlay is declared after the list, so the Box draws it on top of the
        // scrolled content.
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // This white bar is invisible while the list is at the top and fully opaque once
            // collapsed. Its 58dp height matches the top offset of the list content.
            Box(
                modifier = Modifier
                    .alpha(collapseProgress)
                    .background(Color.White)
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(58.dp),
            )

            // The back button is a 40dp tap target with no press indication, and it calls onBack
            // directly.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 20.dp, top = 6.dp)
                    .align(Alignment.CenterStart)
                    .offset(x = backOffset)
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBack,
                    ),
            ) {
                // The two icons cross-fade. The first fades out linearly, and the black-tinted
                // second one switches fully on past 0.5. At 0.6, for example, the first is at 0.4
                // alpha and the second is fully visible.
                Image(
                    painter = painterResource(2131230954),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().alpha(1 - collapseProgress),
                )
                Image(
                    painter = painterResource(2131231299),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().alpha(if (collapseProgress > 0.5f) 1f else 0f),
                    colorFilter = ColorFilter.tint(Color.Black),
                )
            }

            // The boost name fades in with the collapse and is empty when the set has no detail.
            // Its 70dp side padding keeps it clear of the back button, which spans 20dp to 60dp
            // from the start. It is limited to one line and ellipsized.
            TaggedText(
                text = state.detail?.boostName ?: "",
                tag = "fnnf_service=${uiState.serviceName}_boost_name",
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 70.dp, top = 6.dp, end = 70.dp)
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .alpha(collapseProgress),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = AppTextStyles.title.copy(textAlign = TextAlign.Center),
                onTextLayout = ComposeSlotBlock(26),
            )
        }

        // onSizeChanged is first in the chain, so it reports the full pixel height, including the
        // navigation bar inset plus 119dp. Writing that height to bottomBarHeight triggers the
        // padding update. The gradient goes from transparent white to nearly opaque white.
        Box(
            modifier = Modifier
                .onSizeChanged { bottomBarHeight.intValue = it.height }
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color(0x00FFFFFF), Color(0xF5FFFFFF))))
                .fillMaxWidth()
                .navigationBarsPadding()
                .height(119.dp),
        )

        // The button is shown only when there are recipes. Tapping it behaves exactly like tapping
        // the first recipe, including the analytics log.
        if (resolver.isNotEmpty()) {
            PrimaryButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = stringResource(2131952391),
                onClick = { BoostRecipeClickAction(onCardClick, resolver.first(), state)() },
            )
        }
    }
}
