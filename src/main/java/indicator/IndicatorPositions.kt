package indicator

import model.StatusTab

/**
 * Where the status tab row's indicator stands (app.core.AppUtils.StatusTabs), in tab widths: a tab's
 * place is its ordinal, and the indicator is one tab wide under a tab, none without one.
 */
object IndicatorPositions {
    @JvmStatic fun positionOf(tab: StatusTab?): Float = (tab?.ordinal ?: 0).toFloat()

    @JvmStatic fun sizeOf(tab: StatusTab?): Float = if (tab == null) 0f else 1f
}
