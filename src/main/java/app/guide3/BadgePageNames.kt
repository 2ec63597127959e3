package app.guide3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.json.AppUtils
import app.units.BarStyle

/** The badge pages' paddings and text scale from the box they fill (BadgeDialogContent, BadgeEmptyContent): computeCardPadding. */
fun AppUtils.Companion.barStyle(scope: BoxWithConstraintsScope): BarStyle = AppUtils.computeCardPadding(scope)
