package app.guide3

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.layout.CardMetrics
import app.ui.helpers.UiHelpers
import app.ui2.StringResources

// BoxContentBuilder's calls on the shared helpers under the names it uses:

/** The guide page's paddings and text scale for the box it fills: app.layout.screenMetrics. */
fun UiHelpers.screenMetrics(scope: BoxWithConstraintsScope): CardMetrics = app.layout.screenMetrics(scope)

/** Where the goal chart's fonts come from: the composition's context (its resources). */
@Suppress("UnusedReceiverParameter")
fun StringResources.assetProvider(composer: Composer): Context = composer.consume(LocalContext)
