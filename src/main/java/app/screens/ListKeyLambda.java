package app.screens;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The key function that a compiled LazyList items(list, key) call hands the scope: the key of the
 * element at the given index, through the caller's key function. Every kind does the same (like
 * ListIndexLambda, its content-type twin).
 */
public final class ListKeyLambda implements Function1 {
    public final int kind;
    public final Function1 key;
    public final List items;

    public ListKeyLambda(int kind, Function1 key, List items) {
        this.kind = kind;
        this.key = key;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return key.invoke(items.get(((Number) obj).intValue()));
    }
}
