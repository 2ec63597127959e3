/*
 * Question with five GuideSelection options and an int titleRes, all held in the HIPS_TYPE
 * constant; equals, hashCode and toString depend only on the class.
 */
package app.compose2;

import app.guide5.GuideSelection;

import java.util.List;

public final class QuestionHipsType extends Question {
    /**
     * The first option uses the same first int and Normal answer as the first options of the belly
     * and leg questions; the other options have their own ints.
     */
    public static final QuestionHipsType HIPS_TYPE = new QuestionHipsType("HipsType", kotlin.collections.CollectionsKt.listOf(new GuideSelection[]{new GuideSelection(2131951875, 2131231088, "Normal"), new GuideSelection(2131951870, 2131231089, "Flat"), new GuideSelection(2131951871, 2131231090, "Saggy"), new GuideSelection(2131951869, 2131231091, "Double"), new GuideSelection(2131951868, 2131231092, "Bubble")}), 2131951877);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof QuestionHipsType);
    }

    @Override
    public final int hashCode() {
        return -768492612;
    }

    @Override
    public final String toString() {
        return "QuestionHipsType";
    }

    public QuestionHipsType(String str, List list, int i) {
        super(str, list, i);
    }
}
