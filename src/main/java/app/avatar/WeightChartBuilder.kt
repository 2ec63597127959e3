/*
 * Builds the month view of the weight chart: bars of logged weights by day index, a short forecast
 * line, a goal line and a current-weight label. Every read is split by PremiumState.isVip(). VIP
 * users read WsLocalDataSource and WsUserInfoStore, and others read RoomTrainingRepository,
 * UserPrefs and UserDataStore. The month shown comes from the shared values map under "Weight", as
 * an offset from the current month. getDatesInRange uses the same month range to list the dates
 * that have a logged weight.
 */
package app.avatar

import app.achievement.WorkoutPlanRepository
import app.achievement.WsLocalDataSource
import app.achievement.WsUserInfoStore
import app.billing2.UserDataStore
import app.chart.WeightChartData
import app.charting.ChartEntry
import app.coroutine4.EventLiveData
import app.main.ui.PremiumState
import app.model.WeightData
import app.user.UserPrefs
import app.userinfo.MainGoal
import units.UnitSystem
import app.util10.AppInstallInfo
import app.util10.DateUtils
import app.util4.UserInfoKey
import app.workout3.RoomTrainingRepository
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

object WeightChartBuilder {

    val values = LinkedHashMap<String?, Any>()

    val pool = EventLiveData<Any?>(4)

    /**
     * Whole minutes are shown only when non-zero: 125 gives "2 min, 5 sec" and 45 gives "45 sec".
     * A negative input such as -30 falls through as "-30 sec".
     */
    fun formatDuration(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return if (minutes > 0) "$minutes min, $remainingSeconds sec" else "$remainingSeconds sec"
    }

    fun getDatesInRange(monthOffset: Int): ArrayList<Date> {
        val localDateFormat = DateUtils.MONTH_DAY_YEAR_PATTERN
        val monthRange = DateUtils.getMonthRange(monthOffset)
        val startDateInt = DateUtils.toDateInt(monthRange[0])
        val endDateInt = DateUtils.toDateInt(monthRange[1])

        val dateIds = if (PremiumState.isVip()) {
            WsLocalDataSource.loadWeights().map { it.date }
        } else {
            RoomTrainingRepository.loadWeights().map { it.date }
        }

        // Both ends are inclusive, and the result keeps the loaded order without sorting or
        // de-duplicating.
        val filtered = dateIds.filter { it in startDateInt..endDateInt }

        return ArrayList(filtered.map { dateIdInt ->
            DateUtils.dateFromInt(dateIdInt)
        })
    }




    fun buildWeightChartData(): WeightChartData {
        // A missing key means offset 0, the current month; a stored value must be a Number or the
        // cast throws.
        val monthOffset = (values.getOrDefault("Weight", 0) as Number).toInt()

        val localDateFormat2 = DateUtils.MONTH_DAY_YEAR_PATTERN
        val startDate = DateUtils.getMonthRange(monthOffset)[0]

        val weightDataList = if (PremiumState.isVip()) {
            WsLocalDataSource.loadWeights()
        } else {
            RoomTrainingRepository.loadWeights()
        }
        // The last element of this order is taken as the current weight further down.
        val sortedWeightData: List<WeightData> = weightDataList.sortedWith(ValueComparator(1))

        var targetWeightValue = 0.0
        if (PremiumState.isVip()) {
            // The float goes through its string form into BigDecimal, so 65.3f becomes 65.3 rather
            // than its wider binary value 65.30000305.
            val vipGoalWeightStr = WsUserInfoStore.goalWeight
                .toFloat().toString()
            val bigDecimalGoal = BigDecimal(vipGoalWeightStr).toDouble()
            targetWeightValue =
                WsUserInfoStore.convertWeight(bigDecimalGoal, UnitSystem.Metric)
        } else {
            val regularGoalWeight =
                (UserDataStore.getValue(UserInfoKey("userGoalWeight", 2), 0.0, Double::class.java) as Number)
                    .toDouble().toFloat()
            var goalWeight = regularGoalWeight
            // A goal that is zero, negative or NaN is replaced. With a weight of 80, LoseWeight
            // gives 70, GainWeight gives 90, and any other goal keeps 80.
            if (!(goalWeight > 0.0f)) {
                val mainGoal = UserPrefs.getUserMainGoal()
                val adjustWeight = when (mainGoal) {
                    MainGoal.LoseWeight -> UserPrefs.getUserWeight() - 10.0f
                    MainGoal.GainWeight -> UserPrefs.getUserWeight() + 10.0f
                    MainGoal.KeepFit -> UserPrefs.getUserWeight()
                    else -> UserPrefs.getUserWeight()
                }
                goalWeight = adjustWeight
            }
            val bigDecimalGoalStr = goalWeight.toString()
            targetWeightValue =
                UserPrefs.convertWeight(BigDecimal(bigDecimalGoalStr).toDouble(), UnitSystem.Metric)
        }

        var currentWeightValue = 0.0
        if (PremiumState.isVip()) {
            val vipUserWeightStr = WsUserInfoStore.userWeight.toString()
            val bigDecimalUserWeight = BigDecimal(vipUserWeightStr).toDouble()
            currentWeightValue =
                WsUserInfoStore.convertWeight(bigDecimalUserWeight, UnitSystem.Metric)
        } else {
            val regularUserWeightStr = UserPrefs.getUserWeight().toString()
            val bigDecimalUserWeight = BigDecimal(regularUserWeightStr).toDouble()
            currentWeightValue =
                UserPrefs.convertWeight(bigDecimalUserWeight, UnitSystem.Metric)
        }

        val unitSystem = if (PremiumState.isVip()) {
            WsUserInfoStore.getUnitSystem()
        } else {
            UserPrefs.getUnitSystem()
        }

        val calendar = Calendar.getInstance()
        // The month is shifted from today, so totalDaysInMonth is the length of the shown month,
        // for example 28 or 29 for February.
        calendar.add(Calendar.MONTH, monthOffset)
        val totalDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val todayDate = Date()
        val todayCalendar = Calendar.getInstance().also { it.time = todayDate }
        // This index is zero-based, so the 15th of the month gives 14.
        val currentDayIndex = todayCalendar[Calendar.DATE] - 1

        // The current month ends at today's index; past or future months run to their last day,
        // for example 30 for a 31-day month.
        val endDayIndex = if (monthOffset == 0) currentDayIndex else totalDaysInMonth - 1

        val barEntries = ArrayList<ChartEntry>()

        // With no logs, a flat line at the profile weight spans 0 to endDayIndex.
        if (sortedWeightData.isEmpty()) {
            val bigDecimalUserWeight = BigDecimal(currentWeightValue.toString()).toFloat()
            barEntries.add(ChartEntry(0f, bigDecimalUserWeight))
            barEntries.add(ChartEntry(endDayIndex.toFloat(), bigDecimalUserWeight))
        } else if (sortedWeightData.size == 1) {
            if (PremiumState.isVip()) {
                val roundedWeightStr = WsUserInfoStore.convertWeight(
                    sortedWeightData.first().weight,
                    UnitSystem.Metric
                ).toString()
                val singleWeightValue = BigDecimal(roundedWeightStr).toFloat()

                val userWeightStr = currentWeightValue.toString()
                barEntries.add(ChartEntry(0f, BigDecimal(userWeightStr).toFloat()))
                barEntries.add(ChartEntry(endDayIndex.toFloat(), singleWeightValue))
            } else {
                val roundedWeightStr = UserPrefs.convertWeight(
                    sortedWeightData.first().weight,
                    UnitSystem.Metric
                ).toString()
                val singleWeightValue = BigDecimal(roundedWeightStr).toFloat()

                val userWeightStr = currentWeightValue.toString()
                barEntries.add(ChartEntry(0f, BigDecimal(userWeightStr).toFloat()))
                barEntries.add(ChartEntry(endDayIndex.toFloat(), singleWeightValue))
            }
        } else {
            // More than one weight entry
            for (weightDataItem in sortedWeightData) {
                val localDateFormat = DateUtils.MONTH_DAY_YEAR_PATTERN
                val entryDate = DateUtils.dateFromInt(weightDataItem.date)
                // This counts days from the month start to the entry, truncated, so an entry ten
                // days after the start gives -(-10) = 10. Entries are not filtered to the month,
                // so earlier ones get a negative x and later ones go past the month's end.
                val dayIndex = -((startDate.time - entryDate.time) / (1000 * 60 * 60 * 24)).toInt()
                val entryWeight = if (PremiumState.isVip()) {
                    val weightConvertedStr = WsUserInfoStore.convertWeight(
                        weightDataItem.weight,
                        UnitSystem.Metric
                    ).toString()
                    BigDecimal(weightConvertedStr).toFloat()
                } else {
                    val weightConvertedStr = UserPrefs.convertWeight(
                        weightDataItem.weight,
                        UnitSystem.Metric
                    ).toString()
                    BigDecimal(weightConvertedStr).toFloat()
                }
                barEntries.add(ChartEntry(dayIndex.toFloat(), entryWeight))
            }

            // Ensure the bar chart starts at x=0
            if (barEntries.first().x > 0f) {
                // Only a positive first x is padded; a negative one is left as is.
                val firstWeight = barEntries.first().y
                barEntries.add(0, ChartEntry(0f, firstWeight))
            }
            // If the last bar doesn't end at endDayIndex, extend
            if (barEntries.last().x < endDayIndex.toFloat()) {
                val lastWeight = barEntries.last().y
                barEntries.add(ChartEntry(endDayIndex.toFloat(), lastWeight))
            }
        }

        // Every branch above adds at least one entry, so minBy always has something to pick.
        val eligibleWeights = barEntries.minBy { it.y }
        val minWeight = eligibleWeights.y

        val referenceDate = DateUtils.MONTH_DAY_YEAR_PATTERN
        val installDate = AppInstallInfo.getFirstInstallTime()
        val currentDate = Date()
        // Whole days since first install, truncated; the forecast is only offered in the first 14
        // days.
        val daysSinceInstall =
            ((currentDate.time - Date(installDate).time) / (1000 * 60 * 60 * 24)).toInt()
        val shouldShowPredictedLine = daysSinceInstall < 14

        val currentWeightLine = if (sortedWeightData.isEmpty()) {
            BigDecimal(currentWeightValue.toString()).toFloat()
        } else {
            if (PremiumState.isVip()) {
                val vipLastWeightStr = WsUserInfoStore.convertWeight(
                    sortedWeightData.last().weight,
                    UnitSystem.Metric
                ).toString()
                BigDecimal(vipLastWeightStr).toFloat()
            } else {
                val regularLastWeightStr = UserPrefs.convertWeight(
                    sortedWeightData.last().weight,
                    UnitSystem.Metric
                ).toString()
                BigDecimal(regularLastWeightStr).toFloat()
            }
        }

        val lineEntries = ArrayList<ChartEntry>()
        if (monthOffset == 0) {
            lineEntries.add(ChartEntry(currentDayIndex.toFloat(), currentWeightLine))
            // If the min weight is above the goal, show a "predicted" line
            if (minWeight > targetWeightValue && shouldShowPredictedLine) {
                // Plan length in days is the VIP plan pair's second value, otherwise GuidePlanDays
                // as saved by ProfileSaveAction, defaulting to 28.
                val duration = if (PremiumState.isVip()) {
                    (WorkoutPlanRepository.instance.getPlanTimesPair().second as Number).toInt()
                } else {
                    UserPrefs.storage.getInt("GuidePlanDays", 28)
                }
                // The remaining loss is scaled by days left over plan length. With current 80,
                // goal 70 and index 9 in a 30-day month, 22 days are left, 22/28 ≈ 0.79, and the
                // prediction is about 72.1. A prediction below the goal is clamped to the goal.
                // This also covers a zero duration, where the double division gives infinity.
                val weightLossTotal = currentWeightLine - targetWeightValue
                val daysLeft = totalDaysInMonth - currentDayIndex + 1
                val scaleFactor = daysLeft.toDouble() / duration.toDouble()
                val predictedWeight = currentWeightLine.toDouble() - scaleFactor * weightLossTotal
                val predictedWeightValue = if (predictedWeight < targetWeightValue) {
                    targetWeightValue
                } else {
                    predictedWeight
                }
                // The predicted point sits beyond the last bar index, totalDaysInMonth - 1.
                lineEntries.add(
                    ChartEntry(
                        totalDaysInMonth.toFloat() + 1f,
                        BigDecimal(predictedWeightValue.toString()).toFloat()
                    )
                )
                lineEntries.add(ChartEntry(40f, currentWeightLine))
            }
        }

        // Mark the "start" of the line at the current day if it's the current month, else at x=0
        val markDay = if (monthOffset == 0) currentDayIndex.toFloat() else 0f
        val goalWeightValue = BigDecimal(targetWeightValue.toString()).toFloat()
        // Ordinal 0 truncates to a whole number (72.6 shows as 72), and ordinal 1 keeps one
        // decimal (72.6). String.format uses the default locale, so the separator may be a comma.
        // Any further ordinal throws.
        val unitDisplayStr = when (unitSystem.ordinal) {
            0 -> {
                "${currentWeightLine.toInt()} ${unitSystem.label}"
            }
            1 -> {
                String.format(
                    "%.1f %s",
                    currentWeightLine,
                    unitSystem.label
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // The x axis gets one label per day of the shown month.
        return WeightChartData(
            chartDataEntries = barEntries,
            forecastEntries = lineEntries,
            limitXLine = markDay,
            limitYLine = goalWeightValue,
            currentWeight = unitDisplayStr,
            xLabelCount = totalDaysInMonth
        )
    }


}
