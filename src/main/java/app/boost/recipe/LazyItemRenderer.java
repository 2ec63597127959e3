/*
 * Draws one ingredient row of a lazy list. It is called with an item scope, an index, a composer
 * and changed flags, and it looks up the ingredient at that index and shows it with
 * ComposeWidgetsKt.TextBlock. The quantity shown is multiplied by the current value of the shared
 * count state, so changing that count changes every row. An EdgeLineDrawer made from offset and
 * seed is remembered in the composer and reused across recompositions.
 */
package app.boost.recipe;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyItemRenderer implements Pb.d_2 {
    public final List items;
    public final long seed;
    public final float offset;
    public final androidx.compose.runtime.State countState;

    public LazyItemRenderer(List list, long j, float f, androidx.compose.runtime.State mutableStateHolder) {
        this.items = list;
        this.seed = j;
        this.offset = f;
        this.countState = mutableStateHolder;
    }

    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        // a_2 is Kotlin's typealias of foundation's LazyItemScope, which Java can't see.
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Mask 6 holds the item scope's flags. If neither bit is set yet, the composer is asked
        // whether the scope changed, which adds 4 if it did and 2 if not. The same is done below
        // with mask 48 and the values 32 or 16 for the index.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(item) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The second argument to O is false only when the flags masked with 147 equal exactly 146.
        // When O returns false, the whole row group is skipped.
        if (M0.ComposerMembersKt.O(composer, intValue2 & 1, (intValue2 & 147) != 146)) {
            Recipe.Ingredient ingredient = (Recipe.Ingredient) this.items.get(intValue);
            composer.startReplaceGroup(2111285776);
            float padding = 20;
            androidx.compose.ui.Modifier baseModifier = androidx.compose.foundation.layout.d_2.c(com.bumptech.glide.d_2.h0(androidx.compose.ui.Modifier.Companion, padding, 0.0f, padding, 0.0f, 10), 1.0f);
            Object rememberedValue = composer.rememberedValue();
            // On the first pass the slot holds M0.m_2.a, so a new drawer is made and stored. Later
            // passes get the stored drawer back, so later changes to offset or seed are not picked
            // up.
            if (rememberedValue == M0.m_2.a) {
                rememberedValue = new EdgeLineDrawer(this.offset, this.seed);
                composer.updateRememberedValue(rememberedValue);
            }
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.draw.a_2.c(baseModifier, (Function1) rememberedValue);
            float paddingVal = 18;
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.a_2.m(modifier, paddingVal, 14, paddingVal, 0.0f, 8);
            String ingredient2 = ingredient.getIngredient();
            // A null name or unit becomes an empty string, so TextBlock never receives null text.
            if (ingredient2 == null) {
                ingredient2 = "";
            }
            // For example, a quantity of 1.5 with a count of 4 shows 6.0.
            float quantity = ingredient.getQuantity() * ((Number) this.countState.getValue()).intValue();
            String unit = ingredient.getUnit();
            if (unit == null) {
                unit = "";
            }
            ComposeWidgetsKt.TextBlock(ingredient2, quantity, unit, modifier2, composer, 0);
            M0.ComposerMembersKt.p(composer, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
