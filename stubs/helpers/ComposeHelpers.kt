// Library names: outlined helpers of compiled-form Compose code under helpers.ComposeHelpers: newInteractionSource
// (MutableInteractionSource()), alignHorizontally (ColumnScope.align), unexpectedBranch (the replace group that a
// `when` with no matching branch opens and closes before it throws NoWhenBranchMatchedException; also invalidGroup).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package helpers

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposeHelpers {
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun newInteractionSource(composer: Composer): MutableInteractionSource = MutableInteractionSource()

    @JvmStatic fun alignHorizontally(alignment: Alignment.Horizontal, modifier: Modifier): Modifier =
        with(ColumnScopeInstance) { modifier.align(alignment) }

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun unexpectedBranch(composer: Composer, key: Int, inserting: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /** The same under the name app.workout2.WorkoutItemContent throws. */
    @JvmStatic fun invalidGroup(composer: Composer, key: Int, inserting: Boolean): Throwable = unexpectedBranch(composer, key, inserting)
}
