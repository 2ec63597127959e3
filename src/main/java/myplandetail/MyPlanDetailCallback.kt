package myplandetail

/**
 * The plan detail page's action panel callbacks (app.guide.ComposeLambda3 kind 8: 0 its back, 1 its go-on) are
 * app.lambdas2.MyPlanDetailFunction0 (fragment, index): 0 clears the panel and slides it away, other indices tap the
 * page's next button (one class under two names).
 */
typealias MyPlanDetailCallback = app.lambdas2.MyPlanDetailFunction0
