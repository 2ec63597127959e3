// Library names: Alignment.Companion (androidx.compose.ui) under the name that compiled-form Compose
// code imports from ui; each member is the real alignment.
package ui

import androidx.compose.ui.Alignment

/**
 * Only part of Alignment.Companion (no End, Bottom, TopEnd, CenterEnd, BottomStart, BottomEnd);
 * most members appear twice, differently cased.
 */
object Alignments {
    @JvmField val BottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CenterStart: Alignment = Alignment.CenterStart
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val Top: Alignment.Vertical = Alignment.Top
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val topCenter: Alignment = Alignment.TopCenter
    @JvmField val topStart: Alignment = Alignment.TopStart
}
