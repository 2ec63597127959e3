/*
 * Packs four coroutine bodies into one SuspendLambda, chosen by type, that read a day's data from
 * one of two databases and pass the results to follow-up work launched on the main scope. Type 0
 * totals exercise calories for ExerciseCoroutine, and type 1 turns activity rows into
 * ActivitiesData for ConfigRefreshTask; VIP status picks the database in both. The default branch
 * fills the StatsViewModel weekCache and monthCache, then launches a type 2 instance that notifies
 * statsLoaders and removes an entry from pendingDays.
 */
package app.activities3;

import app.achievement.dao.DbQueryAction;
import app.activities2.ExerciseCoroutine;
import localdb.RemoteConfigManager2;
import app.config.remote.ConfigRefreshTask;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine.context.DelayUtils;
import app.coroutine.internal.DiscountSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.database.DatabaseAccess;
import androidx.room.util.DBUtil;
import app.main.ui.PremiumState;
import app.model.ActivitiesData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.justfit.db.RoomActivities;
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities;
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise;

public final class ActivitiesLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int type;
  public final int day;
  public final StatsViewModel viewModel;
  public final int days;

  /**
   * The two constructors take day and viewModel in opposite order; create calls the matching one
   * per type, so each copy keeps the same field values.
   */
  public ActivitiesLoadCoroutine(int i, StatsViewModel statsViewModel, int i2, Continuation continuation, int i3) {
    super(2, continuation);
    this.type = i3;
    this.day = i;
    this.viewModel = statsViewModel;
    this.days = i2;
  }

  public ActivitiesLoadCoroutine(StatsViewModel statsViewModel, int i, int i2, Continuation continuation, int i3) {
    super(2, continuation);
    this.type = i3;
    this.viewModel = statsViewModel;
    this.day = i;
    this.days = i2;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    switch (this.type) {
      case 0:
        return new ActivitiesLoadCoroutine(this.day, this.viewModel, this.days, continuation, 0);
      case 1:
        return new ActivitiesLoadCoroutine(this.day, this.viewModel, this.days, continuation, 1);
      case 2:
        return new ActivitiesLoadCoroutine(this.viewModel, this.day, this.days, continuation, 2);
      default:
        return new ActivitiesLoadCoroutine(this.viewModel, this.day, this.days, continuation, 3);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Every branch does the same thing: it builds a fresh copy bound to the given continuation and
    // runs its body at once with Unit as the resume value.
    switch (this.type) {
      case 0:
        return ((ActivitiesLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
      case 1:
        return ((ActivitiesLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
      case 2:
        return ((ActivitiesLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
      default:
        return ((ActivitiesLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ArrayList arrayList;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = this.day;
    switch (this.type) {
      case 0:
        // throwOnFailure rethrows a failed resume result before any query runs.
        kotlin.ResultKt.throwOnFailure(obj);
        double doubleValue;
        if (PremiumState.isVip()) {
          // Query results come back synchronously and are used at once; only the follow-up work
          // moves to the main scope.
          Iterator iterator = ((List) DBUtil.performBlocking(DatabaseAccess.INSTANCE.getDatabase().exerciseDao().database, true, false, new DbQueryAction(i, 2))).iterator();
          doubleValue = 0.0d;
          while (iterator.hasNext()) {
            doubleValue += ((RoomWSExercise) iterator.next()).getCalories();
          }
        } else {
          // The non-VIP database returns the total as a single number rather than rows to sum.
          doubleValue = ((Number) DBUtil.performBlocking(RemoteConfigManager2.getDatabase().exerciseDao().database, true, false, new DbQueryAction(i, 12))).doubleValue();
        }
        // The total is truncated to int, so 245.9 is passed as 245.
        DelayUtils.launch(DelayUtils.mainScope(), null, null, new ExerciseCoroutine(i, this.viewModel, this.days, null, (int) doubleValue), 3);
        return Unit.INSTANCE;
      case 1:
        kotlin.ResultKt.throwOnFailure(obj);
        // touching the helper runs its static setup first
        DiscountSource helperScope = ActivitiesCaloriesHelper.scope;
        if (PremiumState.isVip()) {
            List list = (List) DBUtil.performBlocking(DatabaseAccess.INSTANCE.getDatabase().activitiesDao().database, true, false, new DbQueryAction(i, 0));
            // Presized to the row count; one ActivitiesData is built per row, in query order.
            arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RoomWSActivities roomWeSportsActivities = (RoomWSActivities) it.next();
                arrayList.add(new ActivitiesData(roomWeSportsActivities.getId(), roomWeSportsActivities.getActivitiesId(), roomWeSportsActivities.getDate(), roomWeSportsActivities.getDuration(), roomWeSportsActivities.getCalories(), roomWeSportsActivities.getCalPerMin(), roomWeSportsActivities.getName(), roomWeSportsActivities.getImageName(), roomWeSportsActivities.getGrayImageName()));
            }
        } else {
            List list2 = (List) DBUtil.performBlocking(RemoteConfigManager2.getDatabase().activitiesDao().database, true, false, new DbQueryAction(i, 10));
            arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                RoomActivities roomActivities = (RoomActivities) it2.next();
                // Argument order differs from the VIP path: getItemId fills the first slot and
                // getId the second, where VIP rows pass getId and then getActivitiesId.
                arrayList.add(new ActivitiesData(roomActivities.getItemId(), roomActivities.getId(), roomActivities.getDataTag(), roomActivities.getDuration(), roomActivities.getCalories(), roomActivities.getCalByMin(), roomActivities.getName(), roomActivities.getImageName(), roomActivities.getGrayImageName()));
            }
        }
        DelayUtils.launch(DelayUtils.mainScope(), null, null, new ConfigRefreshTask(this.viewModel, i, arrayList, this.days, null), 3);
        return Unit.INSTANCE;
      case 2:
        kotlin.ResultKt.throwOnFailure(obj);
        StatsViewModel statsViewModel = this.viewModel;
        // A type 2 instance gets day and days swapped by the default branch, so a launch from day
        // 5 and days 7 posts 7 to statsLoaders.j and removes 5 from pendingDays.
        statsViewModel.statsLoaders.j(new Integer(i));
        statsViewModel.pendingDays.remove(new Integer(this.days));
        return Unit.INSTANCE;
      default:
        kotlin.ResultKt.throwOnFailure(obj);
        StatsViewModel statsViewModel2 = this.viewModel;
        // Both caches use the same day as key but are filled from different databases and queries.
        statsViewModel2.weekCache.put(new Integer(i), (List) DBUtil.performBlocking(RemoteConfigManager2.getDatabase().exerciseDao().database, true, false, new DbQueryAction(i, 13)));
        statsViewModel2.monthCache.put(new Integer(i), (List) DBUtil.performBlocking(DatabaseAccess.INSTANCE.getDatabase().exerciseDao().database, true, false, new DbQueryAction(i, 2)));
        // The second constructor receives this.days as its day and day as its days, which sets up
        // the swap traced in the type 2 body; it runs only after both caches are written.
        DelayUtils.launch(DelayUtils.mainScope(), null, null, new ActivitiesLoadCoroutine(statsViewModel2, this.days, i, null, 2), 3);
        return Unit.INSTANCE;
    }
  }
}
