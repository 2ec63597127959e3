package app.ui.state;

import app.animation.ItemsState;

import kotlin.collections.r_2;

/**
 * Shared singleton whose items are set once, in the static block.
 */
public final class EmptyState extends ItemsState {
    public static final EmptyState INSTANCE;

    static {
        EmptyState emptyState = new EmptyState();
        emptyState.items = new r_2();
        INSTANCE = emptyState;
    }
}
