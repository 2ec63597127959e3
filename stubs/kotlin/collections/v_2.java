// Library name: Kotlin's ArraysKt under its short name, for Kotlin callers: J toSet, H toList.
package kotlin.collections;

import java.util.List;
import java.util.Set;

public final class v_2 {
    private v_2() {}

    public static <T> Set<T> J(T[] elements) { return ArraysKt.toSet(elements); }

    public static <T> List<T> H(T[] elements) { return ArraysKt.toList(elements); }
}
