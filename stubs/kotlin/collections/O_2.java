// Library name: Kotlin's MapsKt under its short name, for Kotlin callers (no Kotlin file may be
// declared in a kotlin package); each member hands on to the real function.
package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

public final class O_2 {
    private O_2() {}

    @SafeVarargs
    public static <K, V> Map<K, V> f(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }

    @SafeVarargs
    public static <K, V> Map<K, V> e(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mutableMapOf(pairs); }

    public static <K, V> Map<K, V> l(Map<? extends K, ? extends V> map) { return MapsKt.toMutableMap(map); }

    public static <K, V> Map<K, V> k(Map<? extends K, ? extends V> map) { return MapsKt.toMap(map); }

    public static <K, V> Map<K, V> c() { return MapsKt.emptyMap(); }
}
