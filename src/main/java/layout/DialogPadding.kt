package layout

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/**
 * The padding of a bottom dialog's full-size content (LogWeightHandler kind 0 for LogWeightDialog, whose sheet holds the
 * weight field): keeps the sheet above the keyboard.
 */
fun Modifier.dialogPadding(): Modifier = imePadding()
