/*
 * Holds an achievement with its display date text and timestamp.
 */
package app.achievement.ui

import achievement.Achievement

class AchievementRecord(val achievement: Achievement, val dateText: String, val timestamp: Long)
