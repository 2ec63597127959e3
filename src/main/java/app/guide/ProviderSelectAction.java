/*
 * Click callback for choosing a provider: kind 0 records the first DialogAction constant in
 * selectedProvider, and any other kind records the second. Both paths then read the flag in
 * accountState. When it is false, they make dialogVisible true and do not call onSelected; when it
 * is true, they call onSelected directly.
 */
package app.guide;

import email.DialogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSelectAction implements Function0 {
    public final int kind;
    public final Function0 onSelected;
    public final androidx.compose.runtime.MutableState selectedProvider;
    public final androidx.compose.runtime.MutableState accountState;
    public final androidx.compose.runtime.MutableState dialogVisible;


    public ProviderSelectAction(Function0 function0, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, int i) {
        kind = i;
        onSelected = function0;
        selectedProvider = mutableState;
        accountState = mutableState2;
        dialogVisible = mutableState3;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Unit unit=Unit.INSTANCE;
        androidx.compose.runtime.MutableState accountState= this.accountState;
        Function0 function0= onSelected;
        androidx.compose.runtime.MutableState dialogVisible= this.dialogVisible;
        androidx.compose.runtime.MutableState selectedProvider= this.selectedProvider;
        switch (i) {
            case 0: {
                // The provider is stored before the flag is checked, so whichever path follows,
                // dialog or onSelected, already sees the new choice.
                selectedProvider.setValue(DialogAction.Google);
                if(!AuthScreens.getFlagValue(accountState)) {
                    AuthScreens.setFlagValue(dialogVisible, true);
                }else {
                    function0.invoke();
                }
                return unit;
            }
        }
        // Reached by every kind except 0.
        selectedProvider.setValue(DialogAction.Facebook);
        if(!AuthScreens.getFlagValue(accountState)) {
            AuthScreens.setFlagValue(dialogVisible, true);
        }else{
            function0.invoke();
        }
        return unit;
    }
}
