// Library name: Kotlin's EmptyCoroutineContext under its short name: g_2.a.
package kotlin.coroutines;

public final class g_2 {
    private g_2() {}

    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
