/*
 * Click listener keyed by a variant number whose click callback and two private sheet helpers all
 * have empty bodies.
 */
package app.workout2;

import app.runtime.ClickListener;

public final class ClickHandler implements ClickListener {
    public final int variant;

    public ClickHandler(int variant) {
        this.variant = variant;
    }

    private final void hideSheet() {
    }

    private final void showSheet() {
    }

    @Override
    public final void onClick() {
        // No variant does anything here.
    }
}
