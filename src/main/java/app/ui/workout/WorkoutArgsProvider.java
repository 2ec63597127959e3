/*
 * Reads one value, chosen by kind, from a WorkoutListFragment, mostly from its argument bundle.
 * Kinds 0 to 8 each look up one fixed key and fall back to a default when the bundle is null, the
 * key is absent, or the stored value has another type. The defaults are an empty string for the
 * text keys, 0 for the round and false for the flags. Any exception from the lookup or cast is
 * caught and discarded, so these kinds return a non-null value of the expected type.
 */
package app.ui.workout;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment;

public final class WorkoutArgsProvider implements Function0 {

    public final int kind;
    public final WorkoutListFragment fragment;

    public WorkoutArgsProvider(WorkoutListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // getArguments may return null, as for a fragment created without arguments; the
                // lookup is then skipped and the default is returned.
                BaseBundle arguments = this.fragment.getArguments();
                String workoutName = null;
                if (arguments != null) {
                    try {
                        // A stored value of another type makes the String cast throw
                        // ClassCastException, and the catch turns that into the empty-string
                        // fallback.
                        workoutName = (String) arguments.get("KEY_WORKOUT_NAME");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return workoutName == null ? "" : workoutName;
            }
            case 1: {
                // The default is boxed before the lookup and returned only when no Integer was
                // read.
                Integer defaultRound = 0;
                BaseBundle arguments = this.fragment.getArguments();
                Integer workoutRound = null;
                if (arguments != null) {
                    try {
                        // The cast needs a boxed Integer exactly. A stored 3 returns 3, but a
                        // stored Long 3L fails the cast and returns 0.
                        workoutRound = (Integer) arguments.get("KEY_WORKOUT_ROUND");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return workoutRound != null ? workoutRound : defaultRound;
            }
            case 2: {
                // Kinds 2, 3, 4 and 7 repeat the pattern of kind 0 with their own key, and each
                // falls back to the empty string.
                BaseBundle arguments = this.fragment.getArguments();
                String groupName = null;
                if (arguments != null) {
                    try {
                        groupName = (String) arguments.get("KEY_GROUP_NAME");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return groupName == null ? "" : groupName;
            }
            case 3: {
                BaseBundle arguments = this.fragment.getArguments();
                String boostName = null;
                if (arguments != null) {
                    try {
                        boostName = (String) arguments.get("KEY_BOOST_NAME");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return boostName == null ? "" : boostName;
            }
            case 4: {
                BaseBundle arguments = this.fragment.getArguments();
                String fromPage = null;
                if (arguments != null) {
                    try {
                        fromPage = (String) arguments.get("KEY_FROM_PAGE");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return fromPage == null ? "" : fromPage;
            }
            case 5: {
                Boolean defaultValue = Boolean.FALSE;
                BaseBundle arguments = this.fragment.getArguments();
                Boolean isNoMusic = null;
                if (arguments != null) {
                    try {
                        // A stored Boolean true returns true. A missing key, or the string "true",
                        // returns false.
                        isNoMusic = (Boolean) arguments.get("KEY_IS_NO_MUSIC");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return isNoMusic != null ? isNoMusic : defaultValue;
            }
            case 6: {
                Boolean defaultValue = Boolean.FALSE;
                BaseBundle arguments = this.fragment.getArguments();
                Boolean isNeedVip = null;
                if (arguments != null) {
                    try {
                        // Unlike the other kinds, this key has no KEY_ prefix, so the caller must
                        // store the value under exactly isNeedVip.
                        isNeedVip = (Boolean) arguments.get("isNeedVip");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return isNeedVip != null ? isNeedVip : defaultValue;
            }
            case 7: {
                BaseBundle arguments = this.fragment.getArguments();
                String scene = null;
                if (arguments != null) {
                    try {
                        scene = (String) arguments.get("KEY_SCENE");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return scene == null ? "" : scene;
            }
            case 8: {
                Boolean defaultValue = Boolean.FALSE;
                BaseBundle arguments = this.fragment.getArguments();
                Boolean trackFirstStart = null;
                if (arguments != null) {
                    try {
                        // Kind 8 follows the same Boolean rule as kinds 5 and 6 and defaults to
                        // false.
                        trackFirstStart = (Boolean) arguments.get("KEY_TRACK_FIRST_WORKOUT_START");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return trackFirstStart != null ? trackFirstStart : defaultValue;
            }
            // Kinds 9 and above do not touch the bundle: 9 returns the fragment's default factory, and any other
            // value its default creation extras.
            case 9:
                return this.fragment.getDefaultViewModelProviderFactory();
            default:
                return this.fragment.getDefaultViewModelCreationExtras();
        }
    }
}
