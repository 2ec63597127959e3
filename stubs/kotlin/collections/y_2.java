// Library name: Kotlin's CollectionsKt under its short name, for Kotlin callers (no Kotlin file may
// be declared in a kotlin package); each member hands on to the real function. j takes one array
// or two and more elements, as its callers pass them.
package kotlin.collections;

import java.util.List;

public final class y_2 {
    private y_2() {}

    public static <T> List<T> j(T[] elements) { return CollectionsKt.listOf(elements); }

    @SafeVarargs
    public static <T> List<T> j(T first, T second, T... rest) {
        List<T> list = CollectionsKt.mutableListOf(first, second);
        CollectionsKt.addAll(list, rest);
        return list;
    }

    @SafeVarargs
    public static <T> List<T> k(T... elements) { return CollectionsKt.mutableListOf(elements); }

    public static <T> List<T> f(T[] elements) { return CollectionsKt.arrayListOf(elements); }

    public static <T> int i(List<? extends T> list) { return CollectionsKt.getLastIndex(list); }
}
