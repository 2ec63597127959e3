// Stands in for a merged draw lambda under the name kf.i_2(kind): kind 6 (CallbackDispatcher kind 23's border that draws
// nothing: a zero size or negative width) draws the content alone.
package kf

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class i_2(val kind: Int) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
    }
}
