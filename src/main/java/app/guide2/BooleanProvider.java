package app.guide2;

import kotlin.jvm.functions.Function0;

import gestures.ThemeContext;

public final class BooleanProvider implements Function0 {
    public final ThemeContext owner;
    public final int mode;

    public BooleanProvider(ThemeContext owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    /**
     * Reads isActive on every call, never caching; both modes behave alike.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.owner.isActive());
            default:
                return Boolean.valueOf(this.owner.isActive());
        }
    }
}
