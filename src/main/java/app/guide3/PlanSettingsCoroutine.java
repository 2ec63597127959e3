/*
 * Runs one of five short coroutine bodies chosen by classId, each fed by four or five untyped
 * fields whose real types differ per body. invoke makes a fresh copy through create and runs
 * invokeSuspend on it at once. No body passes a continuation onward, so each finishes within that
 * single call. Bodies 0, 1 and 4 read the CoroutineScope that create stores in composeState and
 * start helpers on it. Bodies 2 and 3 read Compose State values and post a built item list to a
 * LiveData. The casts in create and invokeSuspend must match what each constructor call supplied.
 */
package app.guide3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import account.login.CoroutineTaskRunner;
import androidx.compose.animation.core.Animatable;
import app.activities2.MultiStateSuspendLambda;
import app.compose.FragmentSupplier;
import app.compose.LambdaDispatcher2;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine.context.DelayUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch5.DispatchingSuspendLambda;
import app.guide.ui2.GuideUiUtils;
import app.lambdas2.ActionItem;
import profile.ActivityLevel;
import profile.InjuredAreaSet;
import profile.TrainingLevel;
import app.plan.ui.DispatchLambda;
import app.plan.ui.StateAction;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import state.AppFragmentState;
import u0.e_2;
import com.google.accompanist.pager.PagerState;
import app.user.TrainingEachTimeType;
import app.util9.AppUtils;
import app.workout.BodyPart;
import app.workout.review.TextItem;
import app.workout.review.TitleItem;
import app.workout.review.TitleWithParrotKeyItem;
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment;
import workout.remote.ActionRemoteInfo;

// Several coroutine bodies merged into one class; classId selects which one runs.
public final class PlanSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body in create, invoke and invokeSuspend: 0 and 1 report a level and then launch
     * helpers, 2 builds three setting rows, 3 builds a sectioned text list, and any other value
     * launches two helpers.
     */
    public final int classId;
    /**
     * Not final because create assigns it after construction. For bodies 0, 1 and 4 it holds the
     * CoroutineScope passed to create. For bodies 2 and 3 it holds a State set by the
     * seven-argument constructor and carried into each copy.
     */
    public Object composeState;
    /**
     * These field names do not match their contents in every body; body 3, for example, keeps a
     * String title in onStateChange and a MutableLiveData in requests. Read each field through the
     * casts of the matching case.
     */
    public final Object onStateChange;
    public final Object mutableState;
    public final Object requestQueue;
    public final Object requests;

    /**
     * Seven-argument form used by bodies 2 and 3, which need a State in composeState from the
     * start rather than a scope. super(2, ...) records the lambda's arity of two: scope and
     * continuation.
     */
    public PlanSettingsCoroutine(State state, Object onStateChange, Object mutableState, Object requestQueue, Object requests, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.composeState = state;
        this.onStateChange = onStateChange;
        this.mutableState = mutableState;
        this.requestQueue = requestQueue;
        this.requests = requests;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies this lambda with a new continuation. The scope argument obj is kept only by
        // bodies 0, 1 and 4, which launch on it. Bodies 2 and 3 drop it, and their composeState
        // stays the State they were built with. Any classId above 3 is rebuilt as 4.
        switch (this.classId) {
            case 0:
                PlanSettingsCoroutine planSettingsCoroutine = new PlanSettingsCoroutine((Function1) this.onStateChange, (State) this.mutableState, (PagerState) this.requestQueue, (List) this.requests, continuation, 0);
                planSettingsCoroutine.composeState = obj;
                return planSettingsCoroutine;
            case 1:
                PlanSettingsCoroutine planSettingsCoroutine2 = new PlanSettingsCoroutine((Function1) this.onStateChange, (State) this.mutableState, (Animatable) this.requestQueue, (Animatable) this.requests, continuation, 1);
                planSettingsCoroutine2.composeState = obj;
                return planSettingsCoroutine2;
            case 2:
                return new PlanSettingsCoroutine((State) this.composeState, (State) this.onStateChange, (State) this.mutableState, (MyPlanSettingFragment) this.requestQueue, (State) this.requests, continuation, 2);
            case 3:
                return new PlanSettingsCoroutine((State) this.composeState, (String) this.onStateChange, (String) this.mutableState, (State) this.requestQueue, (androidx.lifecycle.MutableLiveData) this.requests, continuation, 3);
            default:
                PlanSettingsCoroutine planSettingsCoroutine3 = new PlanSettingsCoroutine((e_2) this.onStateChange, (AppFragmentState) this.mutableState, (FragmentSupplier) this.requestQueue, (LambdaDispatcher2) this.requests, continuation, 4);
                planSettingsCoroutine3.composeState = obj;
                return planSettingsCoroutine3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Every case runs a new instance rather than this one, so the lambda can be started again
        // without sharing composeState. The Unit passed in is the resume value, which the bodies
        // only check for failure.
        switch (id) {
            case 0:
                PlanSettingsCoroutine planSettingsCoroutine = (PlanSettingsCoroutine) create(scope, continuation);
                return planSettingsCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                PlanSettingsCoroutine planSettingsCoroutine2 = (PlanSettingsCoroutine) create(scope, continuation);
                return planSettingsCoroutine2.invokeSuspend(Unit.INSTANCE);
            case 2:
                PlanSettingsCoroutine planSettingsCoroutine3 = (PlanSettingsCoroutine) create(scope, continuation);
                return planSettingsCoroutine3.invokeSuspend(Unit.INSTANCE);
            case 3:
                PlanSettingsCoroutine planSettingsCoroutine4 = (PlanSettingsCoroutine) create(scope, continuation);
                return planSettingsCoroutine4.invokeSuspend(Unit.INSTANCE);
            default:
                PlanSettingsCoroutine planSettingsCoroutine5 = (PlanSettingsCoroutine) create(scope, continuation);
                return planSettingsCoroutine5.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.composeState;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resume value carries a failure; when the body is
                // started through invoke, that value is Unit and the body proceeds.
                kotlin.ResultKt.throwOnFailure(result);
                Function1 onChange = (Function1) this.onStateChange;
                State state = (State) this.mutableState;
                // The callback receives the current ActivityLevel synchronously and returns before
                // anything is launched.
                onChange.invoke((ActivityLevel) state.getValue());
                PagerState taskCallback = (PagerState) this.requestQueue;
                List requestList = (List) this.requests;
                // The pager state, the list and the same level State go to a CoroutineTaskRunner,
                // which is handed to DelayUtils.launch with the scope from create.
                DelayUtils.launch(scope, null, null, new CoroutineTaskRunner(taskCallback, requestList, state, null, 16), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope scope2 = (CoroutineScope) this.composeState;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Function1 onChange2 = (Function1) this.onStateChange;
                State state2 = (State) this.mutableState;
                onChange2.invoke((TrainingLevel) state2.getValue());
                Animatable firstAnimation = (Animatable) this.requestQueue;
                // Each Animatable gets its own ProgressAnimator, with last argument 0 and 1
                // respectively. Both read the same TrainingLevel State, and the first is launched
                // before the second.
                DelayUtils.launch(scope2, null, null, new ProgressAnimator(firstAnimation, state2, null, 0), 3);
                Animatable secondAnimation = (Animatable) this.requests;
                DelayUtils.launch(scope2, null, null, new ProgressAnimator(secondAnimation, state2, null, 1), 3);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Each State is read once here, so changes made later to those States do not alter
                // this list. composeState yields a Set of InjuredAreaSet values, onStateChange a
                // TrainingEachTimeType, and mutableState a Set checked for BodyPart.FullBody.
                MyPlanSettingFragment myPlanSettingFragment = (MyPlanSettingFragment) this.requestQueue;
                MutableState actionState = (MutableState) this.requests;
                Set set = (Set) ((State) this.composeState).getValue();
                TrainingEachTimeType trainingEachTimeType = (TrainingEachTimeType) ((State) this.onStateChange).getValue();
                Set set2 = (Set) ((State) this.mutableState).getValue();
                // When FullBody is among the selections, the whole set is replaced by
                // GuideUiUtils.getDefaultFocusAreas(), so other parts chosen alongside it are not
                // shown. For example, {FullBody, X} yields the default list, while {X, Y} is used
                // as it is.
                Collection focusAreas = set2.contains(BodyPart.FullBody) ? GuideUiUtils.getDefaultFocusAreas() : (Collection) set2;
                // Only the first element in the set's iteration order counts. An empty set, or a
                // null first element, falls back to InjuredAreaSet.None, so the switch below
                // always has an ordinal.
                InjuredAreaSet injuredAreaSet = (InjuredAreaSet) CollectionsKt.firstOrNull((Iterable) set);
                InjuredAreaSet selectedArea = injuredAreaSet == null ? InjuredAreaSet.None : injuredAreaSet;
                String localizedString = AppUtils.getLocalizedString(2131952207);
                String str;
                // Ordinals 0 to 6 each map to their own localized label. An ordinal of 7 or more,
                // as would follow from adding a constant to InjuredAreaSet, throws
                // NoWhenBranchMatchedException.
                switch (selectedArea.ordinal()) {
                    case 0:
                        str = AppUtils.getLocalizedString(2131951939);
                        break;
                    case 1:
                        str = AppUtils.getLocalizedString(2131951934);
                        break;
                    case 2:
                        str = AppUtils.getLocalizedString(2131951935);
                        break;
                    case 3:
                        str = AppUtils.getLocalizedString(2131951937);
                        break;
                    case 4:
                        str = AppUtils.getLocalizedString(2131951938);
                        break;
                    case 5:
                        str = AppUtils.getLocalizedString(2131951941);
                        break;
                    case 6:
                        str = AppUtils.getLocalizedString(2131951942);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The three rows share actionState and differ only in the code given to
                // StateAction: 5, 6 and 7, in row order.
                StateAction restrictionAction = new StateAction(actionState, 5);
                ActionItem restrictionItem = new ActionItem(localizedString, str, (kotlin.jvm.functions.Function0) restrictionAction);
                String localizedString2 = AppUtils.getLocalizedString(2131952213);
                // The nested checks map TrainingEachTimeType ordinals 0 to 4 to five labels; any
                // other ordinal throws NoWhenBranchMatchedException.
                int ordinal = trainingEachTimeType.ordinal();
                String str2;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                str2 = AppUtils.getLocalizedString(2131951966);
                            } else {
                                str2 = AppUtils.getLocalizedString(2131951965);
                            }
                        } else {
                            str2 = AppUtils.getLocalizedString(2131951964);
                        }
                    } else {
                        str2 = AppUtils.getLocalizedString(2131951963);
                    }
                } else {
                    str2 = AppUtils.getLocalizedString(2131951962);
                }
                // Row order is fixed: injured-area row first, time-type row second, focus-area row
                // third.
                ActionItem[] actionItemArr = new ActionItem[3];
                actionItemArr[0] = restrictionItem;
                StateAction eachTimeAction = new StateAction(actionState, 6);
                actionItemArr[1] = new ActionItem(localizedString2, str2, (kotlin.jvm.functions.Function0) eachTimeAction);
                String localizedString3 = AppUtils.getLocalizedString(2131952206);
                // Joins with a comma and no prefix or suffix. The limit -1 means no truncation, so
                // "..." is never appended. Each element is first turned into text by
                // DispatchLambda(3); two areas whose texts are a and b give "a,b".
                String focusAreaText = CollectionsKt.joinToString((Iterable) focusAreas, ",", "", "", -1, "...", (Function1) new DispatchLambda(3));
                StateAction focusAreaAction = new StateAction(actionState, 7);
                actionItemArr[2] = new ActionItem(localizedString3, focusAreaText, (kotlin.jvm.functions.Function0) focusAreaAction);
                // postValue delivers the list to observers later on the main thread. If two posts
                // happen before delivery, observers see only the last one.
                myPlanSettingFragment.getContentLiveData().postValue(kotlin.collections.CollectionsKt.listOf(actionItemArr));
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                ActionRemoteInfo actionRemoteInfo = (ActionRemoteInfo) ((State) this.composeState).getValue();
                // With no ActionRemoteInfo yet, nothing is posted and the LiveData keeps its
                // previous value.
                if (actionRemoteInfo != null) {
                    String title = (String) this.onStateChange;
                    String keyText = (String) this.mutableState;
                    State sectionState = (State) this.requestQueue;
                    final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) this.requests;
                    // The list holds a TitleWithParrotKeyItem, then four sections, each a
                    // TitleItem heading followed by one TextItem per string. Sections of 2, 0, 1
                    // and 3 strings give 1 + 4 + 6 = 11 items.
                    final ArrayList arrayList = new ArrayList();
                    arrayList.add(new TitleWithParrotKeyItem(title, keyText));
                    final String localizedString4 = AppUtils.getLocalizedString(2131951623);
                    arrayList.add(new TitleItem(localizedString4));
                    // Remote section texts win; the built-in defaults are used when none are stored
                    List list = (List) ((Map) sectionState.getValue()).get(actionRemoteInfo.getActionData().getSection1Key());
                    // Only a missing key, which gives null, falls back. A key mapped to an empty
                    // list is used as stored, which leaves that heading with no text items under
                    // it.
                    if (list == null) {
                        list = actionRemoteInfo.getActionData().getSection1Default();
                    }
                    // collectionSizeOrDefault presizes the list to the source list's size; the 10
                    // applies only to an iterable that is not a Collection.
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(new TextItem((String) it.next()));
                    }
                    arrayList.addAll(arrayList2);
                    final String localizedString5 = AppUtils.getLocalizedString(2131951620);
                    arrayList.add(new TitleItem(localizedString5));
                    // Sections 2 to 4 repeat the lookup-then-default pattern with their own key,
                    // default and heading. The map is read again from the State for each section.
                    List list2 = (List) ((Map) sectionState.getValue()).get(actionRemoteInfo.getActionData().getSection2Key());
                    if (list2 == null) {
                        list2 = actionRemoteInfo.getActionData().getSection2Default();
                    }
                    ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add(new TextItem((String) it2.next()));
                    }
                    arrayList.addAll(arrayList3);
                    final String localizedString6 = AppUtils.getLocalizedString(2131951622);
                    arrayList.add(new TitleItem(localizedString6));
                    List list3 = (List) ((Map) sectionState.getValue()).get(actionRemoteInfo.getActionData().getSection3Key());
                    if (list3 == null) {
                        list3 = actionRemoteInfo.getActionData().getSection3Default();
                    }
                    ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        arrayList4.add(new TextItem((String) it3.next()));
                    }
                    arrayList.addAll(arrayList4);
                    final String localizedString7 = AppUtils.getLocalizedString(2131951621);
                    arrayList.add(new TitleItem(localizedString7));
                    List list4 = (List) ((Map) sectionState.getValue()).get(actionRemoteInfo.getActionData().getSection4Key());
                    if (list4 == null) {
                        list4 = actionRemoteInfo.getActionData().getSection4Default();
                    }
                    ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list4, 10));
                    Iterator it4 = list4.iterator();
                    while (it4.hasNext()) {
                        arrayList5.add(new TextItem((String) it4.next()));
                    }
                    arrayList.addAll(arrayList5);
                    // The list is posted only once it is complete, so observers never receive a
                    // partly built list.
                    liveData.postValue(arrayList);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                CoroutineScope scope3 = (CoroutineScope) this.composeState;
                e_2 modelStore = (e_2) this.onStateChange;
                AppFragmentState fragmentState = (AppFragmentState) this.mutableState;
                FragmentSupplier fragmentSupplier = (FragmentSupplier) this.requestQueue;
                // Both helpers get the same e_2 instance and are started in order on the scope
                // from create.
                DelayUtils.launch(scope3, null, null, new DispatchingSuspendLambda(modelStore, fragmentState, fragmentSupplier, null, 18), 3);
                LambdaDispatcher2 lambdaDispatcher2 = (LambdaDispatcher2) this.requests;
                // This body returns the value of the second launch call, while the other four
                // bodies return Unit.
                return DelayUtils.launch(scope3, null, null, new MultiStateSuspendLambda(modelStore, lambdaDispatcher2, null, 1), 3);
        }
    }

    /**
     * Six-argument form for bodies 0, 1 and 4. It leaves composeState null, and create fills it
     * with the scope right after construction, so invokeSuspend needs that assignment before it
     * runs.
     */
    public PlanSettingsCoroutine(Object onStateChange, Object mutableState, Object requestQueue, Object requests, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.onStateChange = onStateChange;
        this.mutableState = mutableState;
        this.requestQueue = requestQueue;
        this.requests = requests;
    }
}
