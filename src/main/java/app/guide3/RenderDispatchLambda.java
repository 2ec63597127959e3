/*
 * One callback class covers twelve branches, chosen by variant. Each branch receives the captured
 * modifier, enabled flag, onValueChange and onAction callbacks plus two untyped slots, data and
 * value. The meaning of data and value changes with the variant: most branches read data as a List
 * of options and value as the currently chosen enum, while others read a Set, a Question with a
 * String, or a PlanViewModel with a second Function1. Two of the four constructors fix the variant
 * themselves and two take it as a parameter. A caller must therefore pair the variant with objects
 * of the types that branch casts to.
 */
package app.guide3;

import app.compose2.Question;
import app.helpers2.AppHelpers;
import app.plan.ui.PlanViewModel;
import app.ui.util.UiHelpers;
import app.ui2.ComposeUtils2;
import app.ui2.ComposeUtils;
import app.ui2.StringResources;
import daily.DailyLifeContent;
import profile.ActivityChoice;
import profile.ActivityLevel;
import profile.ActivityPreference;
import profile.BendLevel;
import profile.DailyLifeType;
import profile.ExerciseLevel;
import profile.Gender;
import profile.Intensity;
import profile.TrainingLevel;
import question.QuestionUi;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import training.TrainingLevelContent;
import androidx.compose.ui.Modifier;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderDispatchLambda implements Function2 {
    // Selects which composable this shared callback renders.
    public final int variant;
    public final Modifier modifier;
    public final Object data;
    public final boolean enabled;
    public final Object value;
    public final Function1 onValueChange;
    public final Function0 onAction;
    public final int changed;

    /**
     * Question constructor: fixes variant 9 and stores the Question in data and the String in
     * value, matching the casts in case 9.
     */
    public RenderDispatchLambda(Modifier modifier2, Question question, boolean z, String str, Function1 function1, Function0 function0, int i) {
        this.variant = 9;
        this.modifier = modifier2;
        this.data = question;
        this.enabled = z;
        this.value = str;
        this.onValueChange = function1;
        this.onAction = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts data and value itself, so a wrong pairing of variant and slot types
        // throws ClassCastException there. Every branch forces the low bit of changed before
        // conversion, so 8 becomes 9.
        switch (this.variant) {
            case 0: {
                // Variants 0 to 4, 7, 8 and 10 share one shape: data is the option List and value
                // the selected enum, both passed after modifier and enabled.
                List list = (List) this.data;
                ActivityLevel activityLevel = (ActivityLevel) this.value;
                Composer t = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged = ComposeRuntime.changedFlags(this.changed | 1);
                AppHelpers.ListContent(this.modifier, this.enabled, list, activityLevel, this.onValueChange, this.onAction, t, iChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) this.data;
                BendLevel bendLevel = (BendLevel) this.value;
                Composer t2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged2 = ComposeRuntime.changedFlags(this.changed | 1);
                ComposeUtils.PlanList(this.modifier, this.enabled, list, bendLevel, this.onValueChange, this.onAction, t2, iChanged2);
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) this.data;
                ActivityChoice activityChoice = (ActivityChoice) this.value;
                Composer t3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged3 = ComposeRuntime.changedFlags(this.changed | 1);
                ComposeUtils2.listContent(this.modifier, this.enabled, list, activityChoice, this.onValueChange, this.onAction, t3, iChanged3);
                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List) this.data;
                DailyLifeType dailyLifeType = (DailyLifeType) this.value;
                Composer t4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged4 = ComposeRuntime.changedFlags(this.changed | 1);
                DailyLifeContent.PurchaseContent(this.modifier, this.enabled, list, dailyLifeType, this.onValueChange, this.onAction, t4, iChanged4);
                return Unit.INSTANCE;
            }
            case 4: {
                List list = (List) this.data;
                TrainingLevel trainingLevel = (TrainingLevel) this.value;
                Composer t5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged5 = ComposeRuntime.changedFlags(this.changed | 1);
                TrainingLevelContent.StatusTabs(this.modifier, this.enabled, list, trainingLevel, this.onValueChange, this.onAction, t5, iChanged5);
                return Unit.INSTANCE;
            }
            case 5: {
                // Here data is a Set and value a Gender, and the enabled flag is passed after them
                // rather than before them as in the list branches.
                Set set = (Set) this.data;
                Gender gender = (Gender) this.value;
                Composer t6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged6 = ComposeRuntime.changedFlags(this.changed | 1);
                UiHelpers.FocusAreaList(this.modifier, set, gender, this.enabled, this.onValueChange, this.onAction, t6, iChanged6);
                return Unit.INSTANCE;
            }
            case 6: {
                // data is a List and value a Set; the call takes modifier, list, set and enabled
                // in that order.
                List list = (List) this.data;
                Set set = (Set) this.value;
                Composer AppButton = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged7 = ComposeRuntime.changedFlags(this.changed | 1);
                android.support.v4.media.session.a_2.c(this.modifier, list, set, this.enabled, this.onValueChange, this.onAction, AppButton, iChanged7);
                return Unit.INSTANCE;
            }
            case 7: {
                List list = (List) this.data;
                ExerciseLevel exerciseLevel = (ExerciseLevel) this.value;
                Composer t7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged8 = ComposeRuntime.changedFlags(this.changed | 1);
                // Variants 7 and 8 take the same list-and-enum arguments, with ExerciseLevel and
                // ActivityPreference values respectively.
                com.bumptech.glide.c_2.b(this.modifier, this.enabled, list, exerciseLevel, this.onValueChange, this.onAction, t7, iChanged8);
                return Unit.INSTANCE;
            }
            case 8: {
                List list = (List) this.data;
                ActivityPreference activityPreference = (ActivityPreference) this.value;
                Composer t8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged9 = ComposeRuntime.changedFlags(this.changed | 1);
                com.bumptech.glide.d_2.l(this.modifier, this.enabled, list, activityPreference, this.onValueChange, this.onAction, t8, iChanged9);
                return Unit.INSTANCE;
            }
            case 9: {
                // Question branch, reached through the Question constructor; value is the String
                // stored with it.
                Question question = (Question) this.data;
                String str = (String) this.value;
                Composer t9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged10 = ComposeRuntime.changedFlags(this.changed | 1);
                QuestionUi.QuestionContent(this.modifier, question, this.enabled, str, this.onValueChange, this.onAction, t9, iChanged10);
                return Unit.INSTANCE;
            }
            case 10: {
                List list = (List) this.data;
                Intensity intensity = (Intensity) this.value;
                Composer t10 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged11 = ComposeRuntime.changedFlags(this.changed | 1);
                AppHelpers.ListContentWithHeader(this.modifier, this.enabled, list, intensity, this.onValueChange, this.onAction, t10, iChanged11);
                return Unit.INSTANCE;
            }
            default: {
                // Any variant not matched above lands here, including 11 from the PlanViewModel
                // constructor and any negative value. value is read as a Function1 and passed
                // last, and onAction precedes onValueChange in this call.
                PlanViewModel planViewModel = (PlanViewModel) this.data;
                Function1 function1 = (Function1) this.value;
                Composer t11 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged12 = ComposeRuntime.changedFlags(this.changed | 1);
                StringResources.PlanContent(this.modifier, planViewModel, this.enabled, this.onAction, this.onValueChange, function1, t11, iChanged12);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * PlanViewModel constructor: fixes variant 11, stores function1 as onValueChange and
     * function12 in value. Swapping the two Function1 arguments therefore swaps their roles in
     * PlanContent.
     */
    public RenderDispatchLambda(Modifier modifier2, PlanViewModel planViewModel, boolean z, Function0 function0, Function1 function1, Function1 function12, int i) {
        this.variant = 11;
        this.modifier = modifier2;
        this.data = planViewModel;
        this.enabled = z;
        this.onAction = function0;
        this.onValueChange = function1;
        this.value = function12;
        this.changed = i;
    }

    /**
     * Collection constructor with a caller-chosen variant. It fits branches 5 and 6, where data is
     * a Set or List and value a Gender or Set. i is the changed value and i2 the variant.
     */
    public RenderDispatchLambda(Modifier modifier2, Collection collection, Object obj, boolean z, Function1 function1, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.data = collection;
        this.value = obj;
        this.enabled = z;
        this.onValueChange = function1;
        this.onAction = function0;
        this.changed = i;
    }

    /**
     * List-and-enum constructor for the list branches (0 to 4, 7, 8 and 10), where value is cast
     * to a specific enum type. i is the changed value and i2 the variant; for example, i2 = 3 with
     * a DailyLifeType value renders DailyLifeContent.PurchaseContent.
     */
    public RenderDispatchLambda(Modifier modifier2, boolean z, List list, Enum r4, Function1 function1, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.enabled = z;
        this.data = list;
        this.value = r4;
        this.onValueChange = function1;
        this.onAction = function0;
        this.changed = i;
    }
}
