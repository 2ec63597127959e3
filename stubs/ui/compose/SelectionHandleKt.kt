@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("SelectionHandleKt")
// Library name: Compose foundation's internal CursorHandle(offsetProvider, modifier, minTouchTargetSize) in compiled form
// as app.ui.lambda2.ActionLambda kind 1 calls it: the handle's position source, its modifier, the packed minimum touch
// target (DpSize), then the composer and changed flags.
package ui.compose

import M0.callComposable
import androidx.compose.foundation.text.CursorHandle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize
import app.ui.selection.SelectionOffsetSource

@Suppress("UNUSED_PARAMETER")
fun SelectionHandle(source: SelectionOffsetSource, modifier: Modifier, minTouchTargetSize: Long, composer: Composer, changed: Int) =
    composer.callComposable {
        CursorHandle(OffsetProvider { Offset(source.getOffset()) }, modifier, DpSize(minTouchTargetSize))
    }
