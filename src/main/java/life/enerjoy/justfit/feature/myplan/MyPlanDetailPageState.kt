package life.enerjoy.justfit.feature.myplan

import app.plan.DetailActionItem

/**
 * The plan detail page's action panel (MyPlanDetailFragment.pageState): the action items that it shows. MyPlanDetailFunction0
 * (0) empties them as the panel slides away; ComposeLambda3 kind 8 hands the state to the panel it draws.
 */
class MyPlanDetailPageState {
    var detailActionItems: List<DetailActionItem> = emptyList()
}
