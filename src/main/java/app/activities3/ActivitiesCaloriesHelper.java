/*
 * Keeps activity calorie state in static fields: a coroutine scope on the IO dispatcher, lists for
 * pending saves and deletes, a history cache, and two boolean LiveData flags that start false.
 * Loading the class seeds AIM_KCAL from calculateDailyKcal when that key is absent, then starts a
 * background thread. aimKcal reads the goal from a key chosen by VIP status.
 */
package app.activities3;

import androidx.lifecycle.MutableLiveData;

import app.billing.DelayedRunnable;
import app.coroutine.context.DelayUtils;
import app.coroutine.context.DispatcherHolder;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import app.di.ProviderFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.main.ui.PremiumState;
import app.preferences.PrefsHolder;
import app.preferences.SharedPrefs;
import app.user.UserPrefs;
import profile.ActivityLevel;
import profile.Gender;
import app.util5.ColorRounding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class ActivitiesCaloriesHelper implements PrefsHolder {
  public static final CoroutineScope scope;
  public static final Object lazyPrefs = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(27));
  public static final List calorieTargets = kotlin.collections.CollectionsKt.listOf(new Integer[]{26, 19, 16, 17, 19, 70, 72, 81});
  public static final ArrayList pendingSaves;
  public static final ArrayList pendingDeletes;
  public static final HashMap cachedHistory;
  public static final MutableLiveData loadingState;
  public static final MutableLiveData visibilityState;
  /** The same two flags under the names a finished workout sets them by (WorkoutFinishCoroutine): refreshActivities is
   * loadingState (MainFragment opens the Activities tab on it), workoutDone is visibilityState. */
  public static final MutableLiveData refreshActivities;
  public static final MutableLiveData workoutDone;

  static {
    CompletableJob job = DelayUtils.newJob();
    CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher;
    scope = DelayUtils.createScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(job, kotlinx.coroutines.Dispatchers.getIO()));
    pendingSaves = new ArrayList();
    pendingDeletes = new ArrayList();
    cachedHistory = new HashMap();
    loadingState = new MutableLiveData(Boolean.FALSE);
    visibilityState = new MutableLiveData(Boolean.FALSE);
    refreshActivities = loadingState;
    workoutDone = visibilityState;
    // Seeding only when the key is missing keeps a goal already stored by setAimKcal across
    // restarts; putInt2 takes the value first and the key second.
    if (!prefs().contains2("AIM_KCAL")) {
      prefs().putInt2(calculateDailyKcal(), "AIM_KCAL");
    }
    new Thread(new DelayedRunnable(23)).start();
  }

  public static SharedPrefs prefs() {
    return (SharedPrefs) ((Lazy) lazyPrefs).getValue();
  }

  public static int calculateDailyKcal() {
    UserPrefs.INSTANCE.getClass();
    // Mifflin-St Jeor basal metabolic rate
    double d2;
    // Any gender other than Male, null included, takes the -161 branch; with weight 70, height 175
    // and age 30 the Male branch gives 700 + 1093.75 - 150 + 5 = 1648.75.
    if (UserPrefs.getUserGender() != Gender.Male) {
      d2 = (UserPrefs.getUserWeight() * 10) + (UserPrefs.getUserHeight() * 6.25d) - (UserPrefs.getAgeOrDefault() * 5) - 161;
    } else {
      d2 = (UserPrefs.getUserWeight() * 10) + (UserPrefs.getUserHeight() * 6.25d) - (UserPrefs.getAgeOrDefault() * 5) + 5;
    }
    // Only a fifth of that figure is carried on: 1648.75 becomes 329.75.
    double d3 = d2 * 0.2d;
    ActivityLevel userActivityLevel = UserPrefs.getUserActivityLevel();
    if (userActivityLevel == null) {
      userActivityLevel = ActivityLevel.Sedentary;
    }
    // A null level counts as Sedentary; the factor comes from the enum position, and a position
    // past 3 throws NoWhenBranchMatchedException, so any new ActivityLevel constant needs its own
    // branch here.
    int ordinal = userActivityLevel.ordinal();
    float factor;
    if (ordinal == 0) {
      factor = 1.25f;
    } else if (ordinal == 1) {
      factor = 1.38f;
    } else if (ordinal == 2) {
      factor = 1.52f;
    } else if (ordinal == 3) {
      factor = 1.65f;
    } else {
      throw new NoWhenBranchMatchedException();
    }
    // The product is truncated before rounding: 329.75 × 1.25 = 412.19 becomes 412, then 41.2 goes
    // to ColorRounding.round and is multiplied back by 10, so the goal is always a multiple of
    // ten.
    return ColorRounding.round(((int) (d3 * factor)) / 10.0d) * 10;
  }

  /** Stores the daily calorie goal that aimKcal() reads (VIP users keep theirs under their own key). */
  public static void setAimKcal(int kcal) {
    prefs().putInt2(kcal, PremiumState.isVip() ? "WS_AIM_KCAL" : "AIM_KCAL");
  }

  public static int aimKcal() {
    if (PremiumState.isVip()) {
      // A VIP goal that was never set reads as 200.
      return prefs().getInt2("WS_AIM_KCAL", 200);
    }
    // Java evaluates the default argument first, so calculateDailyKcal runs on every call even
    // when AIM_KCAL is stored, and the computed value is not saved.
    return prefs().getInt2("AIM_KCAL", calculateDailyKcal());
  }
}
