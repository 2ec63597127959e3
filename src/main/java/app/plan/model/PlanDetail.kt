package app.plan.model

/**
 * The plan that the guide's plan page lists (app.guide.GuideActionHandler kind 1 hands it to the curve, routine and
 * content items). No caller reads a member of it yet, so it holds none.
 */
class PlanDetail
