package rg

/**
 * The web dialog's default top style (hh.ComposeLambda kind 19, when its arguments give no "topStyle"): the bar-less page
 * (webnav.NoBar: no bar, no inset padding). WebDialog is a floating dialog (DialogTheme, sliding in from the
 * bottom), not an edge-to-edge screen, which FullScreen's inset padding is for.
 */
object k_2 {
    @JvmField
    val a: app.web.TopStyle = webnav.NoBar.INSTANCE
}
