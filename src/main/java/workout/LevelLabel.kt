package workout

import app.util9.AppUtils

/**
 * The shown label of a workout level: "Beginner", "Intermediate" and "Advanced" (exact case) are
 * localized; any other value is returned unchanged.
 */
fun getLevelLabel(level: String): String = when (level) {
    "Intermediate" -> AppUtils.getLocalizedString(2131952003)
    "Advanced" -> AppUtils.getLocalizedString(2131952004)
    "Beginner" -> AppUtils.getLocalizedString(2131952002)
    else -> level
}
