/*
 * Base for questions with options: the parent receives Question, while the subclass keeps its own
 * name for getLabel, a raw option list and an int titleRes.
 */
package app.compose2;

import java.util.List;

public abstract class Question extends Question2 {
    public final String questionName;
    public final List options;
    public final int titleRes;

    public Question(String str, List list, int i) {
        super("Question");
        this.questionName = str;
        this.options = list;
        this.titleRes = i;
    }

    @Override
    public final String getLabel() {
        return this.questionName;
    }
}
