package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** A string resource read in composition with the context the page is shown in (BoostOnboardingFragment's labels). */
@Composable
fun localizedStringResource(id: Int): String = app.ui2.StringResources.text(LocalContext.current, id)
