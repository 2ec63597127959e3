package app.util9

/** The app's localized strings under the name the plan guide card reads them by (app.exercise.PlanGuideCard): AppUtils. */
typealias LocalizedAppUtils = AppUtils
