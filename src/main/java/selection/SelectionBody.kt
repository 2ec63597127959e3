/*
 * Draws a single-choice list from caller-held state: the caller owns selectedOption and updates it
 * from onSelect, and the rows and the Continue button's colour follow it on the next composition.
 */
package selection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import options.SelectionOption

/**
 * The body of com.bumptech.glide.ComposeParcelUtils.SelectionContent: a header (when [showHeader]), one row per option
 * (the picked one marked; a tap calls [onSelect]) and a Continue button (dimmed until an option is picked).
 */
@Composable
fun SelectionBody(
    selectedOption: SelectionOption?,
    showHeader: Boolean,
    onContinue: () -> Unit,
    items: List<SelectionOption>,
    onSelect: (SelectionOption) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        // With showHeader false the list starts at the first row, with no gap left for the title.
        if (showHeader) {
            Text("Choose one", fontSize = 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 16.dp))
        }
        for (option in items) {
            // Marking uses ==, so it follows SelectionOption's equals; with selectedOption null no
            // row is marked, and an empty items list leaves only the header and button.
            val picked = option == selectedOption
            Box(
                Modifier.fillMaxWidth().padding(bottom = 12.dp).height(56.dp)
                    .background(if (picked) Color(0xFFFFE3EA) else Color(0xFFF2F2F5), RoundedCornerShape(8.dp))
                    .clickable { onSelect(option) },
                contentAlignment = Alignment.CenterStart
            ) {
                Text(option.title, color = if (picked) Color(0xFFF0003A) else Color.Black, modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
        // The button takes taps whether or not an option is picked; only its colour tells the two
        // apart, so onContinue must cope with a null selection.
        Box(
            Modifier.fillMaxWidth().height(56.dp)
                .background(if (selectedOption != null) Color(0xFFF0003A) else Color(0xFFF7A0B5), RoundedCornerShape(8.dp))
                .clickable(onClick = onContinue),
            contentAlignment = Alignment.Center
        ) {
            // The header and button texts are fixed English strings, not resources.
            Text("Continue", color = Color.White, fontWeight = FontWeight.Bold)
        }
    }
}
