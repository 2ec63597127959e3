/*
 * A suspend lambda that, on each launch, reads a shared state and shows a timed message through a
 * notification host, or tracks the host's current notification. create copies the lambda with the
 * same state and host and a new completion, and invoke runs that copy from its start.
 * invokeSuspend is a two-step state machine on label: 0 does the work and may suspend, 1 resumes
 * and ends, any other label throws. Variants 0 to 3 map account, login, auth or delete states to a
 * string shown for 3000 ms; variant 4 writes whether a notification is showing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.guide

import M0.*
import androidx.compose.runtime.MutableState
import app.account.AccountDataSyncFailed
import app.account.AccountFailureH
import app.account.AccountFailureI
import app.account.AccountFailureJ
import app.account.AccountState
import app.account.AccountStateA
import app.account.AdditionalWorkFailed
import app.account.AuthFailureI
import app.account.AuthFailureJ
import app.account.AuthFailureL
import app.account.AuthState
import app.account.AuthStateO
import app.account.CheckingAccountStatus
import app.account.DeleteAccountFailed
import app.account.DeleteStage
import app.account.LoginResult
import app.account.LoginTokenInvalid
import app.account.TextErrorA
import app.account.TextErrorB
import app.account.TextErrorC
import app.account.TextErrorE
import app.account.UnknownAccountError
import app.lambda.SnackbarHost
import app.lambda.SnackbarResult
import app.resources.ResourceStrings
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Variants 0 to 3 show a message for the state held in [state]; variant 4 tracks whether a
 * notification is shown and dismisses it once its time is over.
 */
class ShowMessageCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /** Resume point of the coroutine. */
    var label = 0
    /**
     * Selects the branch in create, invoke and invokeSuspend; create turns any value other than 0
     * to 3 into 4 through the second constructor.
     */
    val variant: Int
    /**
     * Read by variants 0 to 3 to choose the message, and written by variant 4 with whether the
     * host has a notification.
     */
    val state: MutableState<Any?>
    val host: SnackbarHost

    constructor(state: MutableState<Any?>, host: SnackbarHost, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.state = state
        this.host = host
    }

    /**
     * The host comes first and the variant is always 4, so create can build a variant 4 copy
     * without passing a number.
     */
    constructor(host: SnackbarHost, state: MutableState<Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 4
        this.host = host
        this.state = state
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each launch gets a fresh object with label 0, so a run never resumes from the suspension
        // point of an earlier one; the value argument is not used.
        val continuation = completion as Continuation<Any?>
        when (variant) {
            0 -> {
                val host = this.host
                return ShowMessageCoroutine(state, host, continuation, 0)
            }
            1 -> {
                val host = this.host
                return ShowMessageCoroutine(state, host, continuation, 1)
            }
            2 -> {
                val host = this.host
                return ShowMessageCoroutine(state, host, continuation, 2)
            }
            3 -> {
                val host = this.host
                return ShowMessageCoroutine(state, host, continuation, 3)
            }
            else -> return ShowMessageCoroutine(this.host, state, continuation)
        }
    }

    override fun invoke(scopeArg: Any?, continuationArg: Any?): Any? {
        val variant = this.variant
        val scope = scopeArg as CoroutineScope
        val continuation = continuationArg as Continuation<*>
        when (variant) {
            // The copy starts with Unit as its first result; if it suspends, COROUTINE_SUSPENDED
            // is returned to the caller.
            0 -> return (create(scope, continuation) as ShowMessageCoroutine).invokeSuspend(Result.success(Unit))
            1 -> return (create(scope, continuation) as ShowMessageCoroutine).invokeSuspend(Result.success(Unit))
            2 -> return (create(scope, continuation) as ShowMessageCoroutine).invokeSuspend(Result.success(Unit))
            3 -> return (create(scope, continuation) as ShowMessageCoroutine).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as ShowMessageCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        // message stays empty unless a branch fills it, and noIcon keeps the icon null where no
        // icon applies.
        var duration: Long? = null
        val noIcon: Int? = null
        var message = ""
        val state = this.state
        when (variant) {
            0 -> {
                val suspended = Gb.a_2.COROUTINE_SUSPENDED
                val label = this.label
                // Label 1 means the show call finished after a suspension, so the branch only
                // handles the result and returns Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    android.support.v4.media.session.a_2.B(result)
                } else {
                    android.support.v4.media.session.a_2.B(result)
                    val value = state.value as AccountState?
                    var text: String?
                    if (value != null) {
                        // States with no mapping fall to the else case and give an empty string,
                        // so no message is shown for them.
                        text = when (value) {
                            is CheckingAccountStatus -> ResourceStrings.getString(2131952221)
                            is DeleteAccountFailed -> ResourceStrings.getString(2131952675)
                            is TextErrorC -> ResourceStrings.getString(2131952675)
                            is TextErrorB -> ResourceStrings.getString(2131952675)
                            is LoginTokenInvalid -> ResourceStrings.getString(2131952675)
                            is TextErrorA -> ResourceStrings.getString(2131952675)
                            is TextErrorE -> ResourceStrings.getString(2131952675)
                            is UnknownAccountError -> ResourceStrings.getString(2131952354)
                            is AccountDataSyncFailed -> ResourceStrings.getString(2131952354)
                            is AdditionalWorkFailed -> ResourceStrings.getString(2131952354)
                            else -> ""
                        }
                        // A null string is treated as empty so the length check below skips the
                        // show.
                        if (text == null) {
                            text = ""
                        }
                    } else {
                        text = ""
                    }
                    if (text.length > 0) {
                        // Only CheckingAccountStatus gets an icon; every other message is shown
                        // without one.
                        val icon: Int? = if (state.value is CheckingAccountStatus) 2131231264 else noIcon
                        // label is set before the call so that, if show suspends, the resumed run
                        // takes the label 1 path instead of showing again.
                        this.label = 1
                        if (host.show(text, icon, 3000L, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = Gb.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    android.support.v4.media.session.a_2.B(result)
                } else {
                    android.support.v4.media.session.a_2.B(result)
                    val value = state.value as LoginResult?
                    var text: String?
                    if (value != null) {
                        // Only the three AccountFailure states give a message; any other login
                        // result, or null, shows nothing.
                        text = when (value) {
                            is AccountFailureJ -> ResourceStrings.getString(2131952354)
                            is AccountFailureI -> ResourceStrings.getString(2131952354)
                            is AccountFailureH -> ResourceStrings.getString(2131952354)
                            else -> ""
                        }
                        if (text == null) {
                            text = ""
                        }
                    } else {
                        text = ""
                    }
                    if (text.length > 0) {
                        state.value
                        this.label = 1
                        if (host.show(text, null, 3000L, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val suspended = Gb.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    android.support.v4.media.session.a_2.B(result)
                } else {
                    android.support.v4.media.session.a_2.B(result)
                    // The checks below run in order and the first matching type sets the message;
                    // a state matching none leaves it empty and nothing is shown.
                    val value = state.value as AuthState?
                    if (value is AuthStateO) {
                        message = ResourceStrings.getString(2131952221)
                    } else if (value is AuthFailureJ) {
                        message = ResourceStrings.getString(2131953044)
                    } else if (value is AuthFailureI) {
                        message = ResourceStrings.getString(2131953043)
                    } else if (value is AuthFailureL) {
                        message = ResourceStrings.getString(2131952354)
                    }
                    if (message.length > 0) {
                        // Unlike variants 0 and 1, every message in this variant is shown with the
                        // icon.
                        val icon: Int? = 2131231264
                        this.label = 1
                        if (host.show(message, icon, 3000L, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val suspended = Gb.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    android.support.v4.media.session.a_2.B(result)
                } else {
                    android.support.v4.media.session.a_2.B(result)
                    // Only AccountStateA gives a message; for any other delete stage or null the
                    // text stays empty and nothing is shown.
                    val text = if ((state.value as DeleteStage?) is AccountStateA) ResourceStrings.getString(2131952354) else message
                    if (text.length > 0) {
                        val icon: Int? = 2131231264
                        this.label = 1
                        if (host.show(text, icon, 3000L, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            else -> {
                val suspended = Gb.a_2.COROUTINE_SUSPENDED
                val label = this.label
                val host = this.host
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    android.support.v4.media.session.a_2.B(result)
                } else {
                    android.support.v4.media.session.a_2.B(result)
                    // The state becomes true while the host has a notification and false
                    // otherwise, and is written before any waiting.
                    state.value = host.currentSnackbarData != null
                    val current = host.currentSnackbarData
                    if (current != null) {
                        duration = current.timeMs
                    }
                    // With no current notification there is no duration, so the coroutine ends at
                    // once without waiting or dismissing.
                    if (duration == null) {
                        return Unit
                    }
                    val durationMs: Long = duration
                    // If the wait suspends, the run later resumes with label 1 and goes on to the
                    // dismissal check below.
                    this.label = 1
                    if (app.coroutine.context.F_2.n(durationMs, this) === suspended) {
                        return suspended
                    }
                }
                // Once the time is over, a still waiting notification is dismissed.
                val data = host.currentSnackbarData
                // The host is read again rather than reusing the earlier value, so the check
                // applies to whatever notification is current after the wait.
                if (data != null) {
                    val continuation = data.continuation
                    // Resuming with Dismissed happens only when x() returns true; a continuation
                    // that fails the check is left as it is.
                    if (continuation.x()) {
                        continuation.resumeWith(SnackbarResult.Dismissed)
                    }
                }
                return Unit
            }
        }
    }
}
