/*
 * A zero-argument callback that reads the fragment's view model on every call and returns the
 * badge state for mode 0, the share state for mode 1 and the dialog state for any other mode.
 */
package achievement.ui

import kotlin.jvm.internal.Lambda

// mode selects which view model value is returned
class OwnerAccessorLambda(
    val owner: AchievementGetFragment,
    val mode: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> owner.getViewModel().getBadgeState()
            1 -> owner.getViewModel().getShareState()
            else -> owner.getViewModel().getDialogState()
        }
    }
}
