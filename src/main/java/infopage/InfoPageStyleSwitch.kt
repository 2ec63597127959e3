package infopage

import app.config2.AccountS2sConfigManager

/**
 * The workout info page's remote style switch ("workout_info_page": "android_style", the default, or "mix_style"):
 * enabled while the Android-style page is the one shown, whose start clicks are logged as such.
 */
object InfoPageStyleSwitch {
    @JvmStatic
    fun isEnabled(): Boolean =
        AccountS2sConfigManager.getString("issue-a0a71i2w3", "workout_info_page", "android_style") == "android_style"
}
