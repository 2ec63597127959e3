package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import life.enerjoy.justfit.R
import widget.PrimaryButton

/**
 * The white header over a detail list: 84dp tall, a back icon in its 40dp row and the title (none
 * when null) in the middle.
 */
@Composable
fun BackHeader(title: String?, onBack: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        Box(modifier = Modifier.padding(top = 44.dp).fillMaxWidth().height(40.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 5.dp).size(40.dp).clickable { onBack() },
                colorFilter = ColorFilter.tint(Color.Black)
            )
            if (title != null) {
                Text(text = title, modifier = Modifier.align(Alignment.Center), color = Color.Black)
            }
        }
    }
}

/** The screen's main action button with a loading state: widget.PrimaryButton. */
@Composable
fun ActionButton(modifier: Modifier, text: String, loading: Boolean, clickAction: () -> Unit) {
    PrimaryButton(modifier = modifier, text = text, onClick = clickAction, isLoading = loading)
}
