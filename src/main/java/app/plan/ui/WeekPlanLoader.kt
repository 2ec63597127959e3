/*
 * Builds the week-plan screen state as a suspend step and publishes it through the view model's
 * flows in a fixed order: selected plan, goal, progress, then day items, followed by onRefresh. If
 * the current plan is paused, the loader first switches to the next unpaused plan and rebuilds the
 * list. It then picks meal images, persisting a random set when none are stored, and pairs each
 * plan day with its workout.
 */
package app.plan.ui

import app.plan2.MyPlanDayItem
import app.plan2.MyPlanGoal
import app.achievement.WorkoutPlanRepository
import app.myplan.MyPlanManager2
import app.boost.BoostManager
import app.account.SubscriptionState
import app.database.DatabaseAccess
import app.json.JsonUtils as GsonProvider

class WeekPlanLoader(
    private val planViewModel: PlanViewModel,
    private val onRefresh: () -> Unit
) {

    suspend fun load() {
        val plans = PlanViewModel.buildPlanList()
        // If no plan is marked current, nothing is emitted and onRefresh is not called.
        val current = plans.firstOrNull { it.isCurrent } ?: return
        var nextPlan = current

        // A paused plan hands over to the next plan that is not paused, searching circularly.
        if (current.paused && plans.isNotEmpty()) {
            val currentIndex = plans.indexOf(current)
            // Offsets run from 1 to size, so the search starts just after the current plan and
            // wraps around. With 4 plans and the current one at index 2, it checks 3, 0, 1, then
            // 2. The current plan comes last and is paused, so it is never chosen.
            val autoSelected = (1..plans.size)
                .map { plans[(currentIndex + it) % plans.size] }
                .firstOrNull { !it.paused }
            if (autoSelected != null) {
                val path = autoSelected.path
                BoostManager.selectedPath = path
                PlanViewModel.trackPath(path)
                MyPlanManager2.syncReminders()
                nextPlan = PlanViewModel.buildPlanList().firstOrNull { it.isCurrent } ?: current
            }
        }
        planViewModel.selectedPlanState.emit(nextPlan)

        val workouts = MyPlanManager2.getWorkoutList()
        val path = nextPlan.path
        val plan = DatabaseAccess.findPlan(path)
        val premium = if (!path.isNullOrEmpty() && SubscriptionState.isActive()) {
            PlanAccess.hasAccess(path)
        } else {
            false
        }
        // Premium access narrows the pool of image numbers to 1..12; otherwise the pool is 1..30.
        val lockedCount = if (premium) 12 else 30

        val days = (plan?.getPictureList() ?: emptyList())
            .mapNotNull { it.toIntOrNull() }
            .filter { it in 1..lockedCount }
            .distinct()
        val mealImages: List<String>
        if (days.isNotEmpty()) {
            val remaining = (1..lockedCount).filter { it !in days }
            // Stored days come first, and the rest of the pool follows in order, so the list
            // always holds lockedCount entries.
            mealImages = (days + remaining).map { it.toString() }
        } else {
            // No stored days yet: pick seven at random and store them with the plan.
            mealImages = (1..lockedCount).shuffled().take(7).map { it.toString() }
            val storedPlan = DatabaseAccess.findPlan(path)
            if (storedPlan != null) {
                val json = GsonProvider.getGson().toJson(mealImages)
                DatabaseAccess.savePlan(storedPlan.copy(pictureInfo = json), false)
            }
        }

        planViewModel.goalState.emit(MyPlanGoal.fromRawValue(nextPlan.mainGoal))
        planViewModel.progressState.emit(nextPlan.progress)

        val currentDay = WorkoutPlanRepository.getCompletedCount()
        val items = ArrayList<MyPlanDayItem>()
        val (cycleLength, totalDays) = WorkoutPlanRepository.getPlanTimesPair()
        for (index in 0 until totalDays) {
            val day = index + 1
            // Workouts repeat every cycleLength days; with a cycle of 7, index 9 matches dayNumber
            // 3.
            val item = workouts.firstOrNull { it?.dayNumber == index % cycleLength + 1 }
            val isToday = currentDay == index
            val isDone = currentDay >= day
            // Only indices 2, 6, 10 and so on (days 3, 7, 11) get an image. For those, day/4 gives
            // 0, 1, 2, which is taken modulo the list size to pick the image.
            val mealImage = if ((index + 2) % 4 == 0) mealImages.getOrNull(day / 4 % mealImages.size) else null
            items.add(MyPlanDayItem(isDone, isToday, day, item?.workout, mealImage))
            // Workout state is updated for today's item, or for the last day once every day is
            // completed.
            if ((index == currentDay || currentDay == totalDays && day == currentDay) && item?.workout != null) {
                MyPlanManager2.updateWorkoutState(day, item.workout, currentDay >= day)
            }
        }
        planViewModel.itemsState.emit(items)
        onRefresh()
    }
}
