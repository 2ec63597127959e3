// The training repositories' and syncs' members in the forms MultiActionFunction1 kinds 11/19/20 call them (each hands on to the
// member that does the work) and LanvafenTrainingRepository, the VIP repository's other name.
package app.achievement

import androidx.lifecycle.Observer
import app.common.DateUtils
import app.lanvafen.sync.ActionSyncManager
import sync.UserInfoSync
import app.locale.LocaleUtils
import app.ui2.StringResources
import app.workout3.RoomTrainingRepository
import app.workout3.TrainingStreakRepository
import app.workout3.WorkoutSettings
import java.util.Locale
import java.util.WeakHashMap
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2

/** The VIP (server-synced) training repository, as AchievementManager picks it: WsLocalDataSource. */
typealias LanvafenTrainingRepository = WsLocalDataSource

/** The repository's streak days as live data and as stored now. */
val TrainingStreakRepository.liveData get() = streakDaysLiveData
fun TrainingStreakRepository.currentValue(): List<Int> = loadStreakDays()

/** A clock-in day (yyyyMMdd) joins the streak days. */
fun TrainingStreakRepository.updateClockInDate(day: Int) = addDay(day)

private val callbacks = WeakHashMap<TrainingStreakRepository, () -> Unit>()

/** The callback the active repository holds (kind 20 sets it when the repository becomes the active one). */
fun TrainingStreakRepository.setCallback(callback: () -> Unit) {
    synchronized(callbacks) { callbacks[this] = callback }
}

/** Refreshes the Room repository when a synced module changes (UserInfoSync's listener while the user isn't VIP). */
val RoomTrainingRepository.syncListener get() = serialQueue

/** The clock-in still to be recorded in the streak (persistDays clears it once its day is stored). */
val WorkoutSettings.lastClockInAt: Long get() = needClockInTimeMills

/** The start of [timeInMillis]'s day. */
fun DateUtils.toLocalTime(timeInMillis: Long): Long = startOfDay(timeInMillis)

/** The app's locale (the streak days' yyyyMMdd format uses it, as TrainingStreakRepository does). */
fun LocaleUtils.getAppLocale(): Locale = StringResources.currentLocale()

/** The rights' paths (JSON "paths"). */
val LoginResponseV2.Rights.paths get() = pathList

/** The action sync (VIP) and the user-info sync, and their module listeners: told each module that finished syncing. */
val ActionSyncManager.instance get() = this
fun ActionSyncManager.addListener(listener: Observer<Any?>) = finishedNotifier.observeForever(listener)
fun ActionSyncManager.removeListener(listener: Observer<Any?>) = finishedNotifier.removeObserver(listener)
val UserInfoSync.instance get() = this
fun UserInfoSync.addListener(listener: Observer<Any?>) = metaLock.observeForever(listener)
fun UserInfoSync.removeListener(listener: Observer<Any?>) = metaLock.removeObserver(listener)
