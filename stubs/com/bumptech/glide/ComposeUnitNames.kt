// Library names: Compose's unit and border helpers under the short names FeedbackViews imports from this package:
// Float.x() = Dp (Float.dp), Int.q() = sp, Modifier.d(width, color, shape) = Modifier.border.
package com.bumptech.glide

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

fun Float.x(): Dp = Dp(this)

fun Int.q(): TextUnit = this.sp

fun Modifier.d(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
