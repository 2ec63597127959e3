package app.myplan

/**
 * The plan day that the plan detail page opens with: the my-plan page's day and today rows start it with the
 * plan's id and the day number before they navigate there (MyPlanUpdateHandler kinds 4 and 5). A holder.
 */
object PlanSession {
    var planId: String? = null
        private set
    var dayNumber: Int = 0
        private set

    @JvmStatic
    fun start(planId: String, dayNumber: Int) {
        this.planId = planId
        this.dayNumber = dayNumber
    }
}
