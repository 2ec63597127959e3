/*
 * Stores every argument of one composable call and replays that call when invoke receives a
 * Composer; invoke's second argument is ignored. Each of the two constructors fixes classId, and
 * classId decides which stored fields feed which composable.
 */
package app.guide3;

import app.json.AppUtils;
import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.util.UiHelpers;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for two composables; classId selects which one is called again.
public final class SectionContentLambda implements Function2 {
    /**
     * Set only by the constructors: the form taking a List selection and a List extra sets 1, and
     * the form taking a Set and a Function0 sets 0.
     */
    public final int classId;
    public final Modifier modifier;
    public final List items;
    /**
     * Typed as Collection so it can hold the Set used by classId 0 or the List used by classId 1;
     * extra likewise holds either a Function0 or a List.
     */
    public final Collection selection;
    /**
     * number and flags swap roles by classId. For 0, number is the changed mask and flags the
     * trailing int. For 1, number is a plain int argument to the picker and flags is the changed
     * mask.
     */
    public final int number;
    public final boolean enabled;
    public final Object extra;
    public final Function1 callback;
    public final int flags;

    public SectionContentLambda(Modifier modifier2, List list, List list2, int i, boolean z, List list3, Function1 function1, int i_2) {
        this.classId = 1;
        this.modifier = modifier2;
        this.items = list;
        this.selection = list2;
        this.number = i;
        this.enabled = z;
        this.extra = list3;
        this.callback = function1;
        this.flags = i_2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Set set = (Set) this.selection;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) obj;
                // Bit 0 is ORed into the stored mask before updateChangedFlags, so 4 becomes 5;
                // case 1 does the same with flags.
                AppUtils.renderInjuredAreas(this.modifier, this.items, set, this.enabled, this.callback, function0, composer, ComposeRuntime.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
            default:
                List list = (List) this.selection;
                List list2 = (List) this.extra;
                Composer composer2 = (Composer) obj;
                UiHelpers.TimeWheelPicker(this.modifier, this.items, list, this.number, this.enabled, list2, this.callback, composer2, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public SectionContentLambda(Modifier modifier2, List list, Set set, boolean z, Function1 function1, Function0 function0, int i, int i_2) {
        this.classId = 0;
        this.modifier = modifier2;
        this.items = list;
        this.selection = set;
        this.enabled = z;
        this.callback = function1;
        this.extra = function0;
        this.number = i;
        this.flags = i_2;
    }
}
