package app.background

import androidx.compose.foundation.lazy.LazyListState
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.billing2.UserDataStore
import app.billing2.ValueHolder
import app.coroutines.PushAlarmScheduler
import app.guide.ui2.GuideUiUtils
import app.push.RemotePushReceiverData
import life.enerjoy.push.db.PushDataBase
import life.enerjoy.push.db.RoomPush
import pushdao.PushDao

/*
 * The names BackgroundTask's kinds read, over what the app holds:
 * kind 0 (ProfileUnitCallback 4, the profile's age picker) emits the picked age into the attribute view model's age
 * source; kind 1 is PushAlarmScheduler.showRemoteNotification in compiled form (the push row by id, then its type,
 * the message's title and text, and the row's relatedId to the listeners); kinds 2/3 are foundation's lazy-list
 * scroll lambdas (LazyListState.scrollToItem); the last kind saves a finished workout's record.
 */

/** The profile attribute page's view model, as BackgroundTask kind 0 casts its target (ProfileUnitCallback hands it). */
typealias ReviewViewModel = OnboardingViewModel

/** The age source (ResultSyncLambda kind 0 fills it with UserPrefs.getAge()). */
val OnboardingViewModel.lastPlanId get() = activityLevelSource

/** Room's DBUtil.performSuspending (the outlined static that kind 1 calls through GuideUiUtils). */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
suspend fun GuideUiUtils.runTransactionSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? =
    performSuspending(db, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?)

/** The push database (PushAlarmScheduler keeps the same one process-wide). */
@Suppress("UnusedReceiverParameter")
fun PushAlarmScheduler.getDatabase(): PushDataBase = PushDataBase.getInstance()

fun PushDataBase.pushDao(): PushDao = getPushDao()

/** The database the push table lives in. */
@Suppress("UnusedReceiverParameter")
val PushDao.database: RoomDatabase get() = PushDataBase.getInstance()

/** The row's type (what the listeners are registered for) and its related id, under kind 1's names. */
val RoomPush.messageId: String get() = type
val RoomPush.payload: String get() = relatedId

fun RemotePushReceiverData.getTitle(): String = title
fun RemotePushReceiverData.getDesc(): String = desc

/** LazyListState.scrollToItem(index, offset) as kinds 2/3 call it (snapToItemIndexInternal in a scroll). */
suspend fun LazyListState.snapToItem(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)

suspend fun LazyListState.Companion.scrollToItem(state: LazyListState, index: Int) = state.scrollToItem(index)

/** UserDataStore.putValue under the name the last kind calls. */
fun UserDataStore.put(key: ValueHolder, value: Any) = putValue(key, value)
