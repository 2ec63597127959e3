/*
 * Holds the resumption state of a suspended ContinuationForPostBody.update call. Besides the
 * resumed value and the Channel label word, it keeps two slots that update can reach through this
 * frame between suspensions, and it re-enters update with itself.
 */
package app.session5;

import continuation.ContinuationFrame;

import channel.ChannelReceiver;

public final class StateContinuation extends ContinuationFrame {
   public int Channel;
   public Object ChannelReceiver;
   public ChannelReceiver StateFlowSlot;
   public final ContinuationForPostBody owner;
   public Object result;

   public StateContinuation(ContinuationForPostBody owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.Channel |= Integer.MIN_VALUE;
      return this.owner.update(this);
   }
}
