/*
 * A Question2 base whose kind is always "Transition", while getLabel returns the label each
 * subclass passes in.
 */
package app.compose2;

public abstract class TransitionBase extends Question2 {
    public final String label2;

    public TransitionBase(String label2) {
        super("Transition");
        this.label2 = label2;
    }

    @Override
    public final String getLabel() {
        return this.label2;
    }
}
