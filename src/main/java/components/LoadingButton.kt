package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A spinner that can be tapped (SubscribeUtils' LoadingOverlay fades it in over the offer while its purchase loads). */
@Composable
fun LoadingButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(modifier = modifier.clickable(onClick = onClick)) {
        CircularProgressIndicator()
    }
}
