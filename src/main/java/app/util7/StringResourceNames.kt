package app.util7

import androidx.compose.runtime.Composable
import app.ui2.StringResources

/** StringResources.stringResource(id) as Kotlin-form composable code calls it (showTimeLeftDialog): the current composition's string. */
@Composable
internal fun StringResources.stringResource(id: Int): String = text(androidx.compose.ui.platform.LocalContext.current, id)
