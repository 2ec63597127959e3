// Library name: Compose foundation's internal AndroidEdgeEffectOverscrollEffect (the platform's edge-glow overscroll) under
// the short name l0.i_2, as SettingsLambdaSelector kind 9 builds it from a context, the density and the overscroll
// configuration's glow colour and padding (the served 1.7.6 constructor takes no density: its configuration carries both).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package l0

import android.content.Context
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

@Suppress("UNUSED_PARAMETER")
fun i_2(context: Context, density: Density, glowColor: Color, drawPadding: PaddingValues): Any =
    AndroidEdgeEffectOverscrollEffect(context, OverscrollConfiguration(glowColor, drawPadding))
