/*
 * Defers a call on an ActivityTemplateFragment, chosen by kind: kind 0 returns fragment.d(), and
 * every other kind, including negative values, returns fragment.e().
 */
package app.activitytemplate;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.feature.activity.ActivityTemplateFragment;

public final class TemplateFragmentCall implements Function0 {

    public final int kind;
    public final ActivityTemplateFragment fragment;

    public TemplateFragmentCall(ActivityTemplateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.d();
            default:
                return this.fragment.e();
        }
    }
}
