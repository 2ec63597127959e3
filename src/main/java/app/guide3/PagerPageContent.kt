package app.guide3

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerScope

/** A pager page's content, drawn for the page index (GuidePagerItem; Oe.t calls it from the compiled pager). */
interface PagerPageContent {
    @Composable
    fun invoke(scope: PagerScope, page: Int)
}
