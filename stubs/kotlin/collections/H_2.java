// Library name: Kotlin's EmptyList (internal to Kotlin) as Kotlin callers read it: H_2.a.
package kotlin.collections;

import java.util.List;

public final class H_2 {
    private H_2() {}

    public static final List<Object> a = CollectionsKt.emptyList();
}
