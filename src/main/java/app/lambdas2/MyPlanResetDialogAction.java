/*
 * Zero-argument action for a MyPlanResetFragment that always ends by popping the back stack and
 * returning Unit. With a nonzero id it first asks PromoHelper for a discount timed to the My Plan
 * banner placement and, if one exists, posts it to the fragment's DiscountViewModel before
 * leaving.
 */
package app.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.placement.InAppPlacement;

import app.subscribe.DiscountViewModel;
import app.subscribe.PromoHelper;
import app.ui2.ComposeUtils2;

import kotlin.Triple;

import app.discount.DiscountType;

import life.enerjoy.justfit.feature.myplan.MyPlanResetFragment;

public final class MyPlanResetDialogAction implements Function0 {
    public final int id;
    public final MyPlanResetFragment fragment;

    public MyPlanResetDialogAction(MyPlanResetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (this.id != 0) {
            PromoHelper promoHelper = PromoHelper.INSTANCE;
            InAppPlacement analyticsSink = InAppPlacement.MyPlanBanner;
            DiscountType discount = promoHelper.forTiming(analyticsSink);
            // A null discount means no offer is posted; the triple sets time-up to true and tags
            // the offer with the restart-plan placement.
            if (discount != null) {
                ((DiscountViewModel) this.fragment.planViewModel.getValue()).getTimeUp().setValue(new Triple(Boolean.valueOf(true), discount, InAppPlacement.RestartMyPlan));
            }
            ComposeUtils2.findNavController(this.fragment).popBackStack();
            return Unit.INSTANCE;
        }
        ComposeUtils2.findNavController(this.fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
