/*
 * Replays one of four composable calls with arguments captured at construction. Each constructor
 * fixes classId from 0 to 3 and spreads its values over three shared Object slots plus fraction
 * and number. invoke casts the slots back to the types that variant's constructor stored and calls
 * the matching composable with the incoming Composer. invoke's second argument is ignored.
 */
package app.guide3;

import androidx.compose.animation.core.Animatable;
import app.activities2.SettingsViewModel;
import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.workout2.WorkoutComposables;
import app.util11.SharedUtils;
import app.util8.AppHelpers;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for four composables; classId selects which one is called again.
public final class ThemedContentLambda implements Function2 {
    public final int classId;
    /**
     * Slot contents by classId, as subject, primary and secondary: 0 holds Modifier, String,
     * String; 1 holds Function0, String, String; 2 holds SettingsViewModel, Animatable, Function0;
     * 3 holds Modifier, Function0, ColorFilter. Any mismatch throws ClassCastException in invoke.
     */
    public final Object subject;
    public final float fraction;
    public final Object primary;
    public final Object secondary;
    /**
     * For variants 1 to 3 this is the changed mask. For variant 0 it is passed to PlanStatItem as
     * that call's second argument instead.
     */
    public final int number;

    public ThemedContentLambda(Modifier modifier2, float f_2, Function0 function0, ColorFilter colorFilterLambda, int i) {
        this.classId = 3;
        this.subject = modifier2;
        this.fraction = f_2;
        this.primary = function0;
        this.secondary = colorFilterLambda;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Modifier modifier = (Modifier) this.subject;
                String str = (String) this.primary;
                String str2 = (String) this.secondary;
                Composer composer = (Composer) obj;
                // Variant 0 passes a fixed mask of 1 rather than a stored one.
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                SharedUtils.PlanStatItem(modifier, this.number, str, str2, this.fraction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) this.primary;
                String str4 = (String) this.secondary;
                Function0 function0 = (Function0) this.subject;
                Composer composer2 = (Composer) obj;
                // Bit 0 is ORed in before updateChangedFlags, so a stored 2 becomes 3; variants 2
                // and 3 do the same.
                int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(this.number | 1);
                WorkoutComposables.ProgressBarRow(str3, str4, this.fraction, function0, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.subject;
                Animatable animatedFloat = (Animatable) this.primary;
                Function0 function02 = (Function0) this.secondary;
                Composer composer3 = (Composer) obj;
                int updateChangedFlags3 = ComposeRuntime.updateChangedFlags(this.number | 1);
                AppHelpers.showFooter(settingsViewModel, animatedFloat, this.fraction, function02, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = (Modifier) this.subject;
                Function0 function03 = (Function0) this.primary;
                ColorFilter colorFilterLambda = (ColorFilter) this.secondary;
                Composer composer4 = (Composer) obj;
                int updateChangedFlags4 = ComposeRuntime.updateChangedFlags(this.number | 1);
                android.support.v4.media.session.a_2.d(modifier2, this.fraction, function03, colorFilterLambda, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * In variant 0, number holds the int that goes to PlanStatItem, not a changed mask.
     */
    public ThemedContentLambda(Modifier modifier2, int i, String str, String str2, float f_2, int i_2) {
        this.classId = 0;
        this.subject = modifier2;
        this.number = i;
        this.primary = str;
        this.secondary = str2;
        this.fraction = f_2;
    }

    /**
     * In variant 1 the Function0 goes into subject, which leaves primary and secondary for the two
     * Strings that ProgressBarRow takes first.
     */
    public ThemedContentLambda(String str, String str2, float f_2, Function0 function0, int i) {
        this.classId = 1;
        this.primary = str;
        this.secondary = str2;
        this.fraction = f_2;
        this.subject = function0;
        this.number = i;
    }

    /**
     * Constructor for variant 2: subject is the view model, primary is the Animatable, and
     * secondary is the Function0.
     */
    public ThemedContentLambda(SettingsViewModel settingsViewModel, Animatable animatedFloat, float f_2, Function0 function0, int i) {
        this.classId = 2;
        this.subject = settingsViewModel;
        this.primary = animatedFloat;
        this.fraction = f_2;
        this.secondary = function0;
        this.number = i;
    }
}
