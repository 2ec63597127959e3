package app.adapter

import life.enerjoy.justfit.R
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activities3.ActivitiesRestTitleItem
import app.activities3.ActivitiesViewHolder
import app.activities3.ActivitiesWorkoutsItem
import app.activities3.ActivityIconMap
import app.activities3.ActivityItemViewHolder
import app.activities3.RecordViewHolder
import app.activities3.SubTitleItem
import app.activities4.ActivitiesAddItemSubTitleItem
import app.activities4.ActivitiesAddItemViewHolder
import app.activities4.ActivitiesManualItem
import app.activities4.DetailItemHolder
import app.adapter2.ViewBindingDelegate
import app.avatar.WeightChartBuilder
import app.chart.WeightChartView
import app.click.ItemClickListener
import app.compose.ClickDispatcher
import app.mainthread.MainThreadHelper
import app.plan.BlockItem
import app.plan.DetailSetItem
import app.plan.DetailViewHolder
import app.plan.MyPlanDetailHeaderItem
import app.plan.MyPlanHeaderViewHolder
import app.plan.MyPlanStatsViewHolder
import app.settings3.AccountItemViewHolder
import app.settings3.SettingsAccountItem
import app.settings3.SettingsItem
import app.settings3.SettingsItemViewHolder
import app.settings3.SettingsSwitchItem
import app.settings3.SettingsTitleItem
import app.settings3.SwitchItemViewHolder
import app.settings3.TitleViewHolder
import app.ui.dpToPxInt
import app.ui.helpers.UiHelpers
import app.ui.holder.ImageTextViewHolder
import app.ui2.StringResources
import app.util11.SharedUtils
import app.workout.review.ClockInDay
import app.workout.review.ReviewItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.j
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.time.Instant
import java.time.ZoneId
import java.time.format.TextStyle
import profile.ui.ProfileActionClickListener
import profile.ui.ProfileBannerItem
import profile.ui.ProfileBannerViewHolder
import profile.ui.ProfileBarChartItem
import profile.ui.ProfileCalendarItem
import profile.ui.ProfileCalendarViewHolder
import profile.ui.ProfileChartViewHolder
import profile.ui.ProfileTitleItem
import profile.ui.ProfileTitleViewHolder
import profile.ui.ProfileWeightChartItem
import profile.ui.WeightChartListener
import profile.ui.WeightChartViewHolder
import workout2.WorkoutSaveItem

/**
 * Adapter for a single view type: the viewType fixed at construction picks both the layout and
 * holder in createBinding and the branch in bindViewHolder and bindWithPayloads. The same number
 * must map to the same holder and item classes in every method. The bind branches cast with `as`,
 * so a mismatched holder or item throws ClassCastException rather than binding wrong data.
 */
class ViewTypeAdapter(val viewType: Int) : ViewBindingDelegate(14, false) {
    /**
     * Inflates the row layout without attaching it to the parent (attachToRoot false) and wraps it
     * in the holder class that bindViewHolder expects for the same viewType.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                DebugTestTitleViewHolder(inflater.inflate(R.layout.debug_title_item, parent,false))
            }
            1 -> {
                DebugTestItemViewHolder(inflater.inflate(R.layout.debug_item_item, parent,false))
            }
            //profile
            2 -> {
                ProfileChartViewHolder(inflater.inflate(R.layout.profile_chart_item, parent,false))
            }
            3 -> {
                ProfileCalendarViewHolder(inflater.inflate(R.layout.profile_calendar_item, parent,false))
            }
            4 -> {
                ProfileBannerViewHolder(inflater.inflate(R.layout.profile_banner_item, parent,false))
            }
            5 -> {
                ProfileTitleViewHolder(inflater.inflate(R.layout.profile_title_item, parent,false))
            }
            6 -> {
                WeightChartViewHolder(inflater.inflate(R.layout.item_weight_chart, parent,false))
            }
            7 -> {
                DetailViewHolder(inflater.inflate(R.layout.item_detail, parent,false))
            }
            //my plan detail
            8 -> {
                MyPlanStatsViewHolder(inflater.inflate(R.layout.my_plan_stats_item, parent,false))
            }
            9 -> {
                MyPlanHeaderViewHolder(inflater.inflate(R.layout.my_plan_header_item, parent,false))
            }
            10 -> {
                AccountItemViewHolder(inflater.inflate(R.layout.settings_account_item, parent,false))
            }
            11 -> {
                SwitchItemViewHolder(inflater.inflate(R.layout.switch_settings_item, parent,false))
            }
            12 -> {
                TitleViewHolder(inflater.inflate(R.layout.debug_title_item, parent,false))
            }
            13 -> {
                SettingsItemViewHolder(inflater.inflate(R.layout.debug_item_item, parent,false))
            }
            14 -> {
                ReviewItemViewHolder(inflater.inflate(R.layout.item_review_calendar, parent,false))
            }
            15 -> {
                ImageTextViewHolder(inflater.inflate(R.layout.item_save, parent,false))
            }
            //activities
            16 -> {
                ActivitiesViewHolder(inflater.inflate(R.layout.item_activities_title, parent,false))
            }
            17 -> {
                ActivityItemViewHolder(inflater.inflate(R.layout.item_activity_detail_subtitle, parent,false))
            }
            18 -> {
                RecordViewHolder(inflater.inflate(R.layout.item_record, parent, false))
            }
            19 -> {
                DetailItemHolder(inflater.inflate(R.layout.item_activities_manual, parent,false))
            }
            else -> {
                ActivitiesAddItemViewHolder(inflater.inflate(R.layout.item_activity_detail_subtitle, parent,false))
            }
        }
    }

    /**
     * Full bind for one row. Each branch casts holder and item to the classes paired with this
     * viewType, then copies item fields into views and attaches listeners. Holders are recycled,
     * so a branch that shows a view in one case must hide or clear it in the other.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        when (viewType) {
            0 -> {
                // A bare `as` statement smart-casts the variable for the rest of the branch, so
                // the following lines can use the holder's fields without another cast.
                holder as DebugTestTitleViewHolder
                item as DebugTestTitleItem
                holder.titleView.text = item.title
            }
            1 -> {
                holder as DebugTestItemViewHolder
                item as DebugTestItem
                holder.titleView.text = item.title
                holder.valueView.text = item.valueText
                // Visibility follows the item's flag in both directions, so a recycled row never
                // keeps the previous item's line state.
                holder.lineView.isVisible = item.showLine
                // A new listener is created on each bind, capturing this item and holder together
                // with the 0 argument.
                holder.itemView.setOnClickListener(DebugClickListener(0, item, holder))
            }
            2 -> {
                holder as ProfileChartViewHolder
                item as ProfileBarChartItem
                // The callback captures this bind's item. On a date change it records the new
                // position on the item, then requests a partial rebind with the "updateChart"
                // payload, which bindWithPayloads handles without a full bind.
                holder.dateTitleView.setOnDateChange {
                    item.position = it
                    notifyItemChanged(holder, "updateChart")
                }
                // The chart is drawn from the item's chartType, and the same call runs again on
                // the "updateChart" payload.
                holder.bindChart(item.chartType)
            }
            3 -> {
                holder as ProfileCalendarViewHolder
                item as ProfileCalendarItem
                // Each date change rebinds the calendar with the selected value and the dates
                // WeightChartBuilder returns for it.
                holder.dateTitleView.setOnDateChange {
                    holder.bindCalendar(it, WeightChartBuilder.getDatesInRange(it))
                }
                // A full bind always resets the calendar to value 0 and its dates, whatever was
                // selected before. Only the empty-payload path reaches this reset.
                val allDates = WeightChartBuilder.getDatesInRange(0)
                holder.bindCalendar(0, allDates)
            }
            4 -> {
                holder as ProfileBannerViewHolder
                item as ProfileBannerItem
                // The image and the container get separate ProfileActionClickListener instances,
                // told apart by the 0 and 1 arguments, and both are bound to this holder.
                holder.imageView.setOnClickListener(ProfileActionClickListener(holder, 0))
                holder.container.onDuplicateClick(ProfileActionClickListener(holder, 1))
            }
            5 -> {
                holder as ProfileTitleViewHolder
                item as ProfileTitleItem
                holder.titleView.text = item.title
            }
            6 -> {
                holder as WeightChartViewHolder
                item as ProfileWeightChartItem
                (holder.chartRenderer.container as View).onDuplicateClick(ClickDispatcher(item, 11))
                // The date listener receives the adapter and the holder. Below, the observer is
                // built with the same two arguments in the reverse order.
                holder.title.setOnDateChange(WeightChartListener(this,holder))
                // The weight chart is rebuilt from WeightChartBuilder on each full bind and does
                // not read any item field. The "updateChart" payload repeats this call.
                holder.bindChart(WeightChartBuilder.buildWeightChartData())
                // The observer is registered only when the item carries a lifecycle, in place of the
                // one an earlier bind registered. Inside apply, `this` is the lifecycle, hence the
                // qualified adapter reference.
                item.lifecycle?.apply {
                    WeightChartBuilder.pool.removeObservers(this)
                    WeightChartBuilder.pool.observe(this, WeightChartListener(holder,this@ViewTypeAdapter))
                }
            }
            7 -> {
                holder as DetailViewHolder
                item as BlockItem
                UiHelpers.bindBlockItem(holder.binding, item)
            }
            8 -> {
                holder as MyPlanStatsViewHolder
                item as MyPlanDetailHeaderItem
                holder.itemView.context
                // The day number is inserted into the plan_day format string.
                holder.binding.title.text = StringResources.getFormatted(R.string.plan_day, item.dayNumber)
                // The duration is divided by 60f as a float, so fractions survive before
                // formatting. For example, 90 becomes 1.5, which formatNumber then renders.
                holder.binding.duration.text = StringResources.getFormatted(R.string.plan_duration, SharedUtils.formatNumber(item.exerciseDuration / 60f))
                holder.binding.kcl.text = StringResources.getFormatted(R.string.plan_kcl, item.exerciseCal)
                // Glide ties the request to the row view, so rebinding the holder replaces the
                // earlier image request for that ImageView.
                Glide.with(holder.itemView).load(item.headerImageUrl).into(holder.binding.image)
            }
            9 -> {
                holder as MyPlanHeaderViewHolder
                item as DetailSetItem
                // The set index fills the plan_round format string as it is, with no offset added.
                holder.binding.round.text = StringResources.getFormatted(R.string.plan_round, item.setIndex)
            }
            10 -> {
                holder as AccountItemViewHolder
                item as SettingsAccountItem
                holder.titleText.text = item.title
                // 添加下划线
                holder.titleText.paint.flags = holder.titleText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                // The whole row dispatches the account item with argument 18.
                holder.itemView.onDuplicateClick(ClickDispatcher(item, 18))
            }
            11 -> {
                holder as SwitchItemViewHolder
                (item as SettingsSwitchItem).let {
                    holder.titleText.text = it.title
                    // The divider is forced visible for every switch row. Settings rows of type 13
                    // do the same.
                    holder.divider.isVisible = true
                    holder.switchView.setChecked(it.switchOn, true)
                    // The listener comes from the item, so each recycled row reports to its
                    // current item's listener.
                    holder.switchView.setSwitchListener(it.switchListener)
                }
            }
            12 -> {
                holder as TitleViewHolder
                holder.titleText.text = (item as SettingsTitleItem).title
                // Only the top padding is replaced, converted from the item's dp value to pixels.
                // Left, right and bottom keep whatever the view already has.
                holder.titleText.setPadding(
                    holder.titleText.paddingLeft,
                    item.topPaddingInDp.dpToPxInt(),
                    holder.titleText.paddingRight,
                    holder.titleText.paddingBottom
                )
            }
            13 -> {
                holder as SettingsItemViewHolder
                (item as SettingsItem).let {
                    holder.titleText.text = it.title
                    holder.valueText.text = it.valueText
                    holder.divider.isVisible = true
                    // The row click dispatches the settings item with argument 19.
                    holder.itemView.setOnClickListener(ClickDispatcher(item, 19))
                }
            }
            14 -> {
                holder as ReviewItemViewHolder
                (item as ClockInDay).let {
                    // The epoch-millisecond time is placed in the device's default time zone, and
                    // its weekday is shown in the narrow style for the locale StringResources
                    // supplies. In English, a Monday timestamp shows "M".
                    holder.titleView.text = Instant.ofEpochMilli(it.time).atZone(ZoneId.systemDefault()).dayOfWeek.getDisplayName(TextStyle.NARROW,StringResources.getLocale())
                    if(it.isClockIn){
                        holder.iconView.setImageResource(R.drawable.ic_clock_in)
                    }else{
                        // The icon is cleared explicitly so a recycled row does not keep the
                        // clock-in image from a previous day.
                        holder.iconView.setImageDrawable(null)
                    }
                }
            }
            15->{
                holder as ImageTextViewHolder
                (item as WorkoutSaveItem).let{
                    Glide.with(holder.imageView).load(it.action.coverUrl).into(holder.imageView)
                    // The raw duration number gets an "s" suffix with no unit conversion, so 45
                    // shows as "45s".
                    holder.textView.text = it.realExerciseDuration.toString()+"s"
                }
            }
            //activities
            16 -> {
                holder as ActivitiesViewHolder
                item as ActivitiesRestTitleItem
            }
            17 -> {
                holder as ActivityItemViewHolder
                item as SubTitleItem
                holder.binding.title.text = item.text
            }
            18 -> {
                holder as RecordViewHolder
                (item as ActivitiesWorkoutsItem).let{
                    val workout = it.workout
                    holder.binding.name.i(workout.name, workout.nameResolved) { }
                    holder.binding.time.text = StringResources.getFormatted(R.string.activities_workout_judge_no_ad, SharedUtils.formatNumber(workout.exerciseDuration / 60f), workout.exerciseCal)
                    // The corner radius is 10 dp converted to pixels with the main context's
                    // density. At density 2.0 that is 20f, and toInt gives 20.
                    val radius = 10f * MainThreadHelper.getMainContext().resources.displayMetrics.density
                    Glide.with(holder.binding.icon).load(workout.entranceUrl)
                        .transform(CenterCrop(), RoundedCorners(radius.toInt()))
                        .j(2131230863)
                        .into(holder.binding.icon)
                    // Visibility is keyed on calories. With calories present, the mask and kcl are
                    // shown and goIcon is hidden. With calories null, the mask is gone, kcl is
                    // INVISIBLE so it still takes up space, and goIcon shows.
                    holder.binding.maskView.isVisible = it.calories!=null
                    holder.binding.kcl.isInvisible = it.calories == null
                    holder.binding.goIcon.isVisible = it.calories == null
                    // The kcl text is only written when calories exist. Otherwise the view is
                    // invisible and may still hold an older value.
                    it.calories?.let{ calories ->
                        holder.binding.kcl.text = StringResources.getFormatted(R.string.kcl_once_format, calories)
                    }
                    // The click listener is set on the binding root, with the item and argument 9.
                    holder.binding.root.setOnClickListener(ItemClickListener(it, 9))
                }
            }
            19->{
                holder as DetailItemHolder
                (item as ActivitiesManualItem).let {
                    // The activity name is resolved through its key, with the stored name also
                    // passed to the lookup.
                    holder.binding.name.text = StringResources.getFormattedWithKey(it.data.activityKey, it.data.name)
                    holder.binding.duration.text = StringResources.getFormatted(R.string.activities_duration_minutes_no_style, it.data.duration)
                    // The radius is 9.6 dp in pixels. toInt truncates, so at density 3.0 the
                    // result 28.8 becomes 28.
                    val radius = holder.itemView.context.resources.displayMetrics.density * 9.6f
                    // the icon is only loaded when a drawable is mapped for the activity
                    ActivityIconMap.getIconRes(it.data.imageName).takeIf { res -> res != 0 }?.let { res ->
                        Glide.with(holder.binding.icon).load(res)
                            .j(2131231436)
                            .transform(RoundedCorners(radius.toInt()))
                            .into(holder.binding.icon)
                    } ?: run {
                        // Clearing cancels any Glide load still pending for this view from an
                        // earlier bind, so it cannot land after the icon is emptied. The drawable
                        // is then removed as well.
                        Glide.with(holder.binding.icon).clear(holder.binding.icon)
                        holder.binding.icon.setImageDrawable(null)
                    }
                    holder.binding.kcl.text = StringResources.getFormatted(R.string.kcl_once_format, it.data.calories)
                    // Clicks are taken on maskLayer, not the row root, with the item and argument
                    // 12.
                    holder.binding.maskLayer.setOnClickListener(ItemClickListener(it, 12))
                }
            }
            else -> {
                holder as ActivitiesAddItemViewHolder
                item as ActivitiesAddItemSubTitleItem
                holder.binding.title.text = item.text
            }
        }
    }

    /**
     * Partial rebind. Types 2 and 6 act on specific string payloads. Types 3 and 4 do nothing when
     * payloads are present, and leave their views as they are. Every other type, and any empty
     * payload list, falls back to the superclass.
     */
    override fun bindWithPayloads(holder: RecyclerView.ViewHolder, item: Any?, payloads: List<Any?>) {
        when (viewType) {
            2 -> {
                holder as ProfileChartViewHolder
                item as ProfileBarChartItem
                // An empty payload list means a full rebind was requested, so it goes to the
                // superclass rather than being treated as no work.
                if (payloads.isEmpty()) {
                    super.bindWithPayloads(holder, item, payloads)
                } else {
                    // The chart is cast to a nullable type, so a missing chart skips the animation
                    // instead of throwing. The animation runs with 0 on the first argument and 400
                    // on the second.
                    if (payloads.contains("StartAnimation")) {
                        (holder.chartHolder.chart as WeightChartView?)?.animateXY(0, 400)
                    }
                    // This payload is the one posted from the date-change callback in
                    // bindViewHolder. By then item.position has already been updated, and the
                    // chart is redrawn from chartType. Both payloads can be handled in the same
                    // pass.
                    if (payloads.contains("updateChart")) {
                        holder.bindChart(item.chartType)
                    }
                }
            }
            3 -> {
                holder as ProfileCalendarViewHolder
                item as ProfileCalendarItem
                // Non-empty payloads are ignored here, so the calendar keeps its current selection
                // and is not reset to 0.
                if (payloads.isEmpty()) {
                    super.bindWithPayloads(holder, item, payloads)
                }
            }
            4 -> {
                holder as ProfileBannerViewHolder
                item as ProfileBannerItem
                if (payloads.isEmpty()) {
                    super.bindWithPayloads(holder, item, payloads)
                }
            }
            6 -> {
                holder as WeightChartViewHolder
                item as ProfileWeightChartItem
                if (payloads.isEmpty()) {
                    super.bindWithPayloads(holder, item, payloads)
                }else if(payloads.contains("updateChart")){
                    holder.bindChart(WeightChartBuilder.buildWeightChartData())
                }
            }

            else -> {
                // All remaining view types pass straight to the superclass, whether payloads are
                // present or not.
                super.bindWithPayloads(holder, item, payloads)
            }
        }
    }
}
