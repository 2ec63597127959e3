package app.plan.ui

/**
 * The plan tab's host as app.database.dao.MultiCaseLambda kind 2 (a plan day's tap) reads it: the fragment that gives
 * getPlanViewModel() and that StartDayItemTask starts the day from (PlanFragment, the only page of that package with it).
 */
typealias DeepLinkIdentity = PlanFragment
