package app.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.BottomActionButton

/** The welcome pages' bottom button (WelcomeScreens): the same button as BottomActionButton. */
@Composable
fun ActionButton(modifier: Modifier = Modifier, text: String?, onClick: () -> Unit) =
    BottomActionButton(modifier, text, onClick)
