/*
 * Resumption object for AccountLoginService.loadUserProfile: on resume it records the result and
 * re-enters that method with itself as the continuation.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2;

public final class LoadUserProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountLoginService owner;
    /**
     * flagOne, session and flagTwo are public for the owner method; this class writes only result
     * and label.
     */
    public boolean flagOne;
    public LoginResponseV2 session;
    public boolean flagTwo;

    public LoadUserProfileContinuation(final AccountLoginService owner, final ContinuationImpl $completion) {
      super($completion);
      this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the top bit of label and keeps its low step bits, then re-enters with false and null
      // as the other arguments.
      this.label = this.label | Integer.MIN_VALUE;
      return owner.loadUserProfile(false, null, this);
    }
  }
