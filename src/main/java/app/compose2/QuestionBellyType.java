/*
 * Question with five GuideSelection options, each built from two ints and an answer string, plus
 * an int titleRes; all of it is fixed in the BELLY_TYPE constant when the class loads.
 */
package app.compose2;

import app.guide5.GuideSelection;

import java.util.List;

public final class QuestionBellyType extends Question {
    /**
     * listOf keeps the array order, so Normal is the first option and Hormonal the last.
     */
    public static final QuestionBellyType BELLY_TYPE = new QuestionBellyType("BellyType", kotlin.collections.CollectionsKt.listOf(new GuideSelection[]{new GuideSelection(2131951875, 2131231070, "Normal"), new GuideSelection(2131951864, 2131231071, "Alcohol"), new GuideSelection(2131951866, 2131231072, "Mommy"), new GuideSelection(2131951867, 2131231073, "Stressed"), new GuideSelection(2131951865, 2131231074, "Hormonal")}), 2131951876);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof QuestionBellyType);
    }

    @Override
    public final int hashCode() {
        return 2102676562;
    }

    @Override
    public final String toString() {
        return "QuestionBellyType";
    }

    public QuestionBellyType(String str, List list, int i) {
        super(str, list, i);
    }
}
