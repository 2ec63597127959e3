package app.avatar;

import app.placement.InAppPlacement;
import app.discount.DiscountType;
import kotlin.Triple;
import app.lazy.LazyValue;
import app.navigation.NavigatorKt;
import app.subscribe.DiscountViewModel;
import app.subscribe.PromoHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import life.enerjoy.justfit.R;
import life.enerjoy.justfit.module.profile.LogWeightDialog;

/**
 * Kind 0 opens body-parameter management and kind 1 opens equipment. Kind 3 is the weight chart row's logWeightClick
 * (ClickDispatcher 11): it opens the weight log. Any other kind may post a discount event for the Profile placement.
 */
public final class ProfileOptionAction implements Function0 {
    public final int kind;
    public final ProfileTabFragment fragment;

    public ProfileOptionAction(ProfileTabFragment profileTabFragment, int a) {
        this.kind = a;
        this.fragment = profileTabFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                NavigatorKt.findNavController(fragment).navigate(R.id.action_to_bodyParameterManageFragment, null, null);
                return Unit.INSTANCE;
            }
            case 1: {
                NavigatorKt.findNavController(fragment).navigate(R.id.action_to_equipmentFragment, null, null);
                return Unit.INSTANCE;
            }
            case 3: {
                new LogWeightDialog().show(fragment.getChildFragmentManager(), "LogWeight");
                return Unit.INSTANCE;
            }
            default: {
                LazyValue lazyValue = PromoHelper.lazyValue;
                // The placement is app.placement.InAppPlacement (PromoHelper.forTiming takes it; app.analytics.AnalyticsSink
                // is the event sink) and the posted event is Kotlin's Triple (DiscountViewModel.showOfferIdCard's value).
                InAppPlacement placement = InAppPlacement.Profile;
                DiscountType discountType = PromoHelper.forTiming(placement);
                // If forTiming finds no discount for this placement, nothing is posted and the
                // action still returns normally.
                if (discountType != null) {
                    ((DiscountViewModel) fragment.feedViewModel.getValue()).discountEvents.post(new Triple(Boolean.TRUE, discountType, placement));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
