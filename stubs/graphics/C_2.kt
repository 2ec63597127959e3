// Stands in for a Compose foundation draw node's cached outline as MultiCaseLambda kind 28 reads it (its draw hands the
// node's path, e, with the brush that comes beside it to drawPath, as kind 27 does with a path of its own).
package graphics

import androidx.compose.ui.graphics.Path

class C_2(@JvmField var e: Path)
