/*
 * Wraps a list as a Function1 over indexes: invoke turns its argument into an int and fetches that
 * element from items. Every kind, 0 to 26 and the default, runs the same steps. invoke returns
 * null whatever the element is, so a caller gets null back when the index is in range and an
 * exception when it is not.
 */
package app.screens;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexLambda implements Function1 {
    public final int kind;
    /**
     * Kept by reference as passed in, so later changes to the list are seen by invoke.
     */
    public final List items;

    public ListIndexLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        switch (kind) {
            // Any Number is accepted and narrowed by intValue; for example, 2L gives index 2. With
            // a three-element list, index 2 fetches the last element and null is returned. Index 3
            // or -1 makes List.get throw IndexOutOfBoundsException, and a null argument throws
            // NullPointerException.
            case 0: i = ((Number) obj).intValue(); items.get(i); break;
            case 1: i = ((Number) obj).intValue(); items.get(i); break;
            case 2: i = ((Number) obj).intValue(); items.get(i); break;
            case 3: i = ((Number) obj).intValue(); items.get(i); break;
            case 4: i = ((Number) obj).intValue(); items.get(i); break;
            case 5: i = ((Number) obj).intValue(); items.get(i); break;
            case 6: i = ((Number) obj).intValue(); items.get(i); break;
            case 7: i = ((Number) obj).intValue(); items.get(i); break;
            case 8: i = ((Number) obj).intValue(); items.get(i); break;
            case 9: i = ((Number) obj).intValue(); items.get(i); break;
            case 10: i = ((Number) obj).intValue(); items.get(i); break;
            case 11: i = ((Number) obj).intValue(); items.get(i); break;
            case 12: i = ((Number) obj).intValue(); items.get(i); break;
            case 13: i = ((Number) obj).intValue(); items.get(i); break;
            case 14: i = ((Number) obj).intValue(); items.get(i); break;
            case 15: i = ((Number) obj).intValue(); items.get(i); break;
            case 16: i = ((Number) obj).intValue(); items.get(i); break;
            case 17: i = ((Number) obj).intValue(); items.get(i); break;
            case 18: i = ((Number) obj).intValue(); items.get(i); break;
            case 19: i = ((Number) obj).intValue(); items.get(i); break;
            case 20: i = ((Number) obj).intValue(); items.get(i); break;
            case 21: i = ((Number) obj).intValue(); items.get(i); break;
            case 22: i = ((Number) obj).intValue(); items.get(i); break;
            case 23: i = ((Number) obj).intValue(); items.get(i); break;
            case 24: i = ((Number) obj).intValue(); items.get(i); break;
            case 25: i = ((Number) obj).intValue(); items.get(i); break;
            case 26: i = ((Number) obj).intValue(); items.get(i); break;
            default: i = ((Number) obj).intValue(); items.get(i); break;
        }
        // The fetched element is not returned; the result is always null.
        return null;
    }
}
