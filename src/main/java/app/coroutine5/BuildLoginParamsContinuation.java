/*
 * Resumption object for AccountLoginService.buildLoginParams: when resumed, it saves the result
 * and calls that method again, passing itself as the continuation.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildLoginParamsContinuation extends ContinuationImpl {
    public Object result;
    public String key;
    public int label;
    public final AccountLoginService owner;

    public BuildLoginParamsContinuation(final AccountLoginService owner, final ContinuationImpl $completion) {
      super($completion);
      this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // OR-ing in Integer.MIN_VALUE sets the top bit of label and keeps its low bits, so the step
      // number stored there survives into the owner's call.
      this.label = this.label | Integer.MIN_VALUE;
      return owner.buildLoginParams(null, this);
    }
  }
