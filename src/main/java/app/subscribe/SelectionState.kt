// The converters build and read Compose's packed values through their @PublishedApi (binary-public) constructors and packedValue.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscribe

import animation.TransitionDurationObserver
import animation.ViewModel
import app.beatmap.CursorUtil
import app.json.AppUtils
import app.util5.ColorRounding
import kotlin.Lazy
import life.enerjoy.justfit.db.RoomExerciseStatistical
import life.enerjoy.justfit.db.RoomUserWeight
import snapshot.LockSet
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.activity.OnBackPressedCallback

/**
 * Each instance is one function, chosen by the index it was built with. The when below casts the
 * argument to the type its branch expects, so any other type throws ClassCastException. Every
 * index other than 0 to 28, negative ones included, falls to the last branch, which reads
 * user_weight. Branches 4 to 21 convert values to and from animation vectors, and branches 22
 * onward each run one SQL statement on the given connection.
 */
class SelectionState(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                // The cast is the only work here: a wrong type throws, and any
                // OnBackPressedCallback returns Unit.
                value as OnBackPressedCallback
                return kotlin.Unit
            }
            1 -> {
                // Like branch 0, this only checks that the argument is an AnimationVector.
                val animatable = value as AnimationVector
                return kotlin.Unit
            }
            2 -> {
                val state = value as ViewModel
                // The duration is read before and after observeReads, which receives the state,
                // the onDurationChanged callback and durationCalculation. The updates below run
                // only when the two reads differ.
                val oldDuration = state.totalDurationNanos
                ((TransitionDurationObserver.observer as Lazy<*>).value as LockSet).observeReads(
                    state,
                    TransitionDurationObserver.onDurationChanged,
                    state.durationCalculation
                )
                val newDuration = state.totalDurationNanos
                // If the duration is unchanged, the running animation and its progress are left
                // alone.
                if (oldDuration != newDuration) {
                    val animation = state.currentAnimation
                    if (animation != null) {
                        // An animation whose progress is already past the new end is finished at
                        // once rather than given a duration shorter than its progress.
                        if (animation.progressNanos > newDuration) {
                            state.finishCurrentAnimation()
                        } else {
                            animation.durationNanos = newDuration
                            if (animation.initialVelocity == null) {
                                // With no initial velocity, the spec covers only the part left
                                // after the start value. For example, startValue[0] = 0.25 and a
                                // total of 400_000_000 ns give round(0.75 × 400_000_000) =
                                // 300_000_000 ns. totalDurationNanos equals newDuration at this
                                // point.
                                animation.specDurationNanos = ColorRounding.roundToLong((1.0 - animation.startValue.get(0)) * state.totalDurationNanos)
                            }
                        }
                    } else if (newDuration != 0L) {
                        // With no animation running, progress is refreshed only for a non-zero new
                        // duration. A drop to zero does nothing.
                        state.refreshProgress()
                    }
                }
                return kotlin.Unit
            }
            // Runs the given no-argument callback and returns Unit.
            3 -> {
                (value as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
                return kotlin.Unit
            }
            4 -> {
                val floatValue = value as kotlin.Float
                return AnimationVector1D(floatValue)
            }
            5 -> {
                val intValue = value as kotlin.Int
                // The Int is converted to Float, so values above 2^24 may not survive exactly.
                return AnimationVector1D(intValue.toFloat())
            }
            // toInt truncates toward zero: 2.9 gives 2, -2.9 gives -2 and NaN gives 0.
            6 -> return (value as AnimationVector1D).value.toInt()
            7 -> {
                val dp = value as Dp
                return AnimationVector1D(dp.value)
            }
            8 -> {
                val floatValue = (value as AnimationVector1D).value
                return Dp(floatValue)
            }
            9 -> {
                val size = value as Size
                // Width is in the high 32 bits and height in the low 32. Each half is
                // reinterpreted as Float bits, not converted as a number.
                return AnimationVector2D(
                    kotlin.Float.fromBits((size.packedValue shr 32).toInt()),
                    kotlin.Float.fromBits((size.packedValue and 0xffffffffL).toInt())
                )
            }
            10 -> {
                val offset = value as AnimationVector2D
                val first = offset.v1
                val second = offset.v2
                // This is the inverse of branch 9. The low half is masked so that a height whose
                // raw bits have the sign bit set cannot fill the upper 32 bits with ones when
                // widened to Long.
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return Size(packed)
            }
            // This is the same Size-to-vector conversion as branch 9.
            11 -> {
                val canvasValue = value as Size
                return AnimationVector2D(
                    kotlin.Float.fromBits((canvasValue.packedValue shr 32).toInt()),
                    kotlin.Float.fromBits((canvasValue.packedValue and 0xffffffffL).toInt())
                )
            }
            // This is the same vector-to-Size packing as branch 10.
            12 -> {
                val offset = value as AnimationVector2D
                val first = offset.v1
                val second = offset.v2
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return Size(packed)
            }
            13 -> {
                val packedOffset = value as Offset
                // x is in the high 32 bits and y in the low 32, reinterpreted as Float bits.
                return AnimationVector2D(
                    kotlin.Float.fromBits((packedOffset.packedValue shr 32).toInt()),
                    kotlin.Float.fromBits((packedOffset.packedValue and 0xffffffffL).toInt())
                )
            }
            14 -> {
                val offset = value as AnimationVector2D
                val first = offset.v1
                val second = offset.v2
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                // Uses the same packing as branch 10, but the result is an Offset.
                return Offset(packed)
            }
            15 -> {
                val durationValue = value as IntOffset
                val packed = durationValue.packedValue
                // Here the halves are whole Ints, converted to Float as numbers. Calling toInt on
                // the masked low half gives back a negative y; for example, low bits of all ones
                // give -1.
                return AnimationVector2D((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            16 -> {
                val offset = value as AnimationVector2D
                // Math.round rounds to the nearest Int with halves going up, so (-1.4, 2.5) packs
                // as (-1, 3). The mask stops a negative y from overwriting x.
                val packed = (Math.round(offset.v1).toLong() shl 32) or (Math.round(offset.v2).toLong() and 0xffffffffL)
                return IntOffset(packed)
            }
            17 -> {
                val size = value as IntSize
                val packed = size.packedValue
                return AnimationVector2D((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            18 -> {
                val offset = value as AnimationVector2D
                val roundedWidth = Math.round(offset.v1)
                // Negative results are clamped to 0. For example, (-0.6, 10.4) rounds to (-1, 10)
                // and becomes IntSize(0, 10).
                val width = if (roundedWidth < 0) 0 else roundedWidth
                val roundedHeight = Math.round(offset.v2)
                val height = if (roundedHeight >= 0) roundedHeight else 0
                // Width goes in the high half and height in the low half, the same layout branch
                // 17 reads.
                return IntSize((height.toLong() and 0xffffffffL) or (width.toLong() shl 32))
            }
            19 -> {
                val layoutBounds = value as Rect
                // Components are in the order left, top, right, bottom, and branch 20 reads them
                // back in that order.
                return AnimationVector4D(layoutBounds.left, layoutBounds.top, layoutBounds.right, layoutBounds.bottom)
            }
            20 -> {
                val bounds = value as AnimationVector4D
                return Rect(bounds.v1, bounds.v2, bounds.v3, bounds.v4)
            }
            // Returns the raw Float, whereas branch 6 truncates it to Int.
            21 -> return (value as AnimationVector1D).value
            22 -> {
                val connection = value as SQLiteConnection
                // Deletes every row of activities. step runs the statement once, and finally
                // closes the statement even if step throws.
                val statement = connection.prepare("DELETE FROM activities")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return kotlin.Unit
            }
            23 -> {
                val connection = value as SQLiteConnection
                // Same single-step delete as branch 22, applied to the exercise table.
                val statement = connection.prepare("DELETE FROM exercise")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return kotlin.Unit
            }
            24 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT SUM(calories) FROM exercise_statistical")
                val total = try {
                    // An aggregate query without GROUP BY yields one row, so 0.0 is used only if
                    // step reports no row.
                    if (statement.step()) statement.getDouble(0) else 0.0
                } finally {
                    statement.close()
                }
                return total
            }
            25 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT SUM(duration) FROM exercise_statistical")
                val total = try {
                    // The Long sum is narrowed with toInt, which keeps only its low 32 bits.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                return total
            }
            26 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("DELETE FROM exercise_statistical")
                val changes = try {
                    statement.step()
                    // The result is whatever AppUtils.changesCount reports for this connection
                    // right after the delete, read before the statement is closed.
                    AppUtils.changesCount(connection)
                } finally {
                    statement.close()
                }
                return changes
            }
            27 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM exercise_statistical")
                val list = try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    val dateTagIndex = CursorUtil.columnIndex(statement, "date_tag")
                    val durationIndex = CursorUtil.columnIndex(statement, "duration")
                    val caloriesIndex = CursorUtil.columnIndex(statement, "calories")
                    val result = arrayListOf<RoomExerciseStatistical>()
                    while (statement.step()) {
                        // date_tag and duration are read as Long and narrowed to Int. With no
                        // ORDER BY, the list follows the order SQLite returns, and an empty table
                        // gives an empty list.
                        val date = statement.getLong(dateTagIndex).toInt()
                        val duration = statement.getLong(durationIndex).toInt()
                        val calories = statement.getDouble(caloriesIndex)
                        result.add(RoomExerciseStatistical(date, duration, calories))
                    }
                    result
                } finally {
                    statement.close()
                }
                return list
            }
            28 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("DELETE FROM user_weight")
                val changes = try {
                    statement.step()
                    // Same count-after-delete pattern as branch 26, for user_weight.
                    AppUtils.changesCount(connection)
                } finally {
                    statement.close()
                }
                return changes
            }
            else -> {
                // Reached for index 29 and for every index not matched above.
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM user_weight")
                val list = try {
                    val dateTagIndex = CursorUtil.columnIndex(statement, "date_tag")
                    // Rows map to RoomUserWeight in the same way branch 27 maps
                    // exercise_statistical rows.
                    val weightIndex = CursorUtil.columnIndex(statement, "weight")
                    val result = arrayListOf<RoomUserWeight>()
                    while (statement.step()) {
                        val date = statement.getLong(dateTagIndex).toInt()
                        val weight = statement.getDouble(weightIndex)
                        result.add(RoomUserWeight(date, weight))
                    }
                    result
                } finally {
                    statement.close()
                }
                return list
            }
        }
    }
}
