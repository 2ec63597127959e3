/*
 * Composable callback that renders one of two UIs, chosen by kind. The ImagePage constructor sets
 * kind 0, which renders the bottom page. The SelectionOffsetSource constructor sets kind 1, which
 * renders a selection handle. content holds whichever object the constructor received, and invoke
 * casts it back to match kind, so kind and content must stay paired.
 */
package app.ui.lambda2;

import activity.template.ActivityTemplateConfig;
import app.ui.selection.SelectionOffsetSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import ui.compose.SelectionHandleKt;

public final class ActionLambda implements Function2 {

    public final int kind;

    public final Object content;

    public final Modifier modifier;

    public final long packedValue;

    public ActionLambda(SelectionOffsetSource selectionOffsetSource, Modifier modifier2, long packedValue, int changed) {
        this.kind = 1;
        this.content = selectionOffsetSource;
        this.modifier = modifier2;
        this.packedValue = packedValue;
    }

    public ActionLambda(Modifier modifier2, ActivityTemplateConfig.LandingContent.ImagePage imagePage, long packedValue, int changed) {
        this.kind = 0;
        this.modifier = modifier2;
        this.content = imagePage;
        this.packedValue = packedValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes updateChangedFlags(1) to the callee as its changed flags, whatever value the
        // caller supplied.
        int flags = ComposeRuntime.updateChangedFlags(1);
        switch (this.kind) {
            case 0:
                BottomPageKt.renderBottomPage(this.modifier, (ActivityTemplateConfig.LandingContent.ImagePage) this.content, this.packedValue, composer, flags);
                break;
            // Covers kind 1, and would also catch any other value.
            default:
                SelectionHandleKt.SelectionHandle((SelectionOffsetSource) this.content, this.modifier, this.packedValue, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
