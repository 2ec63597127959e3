package app.guide3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/** A guide page body drawn inside BoxWithConstraints (GuideContent, GenderPicker): it reads the box's size. */
interface ContentSlot {
    @Composable
    fun invoke(constraints: BoxWithConstraintsScope)
}
