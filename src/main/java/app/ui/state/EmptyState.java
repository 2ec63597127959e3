/*
 * Singleton ItemsState whose items field gets a new empty ArrayDeque in the static initializer.
 */
package app.ui.state;

import kotlin.collections.ArrayDeque;
import app.animation.ItemsState;


public final class EmptyState extends ItemsState {
    public static final EmptyState INSTANCE;

    static {
        EmptyState emptyState = new EmptyState();
        emptyState.items = new ArrayDeque();
        INSTANCE = emptyState;
    }
}
