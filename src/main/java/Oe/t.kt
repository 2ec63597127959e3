package Oe

import M0.callComposable
import androidx.compose.runtime.Composer
import app.guide3.GuidePagerItem
import com.google.accompanist.pager.PagerScope

/** SharedUtils.GuidePager's page content in compiled form: the guide's GuidePagerItem with the progress as its spacing. */
class t(val progress: Float) : Function4<PagerScope, Int, Composer, Int, Unit> {
    private val item = GuidePagerItem(progress)

    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        composer.callComposable { item.invoke(scope, page) }
    }
}
