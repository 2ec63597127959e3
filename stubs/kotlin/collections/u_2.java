// Library name: Kotlin's ArraysKt (JVM part) under its short name: p fills an array.
package kotlin.collections;

public final class u_2 {
    private u_2() {}

    public static <T> void p(T[] array, T element) { java.util.Arrays.fill(array, element); }
}
