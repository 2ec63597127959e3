package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The guide's option row (app.guide2 InfoRow) under the names that OptionItemContent passes. */
@Composable
fun InfoRow(modifier: Modifier, icon: Int, content: String, isSelected: Boolean, enabled: Boolean, onClick: () -> Unit) =
    app.guide2.InfoRow(modifier, icon, content, isSelected, enabled, onClick)
