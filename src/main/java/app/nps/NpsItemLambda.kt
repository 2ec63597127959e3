/*
 * Slot for one NPS section: kind 0 always draws the question section, and any other kind draws the
 * survey item or skips the group.
 */
package app.nps

import coil.request.shouldExecute
import modifiers.ModifierRoot
import screens.ProgressScreenKt
import sections.SectionViews
import slots.ContentSlot
import androidx.compose.runtime.Composer

class NpsItemLambda(private val viewModel: NpsViewModel, private val kind: Int) : ContentSlot {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                SectionViews.questionSection(null, viewModel, composerArg as Composer, 0)
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear: 16
                // gives false, while 17 and 0 give true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ProgressScreenKt.surveyItem(androidx.compose.foundation.layout.a_2.m(ModifierRoot.INSTANCE, 0.0f, 38f, 0.0f, 0.0f, 13), viewModel, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
