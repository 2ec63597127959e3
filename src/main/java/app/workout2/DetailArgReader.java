/*
 * Lazy value supplier for the workout detail fragment: each variant either reads one entry from
 * the fragment's argument bundle or returns one of the fragment's view-model defaults. Every
 * bundle read follows the same pattern, and a missing bundle, a missing key or a value of another
 * type all produce a fallback. The fallback is "" for strings, 0 for integers and false for
 * booleans, so variants 0 to 9 never return null. The result is typed Object, so each caller must
 * cast it to the type its key holds.
 */
package app.workout2;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutDetailFragment;

public final class DetailArgReader implements Function0 {
    public final int variant;
    public final WSWorkoutDetailFragment fragment;

    public DetailArgReader(WSWorkoutDetailFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The keys by variant are: 0 KEY_SCENE, 1 KEY_WORKOUT_ID, 2 KEY_WORKOUT_TYPE, 3
        // KEY_WORKOUT_NAME, 4 KEY_WORKOUT_ROUND, 5 KEY_GROUP_NAME, 6 KEY_BOOST_NAME, 7
        // KEY_FROM_PAGE, 8 KEY_IS_NO_MUSIC and 9 isNeedVip. Variant 10 gives the view-model
        // factory, and any other value gives the creation extras.
        switch (this.variant) {
            case 0:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    String value = null;
                    // getArguments can return null. The read is then skipped, and the fallback is
                    // returned.
                    if (arguments != null) {
                        try {
                            // If the key holds another type, this cast throws ClassCastException.
                            // The catch only reads the message, so value stays null. For example,
                            // an Integer stored under KEY_SCENE yields "".
                            value = (String) arguments.get("KEY_SCENE");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    // A missing key also leaves value null. An empty string stored under the key
                    // comes back unchanged, so callers cannot tell it from an absent one.
                    return value == null ? "" : value;
                }
            case 1:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    String value = null;
                    if (arguments != null) {
                        try {
                            value = (String) arguments.get("KEY_WORKOUT_ID");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value == null ? "" : value;
                }
            case 2:
                {
                    // Integer keys fall back to 0, so a missing workout type looks the same to
                    // callers as a stored 0.
                    Integer fallback = 0;
                    BaseBundle arguments = this.fragment.getArguments();
                    Integer value = null;
                    if (arguments != null) {
                        try {
                            // Only an Integer passes this cast. A Long or a String stored under
                            // the key becomes the fallback 0.
                            value = (Integer) arguments.get("KEY_WORKOUT_TYPE");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value != null ? value : fallback;
                }
            case 3:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    String value = null;
                    if (arguments != null) {
                        try {
                            value = (String) arguments.get("KEY_WORKOUT_NAME");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value == null ? "" : value;
                }
            case 4:
                {
                    Integer fallback = 0;
                    BaseBundle arguments = this.fragment.getArguments();
                    Integer value = null;
                    if (arguments != null) {
                        try {
                            // The round count follows the same rule: a missing or non-Integer
                            // value gives 0.
                            value = (Integer) arguments.get("KEY_WORKOUT_ROUND");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value != null ? value : fallback;
                }
            case 5:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    String value = null;
                    if (arguments != null) {
                        try {
                            value = (String) arguments.get("KEY_GROUP_NAME");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value == null ? "" : value;
                }
            case 6:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    String value = null;
                    if (arguments != null) {
                        try {
                            value = (String) arguments.get("KEY_BOOST_NAME");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value == null ? "" : value;
                }
            case 7:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    String value = null;
                    if (arguments != null) {
                        try {
                            value = (String) arguments.get("KEY_FROM_PAGE");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value == null ? "" : value;
                }
            case 8:
                {
                    // Boolean keys fall back to false, so a missing flag reads the same as an
                    // explicit false.
                    Boolean fallback = Boolean.FALSE;
                    BaseBundle arguments = this.fragment.getArguments();
                    Boolean value = null;
                    if (arguments != null) {
                        try {
                            value = (Boolean) arguments.get("KEY_IS_NO_MUSIC");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value != null ? value : fallback;
                }
            case 9:
                {
                    Boolean fallback = Boolean.FALSE;
                    BaseBundle arguments = this.fragment.getArguments();
                    Boolean value = null;
                    if (arguments != null) {
                        try {
                            // Bundle keys are case-sensitive, and this key is read exactly as
                            // isNeedVip, in a different style from the KEY_ names.
                            value = (Boolean) arguments.get("isNeedVip");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value != null ? value : fallback;
                }
            case 10:
                // Variants 10 and above skip the bundle entirely and return the fragment's own
                // default view-model factory or creation extras.
                return this.fragment.getDefaultViewModelProviderFactory();
            default:
                return this.fragment.getDefaultViewModelCreationExtras();
        }
    }
}
