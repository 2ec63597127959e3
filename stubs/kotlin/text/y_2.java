// Library name: Kotlin's StringsKt (replace) under its short name, for Kotlin callers.
package kotlin.text;

public final class y_2 {
    private y_2() {}

    /** Every oldValue in text replaced by newValue, case-sensitive. */
    public static String l(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
