package defaultplan

import app.lambdas2.PlanTabFragment

/**
 * The plan tab's page for users without the web-sales plan (MainLambda kind 4 adds it under the
 * "MyPlan" tag; app.common.newPlanFragment picks it the same way): the plan list page, PlanTabFragment.
 */
typealias DefaultPlanFragment = PlanTabFragment
