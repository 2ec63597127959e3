package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.util11.SharedUtils
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining

// The boost training's fields under the names BodyItemRenderer reads them by.

/** The boost's detail (name, subtitle, detail page). */
val BoostTraining.info: BoostTraining.Detail? get() = detail

/** The boost's id, as its translation keys name it (fnnf_service=<id>_...). */
val BoostTraining.serviceId: String get() = boostId

val BoostTraining.Detail.details: BoostTraining.Detail.DetailPage? get() = detailPage
val BoostTraining.Detail.name: String? get() = boostName
val BoostTraining.Detail.subtitle: String? get() = subTitle

val BoostTraining.Detail.DetailPage.imageUrl: String? get() = coverImage

/** The first info box's value: the level. */
val BoostTraining.Detail.DetailPage.primaryInfo: String? get() = level

/** The second info box's count: the duration in minutes. */
val BoostTraining.Detail.DetailPage.quantity: String? get() = duration

// The cover's badge (by the boost's states): none for free content, the primary badge for a subscribed boost,
// the secondary one for a purchased boost, else the default (locked) badge.
val BoostTraining.isBadgeHidden: Boolean get() = isFree && !isSubscribed && !isPurchased
val BoostTraining.isPrimaryBadge: Boolean get() = isSubscribed
val BoostTraining.isSecondaryBadge: Boolean get() = isPurchased

@Composable
private fun Badge(modifier: Modifier, color: Color) {
    Box(modifier.padding(bottom = 8.dp).size(width = 64.dp, height = 20.dp).background(color, RoundedCornerShape(10.dp)))
}

@Composable
fun PrimaryBadge(modifier: Modifier) = Badge(modifier, Color(0xFF2EAD5B))

@Composable
fun SecondaryBadge(modifier: Modifier) = Badge(modifier, Color(0xFF3D7BF0))

@Composable
fun DefaultBadge(modifier: Modifier) = Badge(modifier, Color(0xFF9E9E9E))

/** The info box under BodyItemRenderer's argument names (the icon, the label's string, the value). */
@Composable
fun infoSection(iconRes: Int, label: Int, modifier: Modifier, data: String) =
    infoSection(painter = iconRes, contentDescription = label, content = data, modifier = modifier)

/** An info value as shown (the text as given). */
fun SharedUtils.Companion.formatText(text: String): String = text
