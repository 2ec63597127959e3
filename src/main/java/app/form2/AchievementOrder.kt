package app.form2

/** The app's merged comparator (comparators.SwitchComparator) under the name TextActionCoroutine kind 8 sorts the free achievements by (kind 14). */
typealias AchievementOrder = comparators.SwitchComparator
