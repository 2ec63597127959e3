/*
 * Composable content lambda: invoke takes the Composer and an int flags value, and caseIndex,
 * fixed at construction, picks one of eight variants. Each variant converts the stored ProductInfo
 * to a SkuItemInfo, remembers two ProfileClickAction callbacks keyed on the ComposeView, and
 * passes them with a colour and two booleans to com.bumptech.glide.f_2.h. The variants differ only
 * in the modifier, the colour constant, the boolean pair, the action codes and the trailing
 * integers. When the composer allows skipping, skipToGroupEnd keeps the output of the previous
 * composition instead.
 */
package app.plan;

import androidx.compose.runtime.Composer;
import coil.request.ComposerDefaults;
import coil.request.EmptyMarker;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierCompanion;
import iap.ProductInfo;
import app.subscribe.SubscribeUtils;
import graphics.ColorValuesKt;
import profile.ui.ProfileClickAction;
import subscribe.SkuItemInfo;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 over a Composer and a boxed int, so an instance can be invoked as a
 * composable body; the int is read as a bitmask.
 */
public final class PlanContentLambda implements Function2 {
    /**
     * Chooses the branch: 0 to 6 each have their own case, and every other value, negatives
     * included, takes the default branch.
     */
    public final int caseIndex;
    /**
     * Converted to a SkuItemInfo each time a branch body runs; the converted value is not stored
     * in the composer.
     */
    public final ProductInfo viewModel;
    /**
     * Key for both remembered actions: a different view makes changed return true and forces fresh
     * ProfileClickAction instances.
     */
    public final ComposeView composeView;

    public PlanContentLambda(ProductInfo viewModel, ComposeView composeView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.composeView = composeView;
    }

    /**
     * Both outcomes of every branch return Unit.INSTANCE, so the return value carries nothing; all
     * the work is the calls made on the composer.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (caseIndex) {
            // The only branch that passes a modifier, built by
            // androidx.compose.foundation.layout.a_2.k from 10, 0F, 2 and the Modifier companion.
            // It is also the only branch whose first boolean is true, and it uses the PRIMARY
            // colour and action codes 2 and 3.
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;

                // Passes flags & 1 and whether the low two bits differ from 2: flags 2 gives 0 and
                // false, and flags 3 gives 1 and true. When shouldExecute returns false the body
                // is skipped.
                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = androidx.compose.foundation.layout.a_2.k(10, 0.0F, 2, ModifierCompanion.INSTANCE);
                    // Recomputed on every run of the body; only the two actions below are cached.
                    SkuItemInfo info = SubscribeUtils.toSkuItemInfo(this.viewModel);
                    long color = ColorValuesKt.PRIMARY;
                    ComposeView composeView = this.composeView;
                    // changed stores composeView in the next slot and reports whether it differs
                    // from the value stored by the last composition; paired with rememberedValue
                    // it acts as a remember keyed on the view.
                    boolean changedFirst = composer.changed(composeView);
                    Object firstValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;

                    // A new action is built only when the slot is still EMPTY, on the first
                    // composition, or when composeView changed. Otherwise the stored instance is
                    // reused and keeps its identity across recompositions.
                    if (changedFirst || firstValue == empty) {
                        firstValue = new ProfileClickAction(composeView, 2);
                        composer.updateRememberedValue(firstValue);
                    }

                    // The remembered value is cast back to Function0, so ProfileClickAction must
                    // implement Function0 for this cast to hold.
                    Function0 firstAction = (Function0) firstValue;
                    // Slots are read by position, so the two remember blocks must run in the same
                    // order and number on every composition of a branch; reordering them would
                    // hand each block the other's cached action.
                    boolean changedSecond = composer.changed(composeView);
                    Object secondValue = composer.rememberedValue();

                    if (changedSecond || secondValue == empty) {
                        secondValue = new ProfileClickAction(composeView, 3);
                        composer.updateRememberedValue(secondValue);
                    }

                    // Branches with the same boolean pair pass the same trailing integers: true
                    // and true go with 224262 and 4, false and true with 199680 and 21, and false
                    // and false with 3072 and 53.
                    com.bumptech.glide.f_2.h(modifier, info, 0.0F, color, true, true, firstAction, (Function0) secondValue, composer, 224262, 4);
                } else {
                    // Moves past the slots this group recorded, so the earlier output and both
                    // remembered actions stay as they were.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Null modifier, booleans false and true, PRIMARY colour, action codes 4 and 5.
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;

                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    SkuItemInfo info = SubscribeUtils.toSkuItemInfo(this.viewModel);
                    long color = ColorValuesKt.PRIMARY;
                    ComposeView composeView = this.composeView;
                    boolean changedFirst = composer.changed(composeView);
                    Object firstValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;

                    if (changedFirst || firstValue == empty) {
                        firstValue = new ProfileClickAction(composeView, 4);
                        composer.updateRememberedValue(firstValue);
                    }

                    Function0 firstAction = (Function0) firstValue;
                    boolean changedSecond = composer.changed(composeView);
                    Object secondValue = composer.rememberedValue();

                    if (changedSecond || secondValue == empty) {
                        secondValue = new ProfileClickAction(composeView, 5);
                        composer.updateRememberedValue(secondValue);
                    }

                    com.bumptech.glide.f_2.h(null, info, 0.0F, color, false, true, firstAction, (Function0) secondValue, composer, 199680, 21);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Null modifier, both booleans false, PRIMARY colour, action codes 6 and 7.
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;

                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    SkuItemInfo info = SubscribeUtils.toSkuItemInfo(this.viewModel);
                    long color = ColorValuesKt.PRIMARY;
                    ComposeView composeView = this.composeView;
                    boolean changedFirst = composer.changed(composeView);
                    Object firstValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;

                    if (changedFirst || firstValue == empty) {
                        firstValue = new ProfileClickAction(composeView, 6);
                        composer.updateRememberedValue(firstValue);
                    }

                    Function0 firstAction = (Function0) firstValue;
                    boolean changedSecond = composer.changed(composeView);
                    Object secondValue = composer.rememberedValue();

                    if (changedSecond || secondValue == empty) {
                        secondValue = new ProfileClickAction(composeView, 7);
                        composer.updateRememberedValue(secondValue);
                    }

                    // Cases 2, 4, 5 and 6 share this call shape; they differ only in colour and
                    // action codes.
                    com.bumptech.glide.f_2.h(null, info, 0.0F, color, false, false, firstAction, (Function0) secondValue, composer, 3072, 53);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // SECONDARY colour with booleans false and true. This is the only branch whose first
            // action takes the higher code, 9, and whose second takes the lower, 8.
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;

                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    SkuItemInfo info = SubscribeUtils.toSkuItemInfo(this.viewModel);
                    long color = ColorValuesKt.SECONDARY;
                    ComposeView composeView = this.composeView;
                    boolean changedFirst = composer.changed(composeView);
                    Object firstValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;

                    if (changedFirst || firstValue == empty) {
                        firstValue = new ProfileClickAction(composeView, 9);
                        composer.updateRememberedValue(firstValue);
                    }

                    Function0 firstAction = (Function0) firstValue;
                    boolean changedSecond = composer.changed(composeView);
                    Object secondValue = composer.rememberedValue();

                    if (changedSecond || secondValue == empty) {
                        secondValue = new ProfileClickAction(composeView, 8);
                        composer.updateRememberedValue(secondValue);
                    }

                    com.bumptech.glide.f_2.h(null, info, 0.0F, color, false, true, firstAction, (Function0) secondValue, composer, 199680, 21);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Same arguments as case 2 apart from the action codes, 10 and 11.
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;

                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    SkuItemInfo info = SubscribeUtils.toSkuItemInfo(this.viewModel);
                    long color = ColorValuesKt.PRIMARY;
                    ComposeView composeView = this.composeView;
                    boolean changedFirst = composer.changed(composeView);
                    Object firstValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;

                    if (changedFirst || firstValue == empty) {
                        firstValue = new ProfileClickAction(composeView, 10);
                        composer.updateRememberedValue(firstValue);
                    }

                    Function0 firstAction = (Function0) firstValue;
                    boolean changedSecond = composer.changed(composeView);
                    Object secondValue = composer.rememberedValue();

                    if (changedSecond || secondValue == empty) {
                        secondValue = new ProfileClickAction(composeView, 11);
                        composer.updateRememberedValue(secondValue);
                    }

                    com.bumptech.glide.f_2.h(null, info, 0.0F, color, false, false, firstAction, (Function0) secondValue, composer, 3072, 53);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // SECONDARY colour, both booleans false, action codes 12 and 13; case 6 differs from
            // it only in its codes.
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;

                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    SkuItemInfo info = SubscribeUtils.toSkuItemInfo(this.viewModel);
                    long color = ColorValuesKt.SECONDARY;
                    ComposeView composeView = this.composeView;
                    boolean changedFirst = composer.changed(composeView);
                    Object firstValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;

                    if (changedFirst || firstValue == empty) {
                        firstValue = new ProfileClickAction(composeView, 12);
                        composer.updateRememberedValue(firstValue);
                    }

                    Function0 firstAction = (Function0) firstValue;
                    boolean changedSecond = composer.changed(composeView);
                    Object secondValue = composer.rememberedValue();

                    if (changedSecond || secondValue == empty) {
                        secondValue = new ProfileClickAction(composeView, 13);
                        composer.updateRememberedValue(secondValue);
                    }

                    com.bumptech.glide.f_2.h(null, info, 0.0F, color, false, false, firstAction, (Function0) secondValue, composer, 3072, 53);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // SECONDARY colour, both booleans false, action codes 14 and 15.
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;

                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    SkuItemInfo info = SubscribeUtils.toSkuItemInfo(this.viewModel);
                    long color = ColorValuesKt.SECONDARY;
                    ComposeView composeView = this.composeView;
                    boolean changedFirst = composer.changed(composeView);
                    Object firstValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;

                    if (changedFirst || firstValue == empty) {
                        firstValue = new ProfileClickAction(composeView, 14);
                        composer.updateRememberedValue(firstValue);
                    }

                    Function0 firstAction = (Function0) firstValue;
                    boolean changedSecond = composer.changed(composeView);
                    Object secondValue = composer.rememberedValue();

                    if (changedSecond || secondValue == empty) {
                        secondValue = new ProfileClickAction(composeView, 15);
                        composer.updateRememberedValue(secondValue);
                    }

                    com.bumptech.glide.f_2.h(null, info, 0.0F, color, false, false, firstAction, (Function0) secondValue, composer, 3072, 53);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Reached by 7 and by any value outside 0 to 6; it uses the same colour and booleans
            // as case 1, with action codes 16 and 17.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;

                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    SkuItemInfo info = SubscribeUtils.toSkuItemInfo(this.viewModel);
                    long color = ColorValuesKt.PRIMARY;
                    ComposeView composeView = this.composeView;
                    boolean changedFirst = composer.changed(composeView);
                    Object firstValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;

                    if (changedFirst || firstValue == empty) {
                        firstValue = new ProfileClickAction(composeView, 16);
                        composer.updateRememberedValue(firstValue);
                    }

                    Function0 firstAction = (Function0) firstValue;
                    boolean changedSecond = composer.changed(composeView);
                    Object secondValue = composer.rememberedValue();

                    if (changedSecond || secondValue == empty) {
                        secondValue = new ProfileClickAction(composeView, 17);
                        composer.updateRememberedValue(secondValue);
                    }

                    // Trailing integers 199680 and 21, as in cases 1 and 3, which pass the same
                    // boolean pair.
                    com.bumptech.glide.f_2.h(null, info, 0.0F, color, false, true, firstAction, (Function0) secondValue, composer, 199680, 21);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
