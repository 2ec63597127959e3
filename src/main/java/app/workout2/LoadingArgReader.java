/*
 * Generic lazy supplier for the workout loading fragment that reads one entry from the fragment's
 * argument bundle per variant. invoke casts the untyped result of read to T. Each read falls back
 * to "" for strings, 0 for integers and false for booleans when the bundle is null, the key is
 * absent or the value has another type. Variant numbers differ from those of the detail fragment's
 * reader, so the two cannot share them.
 */
package app.workout2;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutLoadingFragment;

/**
 * T must match the type of the key chosen by variant: Boolean for 0, 1, 8 and 9, Integer for 3 and
 * 5, and String for the rest.
 */
public final class LoadingArgReader<T> implements Function0<T> {
    public final int variant;
    public final WSWorkoutLoadingFragment fragment;

    public LoadingArgReader(WSWorkoutLoadingFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    /** The argument as the reading property declares it. */
    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        // The cast is unchecked under erasure, so nothing is checked here. If T does not match,
        // for example T as String with variant 0, which yields a Boolean, the ClassCastException
        // appears where the caller uses the value.
        return (T) read();
    }

    /**
     * Returns the bundle value or its fallback. It never returns null, because each branch
     * replaces null with a default.
     */
    private Object read() {
        // The keys by variant are: 0 KEY_USE_DETAIL_MUSIC, 1 KEY_DETAIL_MUSIC_INITIALLY_PLAYING, 2
        // KEY_WORKOUT_ID, 3 KEY_WORKOUT_TYPE, 4 KEY_WORKOUT_NAME, 5 KEY_WORKOUT_ROUND, 6
        // KEY_GROUP_NAME, 7 KEY_FROM_PAGE, 8 KEY_IS_NO_MUSIC and 9 isNeedVip. Any other value
        // reads KEY_SCENE.
        switch (this.variant) {
            case 0:
                {
                    Boolean fallback = Boolean.FALSE;
                    BaseBundle arguments = this.fragment.getArguments();
                    Boolean value = null;
                    // getArguments can return null. The lookup is then skipped, and the fallback
                    // false is returned.
                    if (arguments != null) {
                        try {
                            // A non-Boolean value under this key makes the cast throw. The catch
                            // only reads the message, so value stays null and false is returned.
                            value = (Boolean) arguments.get("KEY_USE_DETAIL_MUSIC");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value != null ? value : fallback;
                }
            case 1:
                {
                    Boolean fallback = Boolean.FALSE;
                    BaseBundle arguments = this.fragment.getArguments();
                    Boolean value = null;
                    if (arguments != null) {
                        try {
                            // Missing or mistyped, the initially-playing flag reads as false.
                            value = (Boolean) arguments.get("KEY_DETAIL_MUSIC_INITIALLY_PLAYING");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value != null ? value : fallback;
                }
            case 2:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    String value = null;
                    if (arguments != null) {
                        try {
                            // A non-String workout id is swallowed the same way and comes back as
                            // "".
                            value = (String) arguments.get("KEY_WORKOUT_ID");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value == null ? "" : value;
                }
            case 3:
                {
                    // Integer keys default to 0, so an absent workout type and a stored 0 give the
                    // same result.
                    Integer fallback = 0;
                    BaseBundle arguments = this.fragment.getArguments();
                    Integer value = null;
                    if (arguments != null) {
                        try {
                            value = (Integer) arguments.get("KEY_WORKOUT_TYPE");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    // Autoboxed Integer is returned. A caller with T as Integer gets 0 when the
                    // key is absent.
                    return value != null ? value : fallback;
                }
            case 4:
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
            case 5:
                {
                    Integer fallback = 0;
                    BaseBundle arguments = this.fragment.getArguments();
                    Integer value = null;
                    if (arguments != null) {
                        try {
                            // Only an Integer passes. A round stored as a Long or a String becomes
                            // 0.
                            value = (Integer) arguments.get("KEY_WORKOUT_ROUND");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value != null ? value : fallback;
                }
            case 6:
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
                    // The key isNeedVip is matched exactly, because bundle lookups are
                    // case-sensitive.
                    Boolean fallback = Boolean.FALSE;
                    BaseBundle arguments = this.fragment.getArguments();
                    Boolean value = null;
                    if (arguments != null) {
                        try {
                            value = (Boolean) arguments.get("isNeedVip");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return value != null ? value : fallback;
                }
            // Any variant outside 0 to 9, including negative numbers, reads the scene key.
            default:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    String value = null;
                    if (arguments != null) {
                        try {
                            value = (String) arguments.get("KEY_SCENE");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    // An absent or non-String scene gives "".
                    return value == null ? "" : value;
                }
        }
    }
}
