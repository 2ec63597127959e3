// Library name: Kotlin's MapsKt (JVM part) under its short name: b is mapOf(pair).
package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

public final class N_2 {
    private N_2() {}

    public static <K, V> Map<K, V> b(Pair<? extends K, ? extends V> pair) { return MapsKt.mapOf(pair); }
}
