/*
 * Holds the arguments for one of four Compose components and draws it later when called with a
 * Composer and an int. The constructor used fixes mode: (enabled, onAction, content, …) gives 3,
 * (modifier, changed, content, …, defaults) gives 1, (modifier, content, enabled, …) gives 0, and
 * (modifier, enabled, selected, content, …) gives 2. invoke switches on mode, casts content to a
 * String for modes 0 to 2 or to a Function0 for mode 3, and passes the stored fields through.
 */
package app.auth.form;

import M0.b_2;


import app.review3.ShareScreenComponents;
import app.guide2.ComponentsKt;
import app.helpers2.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {
    /**
     * Set only by the constructors and never changed, so each instance always draws the same
     * component.
     */
    public final int mode;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    /**
     * Kept as Object because its type depends on mode: a String in modes 0 to 2 and a Function0 in
     * mode 3.
     */
    public final Object content;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onAction;

    public DeferredComposable(boolean enabled, Function0 onAction, Function0 content, androidx.compose.ui.Modifier modifier, boolean selected, int changed) {
        this.mode = 3;
        this.enabled = enabled;
        this.onAction = onAction;
        this.content = content;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer and obj2 an Integer; the Integer value itself is never read.
        switch (this.mode) {
            case 0:
                String str = (String) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Passes changed with its lowest bit set through b_2.C, unlike mode 1, which
                // passes a fixed value.
                AppHelpers.ToggleRow(b_2.C(this.changed | 1), composer, this.modifier, str, this.onAction, this.enabled, this.selected);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) this.content;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Mode 1 passes a fixed 7 through b_2.C and hands changed on as a separate
                // argument, not merged into the flags.
                int flags = b_2.C(7);
                ComponentsKt.InfoRow(this.modifier, this.changed, str2, this.enabled, this.selected, this.onAction, composer2, flags);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) this.content;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ComponentsKt.NoticeCard(b_2.C(this.changed | 1), composer3, this.modifier, str3, this.onAction, this.enabled, this.selected);
                return Unit.INSTANCE;
            // Reached only for mode 3, the only mode whose content is a Function0; a String here
            // would fail the cast.
            default:
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                int changedFlags = this.changed;
                Function0 function0 = (Function0) this.content;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ShareScreenComponents.sharePageLayout(b_2.C(changedFlags | 1), composer4, modifier2, this.onAction, function0, this.enabled, this.selected);
                return Unit.INSTANCE;
        }
    }

    /**
     * Gives mode 1; the trailing defaults argument is not stored in any field.
     */
    public DeferredComposable(androidx.compose.ui.Modifier modifier, int changed, String content, boolean enabled, boolean selected, Function0 onAction, int defaults) {
        this.mode = 1;
        this.modifier = modifier;
        this.changed = changed;
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.onAction = onAction;
    }

    /**
     * Gives mode 0, with content drawn as the text of the toggle row.
     */
    public DeferredComposable(androidx.compose.ui.Modifier modifier, String content, boolean enabled, boolean selected, Function0 onAction, int changed) {
        this.mode = 0;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * Gives mode 2; its argument order differs from the mode 0 constructor only in where content
     * sits.
     */
    public DeferredComposable(androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected, String content, Function0 onAction, int changed) {
        this.mode = 2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.content = content;
        this.onAction = onAction;
        this.changed = changed;
    }
}
