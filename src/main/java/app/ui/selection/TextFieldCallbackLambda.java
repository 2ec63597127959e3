/*
 * Three no-argument callbacks on one TextFieldState, picked by kind: the negated cursorVisible
 * flag, a select-all action, or the optional dismiss request.
 */
package app.ui.selection;

import app.dispatch2.TextColor;
import app.dispatch2.TextLayoutBuilder;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldCallbackLambda implements Function0 {
    public final int kind;
    public final TextFieldState owner;

    public TextFieldCallbackLambda(TextFieldState textFieldState, int kind) {
        this.kind = kind;
        this.owner = textFieldState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!this.owner.cursorVisible);
            case 1:
                TextFieldState state = this.owner;
                // Keeps the text and sets the selection to the whole of it. For example, "hello"
                // gives range(0, 5), and empty text gives range(0, 0).
                TextFieldValue selectorState = TextFieldState.createValue(state.getValue().getAnnotatedString(),
                        TextLayoutBuilder.range(0, state.getValue().getAnnotatedString().getText().length()));
                // The owner's listener receives the new value before the owner's own cursorOffset
                // and selectionState are updated from it.
                state.onValueChange.invoke(selectorState);
                long selection = TextFieldState.selectionOf(selectorState);
                state.cursorOffset = new TextColor(selection);
                state.selectionState = TextFieldState.copyValue(state.selectionState, null, selection, 5);
                state.updateSelectionMode(true);
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.owner.onDismissRequest;
                // Without a dismiss listener this branch does nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
