/*
 * Draws the review screen as a full-screen box dimmed with 30% black. In it sits a 335 dp white
 * card with a close mark at its top end, the question text and a 52 dp primary button. Both taps
 * share one isLocked flag, and each control sets it before calling its own callback, so once
 * either control has acted, both clickables are disabled from the next recomposition on. The flag
 * is remembered per state.chain: a new chain gets an unlocked card, while recompositions within
 * one chain keep it locked.
 */
package app.review3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.style.AppTextStyles
import app.style.ColorPalette

/** The review screen's state (the dialog's ReviewPageState(chain)): TrustpilotReviewUiState, the chain it belongs to. */
typealias ReviewPageState = TrustpilotReviewUiState

/**
 * The prompt's review screen (TrustpilotPromptDialog, screens A2/B2): a card over the dimmed page asking for a review,
 * whose button opens the review (onOpenReview) and whose close mark closes the prompt (onClose). As on the feedback
 * screen, back presses are ignored and the first action locks the card.
 */
@Composable
fun ReviewPage(state: ReviewPageState, onOpenReview: () -> Unit, onClose: () -> Unit, modifier: Modifier?) {
    // An enabled handler with an empty body consumes the system back press, so the card can be
    // left only through its two controls.
    BackHandler(enabled = true) {}
    var isLocked by remember(state.chain) { mutableStateOf(false) }
    // A null modifier falls back to the plain Modifier before the fill and the dimming are
    // applied.
    Box(modifier = (modifier ?: Modifier).fillMaxSize().background(Color.Black.copy(alpha = 0.3f))) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .width(335.dp)
                .background(Color.White, RoundedCornerShape(20.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "✕",
                color = ColorPalette.secondary,
                modifier = Modifier.align(Alignment.End).clickable(enabled = !isLocked) {
                    // Setting the lock first also disables the open button, so after closing, the
                    // review cannot be opened as well.
                    isLocked = true
                    onClose()
                },
            )
            Text(
                text = "Enjoying your workouts? Tell others in a review.",
                style = AppTextStyles.title,
                color = ColorPalette.text,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = 16.dp),
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(ColorPalette.primary, RoundedCornerShape(26.dp))
                    .clickable(enabled = !isLocked) {
                        // This is the same lock the close mark uses; once it is set, the close
                        // mark is disabled and onClose is not called after the review has opened.
                        isLocked = true
                        onOpenReview()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "Write a review", style = AppTextStyles.button, color = Color.White)
            }
        }
    }
}
