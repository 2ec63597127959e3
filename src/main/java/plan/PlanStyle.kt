package plan

/**
 * The plan's style (account.login.MultiActionFunction kind 18 opens the rough plan page for Rough): the guide-version
 * experiment's variant, the same check as the plan calendar's (CalendarScreen: focusPart == FocusPart.Rough).
 */
typealias PlanStyle = experiment.GuideTopicExp
