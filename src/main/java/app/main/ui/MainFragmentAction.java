package app.main.ui;

import kotlinx.coroutines.CoroutineDispatcher;
import app.coroutine.context.DelayUtils;
import app.coroutine.context.DispatcherHolder;
import app.mainthread.MainThreadHelper;
import app.ui.selection.TextActionCoroutine;

import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.main.MainFragment;

public final class MainFragmentAction implements Function0 {

    public final int kind;
    public final MainFragment fragment;

    public MainFragmentAction(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kind 0 runs the rate-alert check (MainFragmentDelayedTask 0) on the main handler after 500 ms. Any other kind handles app open
     * with false, then starts TextActionCoroutine on the IO dispatcher. Both return Unit, since
     * Function0 must return a value.
     */
    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                MainThreadHelper.mainHandler.postDelayed(new MainFragmentDelayedTask(this.fragment, 0), 500L);
                return Unit.INSTANCE;
            default:
                MainFragment.handleAppOpen(this.fragment, false);
                CoroutineScope scope = DelayUtils.getScope();
                CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher;
                TextActionCoroutine textActionCoroutine = new TextActionCoroutine(this.fragment, null, 11);
                DelayUtils.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, textActionCoroutine, 2);
                return Unit.INSTANCE;
        }
    }
}
