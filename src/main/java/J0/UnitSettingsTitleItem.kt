package J0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import M0.callComposable
import app.theme.AppColors
import app.theme.AppTypography

/**
 * A lazy-list item in compiled form (app.guide3.UnitSettingsLazyList's header, kind 1): the unit settings page's title,
 * drawn as the page's fixed column draws it (32 on both sides, 26 x [scale] text on 30 x [scale] lines, centred).
 */
class UnitSettingsTitleItem(private val kind: Int, private val scale: Float) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composer.callComposable { Title() }
    }

    @Composable
    private fun Title() {
        Text(
            stringResource(2131952024),
            Modifier.padding(horizontal = 32.dp).fillMaxWidth(),
            color = AppColors.textColor,
            textAlign = TextAlign.Center,
            style = AppTypography.headline.copy(fontSize = (26 * scale).sp, lineHeight = (30 * scale).sp),
        )
    }
}
