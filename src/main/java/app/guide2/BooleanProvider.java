package app.guide2;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.gestures.ScrollableState;

public final class BooleanProvider implements Function0 {
    public final ScrollableState owner;
    public final int mode;

    public BooleanProvider(ScrollableState owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    /**
     * Reads whether the ruler is scrolling on every call, never caching; both modes behave alike.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.owner.isScrollInProgress());
            default:
                return Boolean.valueOf(this.owner.isScrollInProgress());
        }
    }
}
