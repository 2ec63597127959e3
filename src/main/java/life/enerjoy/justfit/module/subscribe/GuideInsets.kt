package life.enerjoy.justfit.module.subscribe

import androidx.core.view.WindowInsetsCompat

/** The status bar's height in these insets (the guide paywall's top margin). */
internal val WindowInsetsCompat.statusBar: Int
    get() = getInsets(WindowInsetsCompat.Type.statusBars()).top

/** The bottom inset that content keeps clear of: the navigation bar and a display cutout at the bottom (the guide paywall's bottom margin). */
internal val WindowInsetsCompat.safeNavigation: Int
    get() = getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()).bottom
