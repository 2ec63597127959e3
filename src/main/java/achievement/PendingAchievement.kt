/*
 * Pairs a badge with the millis of its unlock.
 */
package achievement

class PendingAchievement(val achievement: Achievement, val unlockTime: Long)
