/*
 * Lays out the badge share screen as one full-screen black column of centred texts, spaced 12dp
 * apart, with the two action buttons side by side at the bottom.
 */
package app.badge

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.BottomActionButton
import app.style.AppTextStyles
import java.text.DateFormat
import java.util.Date
import life.enerjoy.justfit.R

/**
 * A badge's share sheet (app.exercise.PlanLoadingContent's badge kind): the badge's name, the got text, the day it was
 * won and its count, with share and save buttons. Showing it runs [onOpen] once; back runs [onDismiss].
 */
@Composable
fun ShareScreen(
    badgeName: String,
    gotText: String,
    achievedAt: Long,
    threshold: Int,
    onDismiss: () -> Unit,
    onOpen: () -> Unit,
    onShare: (Any?) -> Unit,
    onSave: () -> Unit,
) {
    // Keyed on Unit, onOpen runs when the screen enters composition, not on recompositions, and
    // runs again only if it leaves and re-enters.
    LaunchedEffect(Unit) { onOpen() }
    // While the screen is composed, system back is consumed here and only calls onDismiss.
    BackHandler(onBack = onDismiss)
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(horizontal = 30.dp, vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = badgeName, color = Color.White, fontSize = 28.sp, style = AppTextStyles.headline)
        Text(text = gotText, color = Color.White, fontSize = 14.sp)
        // achievedAt is read as epoch milliseconds and shown as a date in the device's default
        // locale and time zone.
        Text(text = DateFormat.getDateInstance().format(Date(achievedAt)), color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
        // The count is shown as a plain number, for example threshold 30 shows "30".
        Text(text = threshold.toString(), color = Color.White, fontSize = 21.sp, style = AppTextStyles.bold)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Both buttons carry weight(1f), so each takes half the row. Share always passes null
            // to onShare.
            BottomActionButton(Modifier.weight(1f), stringResource(R.string.menu_viewer_btn_share)) { onShare(null) }
            // onSave is passed straight through as the click action.
            BottomActionButton(Modifier.weight(1f), stringResource(R.string.menu_viewer_btn_save), onSave)
        }
    }
}
