/*
 * Renders one row of a lazy list. g takes the item scope, index, Composer and change flags, picks
 * a Top, Middle or Bottom cord-link position, and draws a workout cell or a sticker cell according
 * to the item's type. Workout rows keep three things across recompositions: a selected-workout
 * state, a click action and a SelectedItemCollector, which refreshes that state from the pages
 * map. The row itself comes from items by index, while keys only decides which index is last.
 */
package app.activitytemplate;

import kotlinx.coroutines.CoroutineScope;


import activity.template.ActivityTemplateConfig;
import activity.template.StickerData;

import app.item.Item;
import app.item.StickerItem;
import app.item.WorkoutItem;
import app.lambda.SnackbarHost;
import app.ui.lambda2.CordLinkItemsKt;
import app.ui.lambda2.CordLinkPosition;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListItemContent implements Pb.d_2 {

    public final List items;
    public final List keys;
    public final ActivityTemplateConfig config;
    public final int count;
    public final boolean enabled;
    public final Function1 onItemClick;
    public final CoroutineScope theme;
    public final SnackbarHost viewState;
    public final androidx.compose.runtime.State pages;
    public final Function1 onPageChange;

    public LazyListItemContent(List items, List keys,
                               ActivityTemplateConfig config, int count, boolean enabled,
                               Function1 onItemClick, CoroutineScope theme, SnackbarHost viewState,
                               androidx.compose.runtime.State pages, Function1 onPageChange) {
        this.items = items;
        this.keys = keys;
        this.config = config;
        this.count = count;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.theme = theme;
        this.viewState = viewState;
        this.pages = pages;
        this.onPageChange = onPageChange;
    }

    @Override
    public final Object g(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // When the caller has not set the mask-6 bits, they become 4 if the item scope changed and
        // 2 if not. The mask-48 bits get 32 or 16 the same way for the index. Example: flags 0,
        // with the scope changed and the index unchanged, gives 4 | 16 = 20.
        if ((flags & 6) == 0) {
            flags |= composer.changed(itemScope) ? 4 : 2;
        }

        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }

        // With flags 20, flags & 147 is 16, not 146, so the second argument is true. When O
        // returns false, the whole row is skipped through skipToGroupEnd.
        if (M0.ComposerMembersKt.O(composer, flags & 1, (flags & 147) != 146)) {
            Item item = (Item) this.items.get(index);
            composer.startReplaceGroup(863768524);
            CordLinkPosition position;
            // A one-item list gets Top, because index 0 is tested before the last-index check. An
            // index that is neither 0 nor the last index of keys gets Middle.
            if (index == 0) {
                position = CordLinkPosition.Top;
            } else if (index == kotlin.collections.CollectionsKt.getLastIndex(this.keys)) {
                position = CordLinkPosition.Bottom;
            } else {
                position = CordLinkPosition.Middle;
            }

            ActivityTemplateConfig config = this.config;
            int count = this.count;
            if (item instanceof WorkoutItem) {
                composer.startReplaceGroup(864046376);
                // The selected-workout holder is created only on first composition, from the
                // pages-map entry for this workout id at that moment. Later map changes do not
                // recreate it; SelectedItemCollector below copies the current entry into it.
                Object stateValue = composer.rememberedValue();
                androidx.compose.runtime.State pages = this.pages;
                java.lang.Object empty = M0.m_2.a;
                if (stateValue == empty) {
                    stateValue = M0.b_2.u(((Map) pages.getValue()).get(((WorkoutItem) item).getData().getWorkoutId()));
                    composer.updateRememberedValue(stateValue);
                }

                androidx.compose.runtime.MutableState selectedState = (androidx.compose.runtime.MutableState) stateValue;
                WorkoutItem theItem = (WorkoutItem) item;
                ActivityTemplateConfig.LandingContent.MiddlePage middlePageConfig =
                        config.getLandingContent().getLandingMiddlePage();
                // In the combined test, the scope counts as changed either when (flags & 14) ^ 6
                // exceeds 4 and the composer reports a change, or when the mask-6 bits equal 4.
                // For flags 20: 4 ^ 6 = 2 fails the first test, and 20 & 6 = 4 passes the second,
                // so it is true. For flags 18, both tests are false.
                boolean enabledChanged = composer.changed(this.enabled);
                // The remembered click action is rebuilt only when one of its inputs changed
                boolean result = composer.changed(count)
                        | enabledChanged
                        | composer.changed(item)
                        | composer.changed(this.onItemClick)
                        | (((flags & 14 ^ 6) > 4 && composer.changed(itemScope)) || (flags & 6) == 4)
                        | composer.changedInstance(this.theme)
                        | composer.changed(this.viewState);
                Object clickValue = composer.rememberedValue();
                // If nothing changed, the stored action is reused, so onClick keeps the same
                // instance between recompositions.
                if (result || clickValue == empty) {
                    ActivityTemplateClickAction clickAction = new ActivityTemplateClickAction(
                            this.enabled,
                            this.count,
                            theItem,
                            itemScope,
                            selectedState,
                            this.onItemClick,
                            this.theme,
                            this.viewState
                    );
                    composer.updateRememberedValue(clickAction);
                    clickValue = clickAction;
                }

                Function0 onClick = (Function0) clickValue;
                CordLinkItemsKt.renderWorkoutItemCell(
                        null,
                        middlePageConfig,
                        theItem,
                        this.count,
                        position,
                        onClick,
                        composer,
                        0,
                        1 // $default: the null modifier takes the cell's default
                );
                Map pagesMap = (Map) pages.getValue();
                boolean collectorChanged = composer.changed(pages) | composer.changed(item);
                Object collector = composer.rememberedValue();
                // The collector is rebuilt when the pages state object or the item changed. It is
                // then passed to M0.b_2.f together with the current map value.
                if (collectorChanged || collector == empty) {
                    collector = new SelectedItemCollector(theItem, pages, selectedState, null);
                    composer.updateRememberedValue(collector);
                }

                M0.b_2.f(composer, pagesMap, (Function2) collector);
                M0.ComposerMembersKt.p(composer, false);
            } else {
                if (!(item instanceof StickerItem)) {
                    // Any Item that is neither a WorkoutItem nor a StickerItem ends the call by
                    // throwing the value that k3.d_2.u returns.
                    throw k3.d_2.u(composer, -1773244594, false);
                }

                composer.startReplaceGroup(865876399);
                StickerData stickerData = ((StickerItem) item).getStickerData();
                ActivityTemplateConfig.LandingContent.MiddlePage middlePageConfig =
                        config.getLandingContent().getLandingMiddlePage();
                // The sticker's flag is count >= its index. Count 3 with index 3 gives true; count
                // 3 with index 4 gives false.
                CordLinkItemsKt.renderStickerCell(
                        null,
                        count >= stickerData.getIndex(),
                        stickerData,
                        middlePageConfig,
                        position,
                        this.onPageChange,
                        composer,
                        0,
                        1 // $default: the null modifier takes the cell's default
                );
                M0.ComposerMembersKt.p(composer, false);
            }

            M0.ComposerMembersKt.p(composer, false);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
