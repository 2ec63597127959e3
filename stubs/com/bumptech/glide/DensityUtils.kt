// Library names: Compose's dp / sp units in compiled-form calls (LazyItemContent: DensityUtils.dp(64, composer) a Dp,
// sp(12) the packed TextUnit that compiled Text calls take).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object DensityUtils {
    @JvmStatic fun dp(value: Int, composer: Composer): Dp = value.dp
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
}
