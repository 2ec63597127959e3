// Library names: Compose's DrawScope (drawContext()/canvas() are drawing's extensions),
// and its Fill draw style (instance = Fill), as MainLambda kind 6 names them.
package drawing

import androidx.compose.ui.graphics.drawscope.Fill

val Fill.instance: Fill get() = Fill
