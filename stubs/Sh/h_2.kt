// Stands in for Compose foundation's border draw lambda (Border.kt, onDrawWithContent { drawContent(); drawPath(path, brush) })
// under the merged-lambda name Sh.h_2(kind, shape, brush) that CallbackDispatcher kind 23 builds: kind 28 hands the
// generic outline (its path), kind 27 the rounded-rectangle path.
package Sh

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class h_2(val kind: Int, val shape: Any, val brush: Brush) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawPath(if (shape is Outline.Generic) shape.path else shape as Path, brush)
    }
}
