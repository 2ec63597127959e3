/*
 * Resumption object for AccountLoginService.fetchAccountInfo: on resume it records the result and
 * re-enters that method with itself as the continuation.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAccountInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountLoginService owner;

    public FetchAccountInfoContinuation(final AccountLoginService owner, final ContinuationImpl $completion) {
      super($completion);
      this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the top bit of label while keeping the low bits that hold the saved step.
      this.label = this.label | Integer.MIN_VALUE;
      return owner.fetchAccountInfo(this);
    }
  }
