package sheets

import focus.FocusAreaType

/**
 * What PlanComponentsKt.PlanSheetContent shows in its sheet (its `focusArea` parameter): the focus parts chosen
 * for the plan.
 */
class PlanSheetData(@JvmField val focusAreas: Set<FocusAreaType>)
