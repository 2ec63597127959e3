/*
 * Four-option Question: LEG_TYPE lists Normal, X, O and XO answers, each a GuideSelection of two
 * ints and a string, with its own int titleRes.
 */
package app.compose2;

import app.guide5.GuideSelection;

import java.util.List;

public final class QuestionLegType extends Question {
    /**
     * This list has four entries, so options.size() is 4 here but 5 for the belly and hips
     * questions.
     */
    public static final QuestionLegType LEG_TYPE = new QuestionLegType("LegType", kotlin.collections.CollectionsKt.listOf(new GuideSelection[]{new GuideSelection(2131951875, 2131231126, "Normal"), new GuideSelection(2131951873, 2131231129, "X"), new GuideSelection(2131951872, 2131231127, "O"), new GuideSelection(2131951874, 2131231128, "XO")}), 2131951878);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof QuestionLegType);
    }

    @Override
    public final int hashCode() {
        return -339269878;
    }

    @Override
    public final String toString() {
        return "QuestionLegType";
    }

    public QuestionLegType(String str, List list, int i) {
        super(str, list, i);
    }
}
