/*
 * Holds the resumption state of a suspended WorkoutViewModel.process call, meaning the value it is
 * resumed with and the Channel label word. When resumed, it hands itself back to process.
 */
package app.session5;

import continuation.ContinuationFrame;

public final class FlowContinuation extends ContinuationFrame {
   public int Channel;
   public WorkoutViewModel StateFlowSlot;
   public final WorkoutViewModel owner;
   public Object result;

   public FlowContinuation(WorkoutViewModel owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.Channel |= Integer.MIN_VALUE;
      return this.owner.process(this);
   }
}
