/*
 * Hosts a Compose workout list and routes the home view model's events to navigation, item
 * opening, a load-failure toast and a subscription gate. Two view models are scoped to this
 * fragment and one to its activity, each created on first getValue. onCreateView builds the view
 * tree, and onViewCreated then registers every observer against the view lifecycle owner, so the
 * observers are tied to the current view and registered again for each new view. ObserveSubscribe,
 * OnSubscribeChanged and ClearPending share one holder for an action that waits on a subscription.
 */
package life.enerjoy.justfit.module.workout.home;

import a3.n_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import billing.SubscribeManager;

import com.google.gson.internal.i_2;

import e.b_2;

import event.LiveEvent;

import fg.v_2;

import k7.x2_2;
import k7.z0_2;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import model.WorkoutItem;

import og.h_2;

import pg.a_2;

import subscription.SubscribePageController;
import subscription.SubscribeSharedViewModel;

import workoutlist.WorkoutHomeViewModel;
import workoutlist.WorkoutListViewModel;

import zg.g_2;

public final class WorkoutListFragment extends Fragment {

    /**
     * Set to 0 in the static initializer below.
     */
    public static final int DEFAULT_WORKOUT_TYPE;

    /**
     * Kept in this fragment's own ViewModelStore; the first getValue call, made during the first
     * composition, creates it.
     */
    public final ViewModelLazy<WorkoutListViewModel> listViewModel;

    /**
     * Also fragment-scoped, built through its own owner chain; repeated reads in onViewCreated all
     * return the same cached instance.
     */
    public final ViewModelLazy<WorkoutHomeViewModel> homeViewModel;

    /**
     * Kept in the host activity's ViewModelStore, so fragments of that activity asking for this
     * class share one instance; any read needs the fragment to be attached.
     */
    public final ViewModelLazy<SubscribeSharedViewModel> subscribeSharedViewModel;

    static {
        DEFAULT_WORKOUT_TYPE = 0;
    }

    public WorkoutListFragment() {
        // The owner Lazy uses LazyThreadSafetyMode.NONE, so it must first be resolved from a
        // single thread; one Lazy feeds the store, extras and factory providers so all three agree
        // on the owner.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        listViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(WorkoutListViewModel.class), new OwnerStoreProvider(owner),
                new OwnerExtrasProvider(owner), new FallbackFactoryProvider(this, owner));
        FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
        Lazy owner1 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerWrapperProvider(fragmentOwnerProvider));
        // A second, separate owner Lazy is built for this view model, again resolving to this
        // fragment.
        homeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(WorkoutHomeViewModel.class), new OwnerStoreSupplier(owner1),
                new OwnerExtrasSupplier(owner1), new OwnerFactoryProvider(this, owner1));
        // No owner Lazy here: store, extras and factory are each taken straight from
        // requireActivity() when the view model is first read.
        subscribeSharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SubscribeSharedViewModel.class), new FragmentViewModelStore(this),
                new ActivityExtrasProvider(this), new ActivityFactoryProvider(this));
    }

    public final WorkoutHomeViewModel getHomeViewModel() {
        return (WorkoutHomeViewModel) homeViewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = new FrameLayout(requireContext());
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        // The ComposeContent lambda reads the arguments and view models at composition time, not
        // while the view is being built.
        composeView.setContent(n_2.F(1069327609, new ComposeContent(composeView, this), true));
        // -1 is MATCH_PARENT for both width and height, so the ComposeView fills the root.
        root.addView(composeView, -1, -1);
        View floatContainer = new FrameLayout(requireContext());
        floatContainer.setId(life.enerjoy.justfit.R.id.subscribeFloatContainer);
        // A FrameLayout draws children in the order they were added, so this container, added
        // after the ComposeView, sits above the Compose content.
        root.addView(floatContainer, -1, -1);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getViewLifecycleOwner() is only valid between onCreateView and onDestroyView, which
        // covers this callback; every observer below is bound to it.
        LiveEvent backEvent = getHomeViewModel().backEvent;
        LifecycleOwner owner = getViewLifecycleOwner();
        final class OnBack extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                b_2.p(WorkoutListFragment.this).o();
                return Unit.INSTANCE;
            }

            public OnBack() {
                super(1);
            }
        }
        OnBack onBack = new OnBack();
        backEvent.observe(owner, new v_2(5, onBack));
        LiveEvent openWorkoutEvent = getHomeViewModel().openWorkoutEvent;
        LifecycleOwner owner1 = getViewLifecycleOwner();
        final class OnOpenWorkout extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                // The value must be a Pair of workout id and workout type. For example, ("abc", 2)
                // becomes the arguments KEY_WORKOUT_ID="abc" and KEY_WORKOUT_TYPE=2, the same keys
                // ComposeContent reads.
                Pair workout = (Pair) value;
                v3.j_2 navController = b_2.p(WorkoutListFragment.this);
                Pair[] args = new Pair[2];
                Object workoutId = workout.getFirst();
                args[0] = new Pair<>("KEY_WORKOUT_ID", workoutId);
                Object workoutType = workout.getSecond();
                args[1] = new Pair<>("KEY_WORKOUT_TYPE", workoutType);
                z0_2.G(navController, life.enerjoy.justfit.R.id.action_global_workListFragment,
                        i_2.q(args));
                return Unit.INSTANCE;
            }

            public OnOpenWorkout() {
                super(1);
            }
        }
        OnOpenWorkout onOpenWorkout = new OnOpenWorkout();
        openWorkoutEvent.observe(owner1, new h_2(5, onOpenWorkout));
        LiveEvent openItemEvent = getHomeViewModel().openItemEvent;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        final class OnOpenItem extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                // The value must be a WorkoutItem; a different type would throw ClassCastException
                // at this cast.
                WorkoutItem item = (WorkoutItem) value;
                Context context = WorkoutListFragment.this.requireContext();
                String id = item.getId();
                x2_2.o0(item.getType(), context, id);
                return Unit.INSTANCE;
            }

            public OnOpenItem() {
                super(1);
            }
        }
        OnOpenItem onOpenItem = new OnOpenItem();
        openItemEvent.observe(owner2, new a_2(5, onOpenItem));
        LiveEvent loadFailedEvent = getHomeViewModel().loadFailedEvent;
        LifecycleOwner owner3 = getViewLifecycleOwner();
        final class OnLoadFailed extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                // Duration 1 is Toast.LENGTH_LONG; the delivered value itself is not read.
                Toast.makeText(WorkoutListFragment.this.requireContext(),
                        life.enerjoy.justfit.R.string.load_failed, 1).show();
                return Unit.INSTANCE;
            }

            public OnLoadFailed() {
                super(1);
            }
        }
        OnLoadFailed onLoadFailed = new OnLoadFailed();
        loadFailedEvent.observe(owner3, new g_2(6, onLoadFailed));
        // Action waiting for the user to subscribe
        Ref.ObjectRef<Runnable> pendingAction = new Ref.ObjectRef<>();
        SubscribeManager subscribeManager = SubscribeManager.INSTANCE;
        LiveData subscribed = SubscribeManager.subscribedLiveData();
        LifecycleOwner owner4 = getViewLifecycleOwner();
        // A new holder is made on every onViewCreated, so a waiting action never carries over to a
        // recreated view. ObserveSubscribe fills the holder. A true subscription value runs the
        // action and then clears it, while any page result only clears it. Whichever of those two
        // arrives first decides whether the action ever runs.
        OnSubscribeChanged onSubscribeChanged = new OnSubscribeChanged(pendingAction);
        // LiveData hands the current value to an observer when it becomes active; the holder is
        // still empty then, so an early true runs nothing.
        subscribed.observe(owner4, new v_2(6, onSubscribeChanged));
        // This getValue creates the activity-scoped view model if nothing has read it yet.
        LiveData pageResult = ((SubscribeSharedViewModel) subscribeSharedViewModel.getValue()).pageResult;
        LifecycleOwner owner5 = getViewLifecycleOwner();
        ClearPending clearPending = new ClearPending(pendingAction);
        pageResult.observe(owner5, new h_2(6, clearPending));
        LiveEvent lockedItemEvent = getHomeViewModel().lockedItemEvent;
        LifecycleOwner owner6 = getViewLifecycleOwner();
        ObserveSubscribe observeSubscribe = new ObserveSubscribe(pendingAction, this);
        // This is the only observer that fills the pending holder; the two observers above only
        // run or clear it.
        lockedItemEvent.observe(owner6, new a_2(6, observeSubscribe));
        SubscribeSharedViewModel sharedViewModel = (SubscribeSharedViewModel) subscribeSharedViewModel.getValue();
        FragmentManager childFragmentManager = getChildFragmentManager();
        LifecycleOwner owner7 = getViewLifecycleOwner();
        final class IsViewCreated extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Checks for a view at call time, so it turns false after onDestroyView even
                // though the controller was created while a view existed.
                return WorkoutListFragment.this.getView() != null;
            }

            public IsViewCreated() {
                super(0);
            }
        }
        IsViewCreated isViewCreated = new IsViewCreated();
        // A controller is built for each new view. It receives the shared view model, the child
        // fragment manager, the view lifecycle owner and the view-presence check.
        new SubscribePageController(sharedViewModel, childFragmentManager, owner7, isViewCreated);
    }
}
