/*
 * Supplies a handle offset by calling owner.getHandlePosition on every request; with isStart false
 * it reports the end handle.
 */
package app.ui.selection;

public final class SelectionStartOffsetSource implements SelectionOffsetSource {
    public final TextFieldState owner;
    public final boolean isStart;

    public SelectionStartOffsetSource(TextFieldState textFieldState, boolean isStart) {
        this.owner = textFieldState;
        this.isStart = isStart;
    }

    @Override
    public final long getOffset() {
        return this.owner.getHandlePosition(this.isStart);
    }
}
