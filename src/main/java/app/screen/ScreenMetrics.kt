package app.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Modifier
import app.modifier.animated
import app.scaling.ScaledMetrics
import app.scaling.scaledMetrics

/** The page's metrics for its box (the same as app.scaling.scaledMetrics; app.guide.PlanLayoutLambda reads them as screenMetrics). */
fun screenMetrics(scope: BoxWithConstraintsScope): ScaledMetrics = scaledMetrics(scope)

/** The page's fade-in as its Animatable runs (app.modifier.animated, as PlanLayoutLambda's twin column uses it). */
fun Modifier.revealProgress(progress: Float): Modifier = animated(progress)
