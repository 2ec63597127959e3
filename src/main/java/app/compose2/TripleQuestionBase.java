/*
 * A Question2 base that fixes the kind to "TripleQuestion" while getLabel returns each subclass's
 * own label.
 */
package app.compose2;

public abstract class TripleQuestionBase extends Question2 {
    public final String label3;

    public TripleQuestionBase(String label3) {
        super("TripleQuestion");
        this.label3 = label3;
    }

    @Override
    public final String getLabel() {
        return this.label3;
    }
}
