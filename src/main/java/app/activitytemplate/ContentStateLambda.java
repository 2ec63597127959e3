/*
 * Adapts ActivityTemplateFragment2.TemplateContent to the two-argument function shape. invoke
 * takes a Composer and an Integer and calls TemplateContent on the captured instance with the
 * stored Modifier, popup-control config, item id and two callbacks. Nothing is reassigned after
 * construction, so repeated invocations repeat the same call.
 */
package app.activitytemplate;

import activity.template.ActivityTemplateConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentStateLambda implements Function2 {

    public final ActivityTemplateFragment2 viewModel;
    public final androidx.compose.ui.Modifier state;
    public final ActivityTemplateConfig.EntranceContent.PopupControl config;
    public final long itemId;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public ContentStateLambda(ActivityTemplateFragment2 viewModel, androidx.compose.ui.Modifier state,
                              ActivityTemplateConfig.EntranceContent.PopupControl config,
                              long itemId, Function0 onClick, Function0 onDismiss,
                              int changed) {
        this.viewModel = viewModel;
        this.state = state;
        this.config = config;
        this.itemId = itemId;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // Both arguments are cast without checks. A first argument that is not a Composer, or a
        // second that is not an Integer, throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        int changedFlags = ((Integer) changed).intValue();
        int defaultValue = ActivityTemplateFragment2.$stable;
        // The trailing int passed here is always M0.b_2.C(1).
        this.viewModel.TemplateContent(
                this.state,
                this.config,
                this.itemId,
                this.onClick,
                this.onDismiss,
                composer,
                M0.b_2.C(1)
        );
        return Unit.INSTANCE;
    }
}
