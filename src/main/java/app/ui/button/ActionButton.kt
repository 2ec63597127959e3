/*
 * Draws a full-width Material 3 button with one text label; the caller's modifier comes first,
 * then the 24 dp side padding and the 52 dp height are added after it.
 */
package app.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A page's main button (the boost onboarding's next/start): the label on the app's red, full width. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The 26 dp corner radius is half of the 52 dp height, so both ends are fully round.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp).height(52.dp),
        shape = RoundedCornerShape(26.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF0003A), contentColor = Color.White),
    ) {
        // The label is 16 sp, and contentColor makes it white.
        Text(text = text, fontSize = 16.sp)
    }
}
