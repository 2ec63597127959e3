/*
 * Wraps a downstream collector and rewrites each emitted value by kind before forwarding it. Some
 * kinds also drop the value or throw. Kind 0 folds body types onto levels, and kind 1 unpacks a
 * state object or throws. Kind 2 passes only false, and kinds 3 and 4 turn layout sizes or
 * constraints into image sizes. The remaining kinds pull a nested workout field.
 */
package app.background

import M2.K_2
import M2.W_2
import M2.c_2
import M2.d0_2
import M2.e0_2
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import activity.template.WorkoutScheme
import profile.BodyType
import workout.remote.WorkoutRemoteConfig
import coil3.size.Dimension
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/** Transforms each value in the way selected by [kind] before passing it to [delegate]. */
class MappingCollector(private val delegate: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val bodyType = value as BodyType?
                // Detailed types collapse onto the five levels; a missing value counts as Level2.
                val level = if (bodyType != null) {
                    // Ordinals 7 to 12 map as listed. Any other ordinal, including a level's own,
                    // falls to Level0. For example, ordinal 9 gives Level1.
                    when (bodyType.ordinal) {
                        7 -> BodyType.Level0
                        8 -> BodyType.Level0
                        9 -> BodyType.Level1
                        10 -> BodyType.Level2
                        11 -> BodyType.Level3
                        12 -> BodyType.Level4
                        else -> BodyType.Level0
                    }
                } else {
                    BodyType.Level2
                }
                delegate.emit(level)
            }
            1 -> {
                // A W_2 throws its b and a c_2 forwards its b. K_2, e0_2 and any other type all
                // throw, so nothing is emitted for them.
                val state = value as d0_2<*>?
                if (state is W_2) throw state.b
                if (state !is c_2) {
                    if (state is K_2 || state is e0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                delegate.emit(state.b)
            }
            2 -> {
                // A true value is dropped and nothing reaches the delegate.
                if (!(value as Boolean)) delegate.emit(value)
            }
            3 -> {
                val size = value as Size
                // An unspecified size becomes ORIGINAL. If either side is below 0.5, for example
                // 0.3 by 100, nothing is emitted. An infinite side becomes Undefined, and a finite
                // one is rounded, so 99.6 gives 100.
                val imageSize = if (size.isUnspecified) {
                    coil.size.Size.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    val width = size.width
                    val widthDimension = if (width.isFinite()) Dimension(size.width.roundToInt()) else Dimension.Undefined
                    val height = size.height
                    val heightDimension = if (height.isFinite()) Dimension(size.height.roundToInt()) else Dimension.Undefined
                    coil.size.Size(widthDimension, heightDimension)
                } else {
                    null
                }
                if (imageSize != null) delegate.emit(imageSize)
            }
            4 -> {
                val constraints = value as Constraints
                // Zero constraints emit nothing. An unbounded side is Undefined, so a bounded
                // maxWidth of 300 with an unbounded height gives Size(300, Undefined).
                val imageSize = if (!constraints.isZero) {
                    val widthDimension = if (constraints.hasBoundedWidth) Dimension(constraints.maxWidth) else Dimension.Undefined
                    val heightDimension = if (constraints.hasBoundedHeight) Dimension(constraints.maxHeight) else Dimension.Undefined
                    coil.size.Size(widthDimension, heightDimension)
                } else {
                    null
                }
                if (imageSize != null) delegate.emit(imageSize)
            }
            // A null config or null data forwards null rather than skipping.
            5 -> delegate.emit((value as WorkoutRemoteConfig?)?.getData()?.getWorkout())
            else -> delegate.emit((value as WorkoutScheme?)?.getContent())
        }
    }
}
