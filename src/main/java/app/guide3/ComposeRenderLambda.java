/*
 * One callback class covers three composable calls, chosen by variant: 0 renders
 * BodyTypeContent.BodyTypeSelector, 1 calls ComposeActionButtons on an AchievementGetFragment, and
 * any other value renders ComposeUtils.SurfaceWithDefaults. The six Object fields are untyped
 * slots whose meaning depends on the variant. invoke casts them by position, so the objects given
 * to the constructor must match the types the chosen branch expects. Only the enabled flag, the
 * onChange callback and the changed value keep the same role in every branch.
 */
package app.guide3;

import achievement.Achievement;
import app.form2.ComposeUtils;
import achievement.ui.AchievementGetFragment;
import body.BodyTypeContent;
import layout.ContextMenuState;
import layout.LayoutState;
import profile.BodyType;
import profile.Gender;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import state.StateValueHolder;
import surface.SurfaceParams;
import ui.AlignmentSpec;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderLambda implements Function2 {
    // Selects which composable this shared callback renders.
    public final int variant;
    public final Object target;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function1 onChange;
    public final Object fifth;
    public final int changed;

    /**
     * Typed constructor for the BodyTypeSelector branch: it fixes variant at 0 and stores the
     * Function0 in the fifth slot, where case 0 casts it back.
     */
    public ComposeRenderLambda(Modifier modifier2, boolean z, List list, BodyType bodyType, BodyType bodyType2, Gender gender, Function1 function1, Function0 function0, int i) {
        this.variant = 0;
        this.target = modifier2;
        this.enabled = z;
        this.first = list;
        this.second = bodyType;
        this.third = bodyType2;
        this.fourth = gender;
        this.onChange = function1;
        this.fifth = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int i = this.changed;
        Object obj3 = this.fifth;
        Object obj4 = this.fourth;
        Object obj5 = this.third;
        Object obj6 = this.second;
        Object obj7 = this.first;
        Object obj8 = this.target;
        // A mismatched slot throws ClassCastException at its cast. For example, the generic
        // constructor with variant 0 but a String in the fifth slot fails when that slot is cast
        // to Function0.
        switch (variant) {
            case 0: {
                Modifier modifier2 = (Modifier) obj8;
                List list = (List) obj7;
                BodyType bodyType = (BodyType) obj6;
                BodyType bodyType2 = (BodyType) obj5;
                Gender gender = (Gender) obj4;
                Function0 function0 = (Function0) obj3;
                Composer AppButton = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged = ComposeRuntime.changedFlags(i | 1);
                BodyTypeContent.BodyTypeSelector(modifier2, this.enabled, list, bodyType, bodyType2, gender, this.onChange, function0, AppButton, iChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                // Here target is the fragment that receives the call. The four String slots are
                // passed ahead of enabled and onChange, which is a different order from case 0.
                AchievementGetFragment fragment = (AchievementGetFragment) obj8;
                Achievement achievement = (Achievement) obj7;
                String str = (String) obj6;
                String str2 = (String) obj5;
                String str3 = (String) obj4;
                String str4 = (String) obj3;
                Composer t = (Composer) obj;
                ((Integer) obj2).getClass();
                int zero = AchievementGetFragment.ZERO;
                int iChanged2 = ComposeRuntime.changedFlags(i | 1);
                fragment.ComposeActionButtons(achievement, str, str2, str3, str4, this.enabled, this.onChange, t, iChanged2);
                return Unit.INSTANCE;
            }
            default: {
                // Any variant other than 0 or 1 lands here, including negatives. The slots are
                // read as surface parameters, layout state, context menu state, alignment and a
                // state holder.
                Modifier modifier2 = (Modifier) obj8;
                SurfaceParams surfaceParams = (SurfaceParams) obj7;
                LayoutState layoutState = (LayoutState) obj6;
                ContextMenuState contextMenuState = (ContextMenuState) obj5;
                AlignmentSpec alignmentSpec = (AlignmentSpec) obj4;
                StateValueHolder stateValueHolder = (StateValueHolder) obj3;
                Composer AppButton2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged3 = ComposeRuntime.changedFlags(i | 1);
                ComposeUtils.SurfaceWithDefaults(modifier2, surfaceParams, layoutState, contextMenuState, alignmentSpec, stateValueHolder, this.enabled, this.onChange, AppButton2, iChanged3);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor: the six Objects fill target and then first through fifth in order, i is
     * the changed value and i2 the variant, so i and i2 must not be swapped.
     */
    public ComposeRenderLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, boolean z, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.fifth = obj6;
        this.enabled = z;
        this.onChange = function1;
        this.changed = i;
    }
}
