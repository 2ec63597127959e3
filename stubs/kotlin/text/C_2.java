// Library name: Kotlin's StringsKt (take, drop) under its short name, for Kotlin callers.
package kotlin.text;

public final class C_2 {
    private C_2() {}

    /** The first n characters of text. */
    public static String x(int n, String text) { return StringsKt.take(text, n); }

    /** text without its first n characters. */
    public static String v(int n, String text) { return StringsKt.drop(text, n); }
}
