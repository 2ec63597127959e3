/*
 * Runs one of three row composables again with the same ten captured arguments when invoked with a
 * Composer and an Integer: kind 0 calls SharedUtils.StatRow, kind 1 WorkoutComposables.MetricItem,
 * and any other kind BillingComposables.InfoRow. The changed flags are the stored value with its
 * lowest bit set, and the Integer argument is only checked for null.
 */
package app.callback;

import app.billing.BillingComposables;

import app.ui.workout2.WorkoutComposables;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util11.SharedUtils;

import coil.request.ComposeRuntime;

public final class ProfileScreenRender implements Function2 {
    public final boolean accountStateA;
    public final long accountStateB;
    public final String accountStateC;
    public final String accountStateD;
    public final String accountStateE;
    public final String accountStateF;
    public final String accountStateG;
    public final Modifier accountStateH;
    public final Function0 accountStateI;
    public final int accountStateJ;
    public final int changedFlags;
    public final int kind;

    /**
     * Parameters map to fields as modifier2 to H, str to C, j to B, i to J, str2 to str5 to D to
     * G, z to A and function0 to I; every call passes them back in this same order. i2 is the
     * changed bits and i3 the kind.
     */
    public ProfileScreenRender(Modifier modifier2, String str, long j, int i, String str2, String str3, String str4, String str5, boolean z, Function0 function0, int i2, int i3) {
        this.kind = i3;
        this.accountStateH = modifier2;
        this.accountStateC = str;
        this.accountStateB = j;
        this.accountStateJ = i;
        this.accountStateD = str2;
        this.accountStateE = str3;
        this.accountStateF = str4;
        this.accountStateG = str5;
        this.accountStateA = z;
        this.accountStateI = function0;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 or 1, including negative values, falls through to InfoRow.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets the lowest bit: changedFlags 0 gives 1, 48 gives 49, and 49
                // stays 49.
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                SharedUtils.StatRow(this.accountStateH, this.accountStateC, this.accountStateB, this.accountStateJ, this.accountStateD, this.accountStateE, this.accountStateF, this.accountStateG, this.accountStateA, this.accountStateI, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                WorkoutComposables.MetricItem(this.accountStateH, this.accountStateC, this.accountStateB, this.accountStateJ, this.accountStateD, this.accountStateE, this.accountStateF, this.accountStateG, this.accountStateA, this.accountStateI, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = this.changedFlags;
                int updateChangedFlags3 = ComposeRuntime.updateChangedFlags(i | 1);
                BillingComposables.InfoRow(this.accountStateH, this.accountStateC, this.accountStateB, this.accountStateJ, this.accountStateD, this.accountStateE, this.accountStateF, this.accountStateG, this.accountStateA, this.accountStateI, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
