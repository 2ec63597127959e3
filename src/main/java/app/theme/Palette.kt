package app.theme

import app.ui.theme.AppColors

/** The theme colours (AppColors) packed, as compiled-form Compose code passes colours. */
object Palette {
    @JvmField val ACCENT: Long = AppColors.accent.value.toLong()
    @JvmField val BACKGROUND: Long = AppColors.background.value.toLong()
}
