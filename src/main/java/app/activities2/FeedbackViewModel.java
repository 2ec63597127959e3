/*
 * Holds Compose state for a feedback form: a FeedbackType result, an error slot, a budget text
 * field and a visibility flag, starting as null, null, empty text and false.
 */
package app.activities2;

import androidx.lifecycle.ViewModel;


import text.PackedTextFieldValueKt;

import workout2.FeedbackType;

public final class FeedbackViewModel extends ViewModel {
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableState errorState = M0.b_2.u(null);
    public final androidx.compose.runtime.MutableState budgetState = M0.b_2.u(PackedTextFieldValueKt.TextFieldState("", 0L, 7));
    public final androidx.compose.runtime.MutableState visibleState = M0.b_2.u(Boolean.FALSE);
    public boolean dirty;

    public FeedbackViewModel() {
        this.resultState = M0.b_2.u(null);
    }

    /**
     * Returns null until a FeedbackType is stored, since resultState starts as null.
     */
    public final FeedbackType getResult() {
        return (FeedbackType) this.resultState.getValue();
    }

    /**
     * visibleState starts as FALSE; a stored null would throw when unboxed.
     */
    public final boolean isExpanded() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }
}
