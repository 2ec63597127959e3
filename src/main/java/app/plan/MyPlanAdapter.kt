/*
 * Shows one kind of plan row per adapter instance. The one-argument constructor picks day rows and
 * the constructor with an extra Byte picks today rows; itemType then decides both the layout
 * inflated in createBinding and the casts made in bindViewHolder. Both branches mark a day as
 * reached when its number is at most the block's finishDayNumber, switching its mask, corner shape
 * and icon, and pass row clicks to dayPlanClick. Items given to bindViewHolder must match the
 * instance's kind, or the casts throw ClassCastException.
 */
package app.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.adapter2.ViewBindingDelegate
import app.billing.SharedUtils as Dimensions
import app.ui2.StringResources
import com.bumptech.glide.Glide
import com.bumptech.glide.j
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.roundToInt
import life.enerjoy.justfit.R
import androidx.recyclerview.widget.RecyclerView

class MyPlanAdapter private constructor(
    private val itemType: Int,
    private val dayPlanClick: (Any) -> Unit
) : ViewBindingDelegate(14, false) {

    constructor(dayPlanClick: (Any) -> Unit) : this(DAY, dayPlanClick)

    /**
     * The Byte is never read; it only makes this overload distinct from the day one.
     */
    constructor(
        dayPlanClick: (Any) -> Unit,
        @Suppress("UNUSED_PARAMETER") todayMarker: Byte
    ) : this(TODAY, dayPlanClick)

    /** A day row's click (the row's own listener, or DebugClickListener kind 2). */
    fun onDayClick(item: Any) = dayPlanClick(item)

    /**
     * Corner radius for rows past finishDayNumber; lockedRadius is used for rows at or before it.
     */
    private val defaultRadius = Dimensions.dpToPx(8f)
    private val lockedRadius = Dimensions.dpToPx(10f)

    /**
     * Both shape models are built once per adapter and shared by every row it binds, so binding
     * only swaps references.
     */
    private val defaultShapeModel = ShapeAppearanceModel.builder()
        .setAllCorners(CornerFamily.ROUNDED, defaultRadius)
        .build()

    private val lockedShapeModel = ShapeAppearanceModel.builder()
        .setAllCorners(CornerFamily.ROUNDED, lockedRadius)
        .build()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?) {
        when (itemType) {
            DAY -> {
                val holder = viewHolder as DayViewHolder
                val dayItem = item as MyPlanDayItem
                val binding = holder.binding
                val itemView = holder.itemView
                val workout = dayItem.workout
                val blockItem = dayItem.blockItem
                // The connecting line is hidden on the stage's last day: with endDayNumber 7, day
                // 6 shows it and day 7 does not.
                binding.bottomLine.visibility =
                    if (dayItem.dayNumber < blockItem.stage.endDayNumber) View.VISIBLE else View.GONE
                // Days up to and including finishDayNumber get the mask; with finishDayNumber 3,
                // days 1 to 3 are masked and day 4 is not.
                binding.maskView.visibility =
                    if (dayItem.dayNumber <= blockItem.finishDayNumber) View.VISIBLE else View.GONE
                Glide.with(itemView).load(workout.specialEntranceUrl).j(2131231436).into(binding.shapeImage)
                // Radius, shape and icon are set in both branches because holders are reused, so a
                // value left from an earlier row would otherwise stay.
                if (dayItem.dayNumber <= blockItem.finishDayNumber) {
                    binding.maskView.radius = lockedRadius
                    binding.shapeImage.shapeAppearanceModel = lockedShapeModel
                    binding.dayIcon.setImageResource(2131230948)
                } else {
                    binding.maskView.radius = defaultRadius
                    binding.shapeImage.shapeAppearanceModel = defaultShapeModel
                    binding.dayIcon.setImageResource(2131230949)
                }
                binding.dayNumberText.text = StringResources.getString(2131952186, dayItem.dayNumber)
                // The duration is divided by 60 and rounded to the nearest whole number: 450 gives
                // 7.5, which rounds to 8.
                binding.workoutText.text = StringResources.getString(
                    2131952218,
                    (workout.exerciseDuration / 60f).roundToInt(),
                    workout.exerciseCal)
                // A new listener is set on every bind so it captures the current item rather than
                // one from a reused holder.
                itemView.setOnClickListener { dayPlanClick(dayItem) }
            }
            else -> {
                val holder = viewHolder as MyPlanDayViewHolder
                val todayItem = item as MyPlanTodayItem
                val binding = holder.binding
                val itemView = holder.itemView
                val workout = todayItem.workout
                val blockItem = todayItem.blockItem
                binding.bottomLine.visibility =
                    if (todayItem.dayNumber < blockItem.stage.endDayNumber) View.VISIBLE else View.GONE
                binding.maskView.visibility =
                    if (todayItem.dayNumber <= blockItem.finishDayNumber) View.VISIBLE else View.GONE
                Glide.with(itemView).load(workout.specialEntranceUrl).j(2131231436).into(binding.shapeImage)
                if (todayItem.dayNumber <= blockItem.finishDayNumber) {
                    binding.maskView.radius = lockedRadius
                    binding.shapeImage.shapeAppearanceModel = lockedShapeModel
                    binding.dayIcon.setImageResource(2131230948)
                    // Clearing the tint matters on reuse, since the other branch sets one.
                    binding.dayIcon.imageTintList = null
                } else {
                    binding.maskView.radius = defaultRadius
                    binding.shapeImage.shapeAppearanceModel = defaultShapeModel
                    binding.dayIcon.setImageResource(2131230949)
                    binding.dayIcon.imageTintList = ContextCompat.getColorStateList(holder.context, 2131100468)
                }
                binding.dayNumberText.text = StringResources.getString(2131952186, todayItem.dayNumber)
                binding.workoutText.text = StringResources.getString(
                    2131952218,
                    (workout.exerciseDuration / 60f).roundToInt(),
                    workout.exerciseCal)
                itemView.setOnClickListener { dayPlanClick(todayItem) }
                // Today rows also fire the same callback from the start button, with the same item
                // as the row click.
                binding.startButton.setOnClickListener { dayPlanClick(todayItem) }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return when (itemType) {
            DAY -> {
                DayViewHolder(
                    inflater.inflate(
                        R.layout.my_plan_day, parent, false))
            }
            else -> {
                MyPlanDayViewHolder(
                    inflater.inflate(
                        R.layout.my_plan_today, parent, false))
            }
        }
    }

    private companion object {
        const val DAY = 0
        const val TODAY = 1
    }
}
